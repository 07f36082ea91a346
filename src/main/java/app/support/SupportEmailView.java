/*
 * Screen contract for the problem report: dismissing, hiding progress, sending a composed email
 * and showing debug values.
 */
package app.support;

import presenter.PresenterView;

public interface SupportEmailView extends PresenterView {
    void dismiss();

    void hideLoading();

    void sendEmail(String body, String subject, String[] recipients);

    void showDebugInfo(String appVersion, String databaseUpdate, String installationId);
}
