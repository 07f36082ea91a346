package presentation;

import android.content.Context;

import com.jalmetix.zachranka.core.data.model.user.User;
import com.jalmetix.zachranka.core.helpers.network.NetworkManager;

import javax.inject.Inject;

import app.alerts.AppData;
import app.alerts.DeviceInfo;
import app.dataset.UserLocationState;
import app.format.PhoneNumberFormatter;
import app.model.Device;
import app.registration.RegistrationUploader;
import app.report.CompactRecordBuilder;
import app.text.TextSanitizer;
import app.timeutil.DateUtils;
import callback.ArrayCallback;
import hu.mentok.eletmento.R;
import preferences.AppPreferences;
import presenter.BasePresenter;
import services.MobileServices;

/**
 * Presenter of the re-registration step: shows the registered name and phone, and on submit
 * asks the user to confirm the SMS. The registration with the entered name and phone then goes by
 * SMS to the region's number and to the server, as the first registration does; its request date
 * is stored, so that the activation step can check the code, before the entered data is handed
 * on to that step (or the failure is reported). The stored name and phone change only once the
 * code is accepted.
 */
public class ReregisterPresenter extends BasePresenter<ReregisterView> {

    private final Context context;
    private final AppData userStore;
    private final DeviceInfo deviceInfo;
    private final NetworkManager networkManager;
    private final RegistrationUploader registrationUploader;
    private final CompactRecordBuilder recordBuilder;
    private final AppPreferences preferences;
    /**
     * The entered values are kept from reregister until onSmsConfirmed, because the confirm dialog
     * comes in between.
     */
    private String name;
    private String phone;
    /**
     * Built in onSmsConfirmed and reused in onIntentFinished, so the upload carries the same user,
     * device and date as the SMS.
     */
    private UserLocationState registration;

    @Inject
    public ReregisterPresenter(Context context, AppData userStore, DeviceInfo deviceInfo,
                               NetworkManager networkManager, RegistrationUploader registrationUploader,
                               CompactRecordBuilder recordBuilder, AppPreferences preferences) {
        this.context = context;
        this.userStore = userStore;
        this.deviceInfo = deviceInfo;
        this.networkManager = networkManager;
        this.registrationUploader = registrationUploader;
        this.recordBuilder = recordBuilder;
        this.preferences = preferences;
    }

    @Override
    public void attachView(ReregisterView view) {
        super.attachView(view);
        view.setupValidation();
    }

    @Override
    public void detachView() {
        if (isViewAttached()) {
            // Unsubscribe runs before the base class drops the view, while getView still returns
            // it.
            getView().unsubscribe();
        }
        super.detachView();
    }

    public void onViewShown() {
        User user = userStore.getUser();
        if (isViewAttached() && user != null) {
            // A missing name or phone shows as an empty field; a phone is shown in international
            // form.
            getView().fillFields(user.name() != null ? user.name() : "", user.phone() != null ? PhoneNumberFormatter.toInternationalNumber(user.phone()) : "");
        }
    }

    public void reregister(String name, String phone) {
        this.name = name;
        this.phone = phone;
        if (isViewAttached()) {
            getView().showConfirmSmsDialog();
        }
    }

    /**
     * Builds the registration of the stored user with the entered name and phone, and lets the
     * system send it by SMS to the number the region's configuration names.
     */
    public void onSmsConfirmed() {
        if (isViewAttached()) {
            // The name is sanitized and trimmed and the phone normalized before they go into both
            // the SMS and the upload.
            User user = userStore.getUser()
                    .withName(TextSanitizer.sanitize(name).trim())
                    .withPhone(PhoneNumberFormatter.normalizePhoneNumber(phone));
            // The device record names GMS when Google mobile services are available, otherwise
            // HMS.
            registration = UserLocationState.DEFAULT
                    .withUser(user)
                    .withDevice(Device.fromDeviceInfo(deviceInfo, networkManager.getNetworkType(),
                            MobileServices.isGmsAvailable(context) ? "GMS" : "HMS"))
                    .withDate(DateUtils.now());
            getView().showLoading();
            // Loading stays shown until onIntentFinished hides it.
            getView().startVerificationIntent(registration.getConfig().sms().getLink(),
                    recordBuilder.buildRecord(registration));
        }
    }

    /**
     * Once the SMS app returns, the registration goes to the server; when the server takes it, its
     * date is stored as the request date that the activation step checks the code against.
     */
    public void onIntentFinished(boolean success) {
        if (!isViewAttached()) {
            return;
        }
        // When no SMS was sent the step ends here; nothing is uploaded and no request date is
        // stored.
        if (!success) {
            getView().hideLoading();
            getView().showRegistrationFailure();
            return;
        }
        registrationUploader.withRegistration(registration).subscribe(new ArrayCallback() {
            @Override
            public void onComplete() {
                // The date is stored even if the view has gone, so the activation step can still
                // check the code after the screen was left.
                preferences.setDateTime("com.jalmetix.zachranka.hu.verification.requestDate", registration.date());
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().playSound(R.raw.alarm_success);
                    getView().submitCredentials();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().playSound(R.raw.alarm_error);
                    getView().showRegistrationFailure();
                }
            }
        });
    }
}
