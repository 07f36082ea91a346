package presentation;

import com.jalmetix.zachranka.core.data.model.user.User;

import javax.inject.Inject;

import app.alerts.AppData;
import presenter.BasePresenter;

/**
 * Presenter of the re-registration step: shows the registered name and phone, and on submit
 * asks the user to confirm the SMS, lets the system send it and then hands the entered data on to
 * the registration step (or reports that sending failed).
 */
public class ReregisterPresenter extends BasePresenter<ReregisterView> {

    private final AppData userStore;
    private String name;
    private String phone;

    @Inject
    public ReregisterPresenter(AppData userStore) {
        this.userStore = userStore;
    }

    @Override
    public void attachView(ReregisterView view) {
        super.attachView(view);
        view.setupValidation();
    }

    @Override
    public void detachView() {
        if (isViewAttached()) {
            getView().unsubscribe();
        }
        super.detachView();
    }

    public void onViewShown() {
        User user = userStore.getUser();
        if (isViewAttached() && user != null) {
            getView().fillFields(user.name() != null ? user.name() : "", user.phone() != null ? user.phone() : "");
        }
    }

    public void reregister(String name, String phone) {
        this.name = name;
        this.phone = phone;
        if (isViewAttached()) {
            getView().showConfirmSmsDialog();
        }
    }

    public void onSmsConfirmed() {
        if (isViewAttached()) {
            getView().showLoading();
            getView().startVerificationIntent(name, phone);
        }
    }

    public void onIntentFinished(boolean success) {
        if (!isViewAttached()) {
            return;
        }
        getView().hideLoading();
        if (success) {
            getView().submitCredentials();
        } else {
            getView().showRegistrationFailure();
        }
    }
}
