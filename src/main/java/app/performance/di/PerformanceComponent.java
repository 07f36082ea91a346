package app.performance.di;

import q7.e_2;

/**
 * Entry point through which callers obtain the q7.e_2 instance.
 */
public interface PerformanceComponent {
    e_2 getPerformance();
}
