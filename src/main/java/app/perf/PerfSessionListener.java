/*
 * Callback with one method, onSession, receiving a Firebase PerfSession.
 */
package app.perf;

import com.google.firebase.perf.session.PerfSession;

public interface PerfSessionListener {
  void onSession(PerfSession perfSession);
}
