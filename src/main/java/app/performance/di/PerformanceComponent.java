package app.performance.di;

import com.google.firebase.perf.FirebasePerformance;

/**
 * Entry point through which callers obtain the FirebasePerformance instance.
 */
public interface PerformanceComponent {
    FirebasePerformance getPerformance();
}
