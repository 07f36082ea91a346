/*
 * The calls a splash presenter can make on its screen: messages and errors, loading and button
 * state, dialogs, a step number, and opening a DeepLinkTarget with its parameter map.
 */
package splash;

import java.util.HashMap;

import app.model3.DeepLinkParam;
import app.model3.DeepLinkTarget;

import presenter.PresenterView;

public interface SplashView extends PresenterView {

    public void showMessage(String message);

    public void hideLoading();
    public void setLoadingVisible(boolean value);

    public void setButtonEnabled(boolean value);

    public void showError(String message);

    public void openScreen(DeepLinkTarget type, HashMap<DeepLinkParam, Object> args);
    public void showDialog(String title, String message);

    public void setStep(int step);

}
