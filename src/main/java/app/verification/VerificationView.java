/*
 * View type for VerificationPresenter that adds nothing beyond VerificationStepView's two
 * commands.
 */
package app.verification;

public interface VerificationView extends VerificationStepView {

}
