/*
 * Messages and errors that a chat presenter can push to its screen.
 */
package chat;

import presenter.PresenterView;

public interface ChatView extends PresenterView {
    public void showMessage(String message);
    public void showError(String message);
}
