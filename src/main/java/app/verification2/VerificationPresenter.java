/*
 * Drives phone verification on top of VerificationBaseFragment. bindView attaches the view,
 * prepares the permission helper and shows the stored name and phone. submitPhone stores the
 * entered details and then takes one of several paths: a test-number shortcut, a flag bypass, an
 * immediate error, a registration upload, or a country check before the upload. A failed upload
 * can go on to request SMS permissions and retry through the timeout task with the same pending
 * request. The success, error and unsupported-country handlers play a sound and post a screen
 * change one second later.
 */
package app.verification2;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import callback.ArrayCallback;

import com.jalmetix.zachranka.core.data.model.user.User;
import com.jalmetix.zachranka.core.helpers.network.NetworkManager;

import preferences.AppPreferences;

import app.alerts.AppData;
import app.alerts.DeviceInfo;

import app.report.CompactRecordBuilder;

import app.verification.VerificationBaseFragment;

import app.registration.RegistrationUploader;
import app.registration.TimeoutRegistrationTask;

import app.config.Configurative;
import app.config.ConfigurativeRegistry;
import app.config.ConfigurativeRules;

import app.dataset.UserLocationState;

import app.model.Device;

import app.timeutil.DateUtils;

import hu.mentok.eletmento.R;

import io.reactivex.rxjava3.core.Observable;

import app.text.TextSanitizer;

import services.MobileServices;

import app.sim.SimState;

import app.telephony.SimCountry;

import app.format.PhoneNumberFormatter;

import com.tbruyelle.rxpermissions3.RxPermissions;

import rescue.regions.Country;

import app.flags.FeatureFlags;

public class VerificationPresenter extends VerificationBaseFragment<VerificationView> {

    Context context;
    AppData userManager;
    DeviceInfo config;
    RegistrationUploader requestGateway;
    AppPreferences preferences;
    NetworkManager networkManager;
    CompactRecordBuilder summaryFormatter;
    TimeoutRegistrationTask verifier;
    /**
     * Time of the latest request. handleVerificationSuccess persists whatever value it holds,
     * which is null if neither a send nor the bypass branch has set it.
     */
    private org.threeten.bp.LocalDateTime requestTime = null;
    /**
     * Request built by sendVerificationRequest and reused by the permission retry and by
     * showSummary. It is null until the first send.
     */
    private UserLocationState pendingRequest = null;
    /**
     * Created in bindView from the view's fragment, so requestSmsPermissions depends on bindView
     * having run.
     */
    private RxPermissions permissionHelper;

    private void handleVerificationError() {
        if(isViewAttached()) {
            getView().playAlarm(R.raw.alarm_error);
        }

        // Falls back to the main looper when the calling thread has none, because a Handler needs
        // a looper. After 1000 ms, navigateToMain shows the retry screen.
        new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper()).postDelayed(this::navigateToMain, 1000);
    }

    private void handleVerificationSuccess() {
        if(isViewAttached()) {
            getView().playAlarm(R.raw.alarm_success);
        }
        // The request time is stored before the delayed navigation, so the persisted date exists
        // before the verified screen is shown.
        preferences.setDateTime("com.jalmetix.zachranka.hu.verification.requestDate", requestTime);
        new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper()).postDelayed(this::navigateToSuccess, 1000);
    }

    private void handleUnavailableSend() {
        if(isViewAttached()) {
            getView().playAlarm(R.raw.alarm_error);
            // Unlike the other handlers, this one posts the delayed navigation only when a view is
            // attached. navigateToRetry then shows the timeout screen.
            new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper())
                    .postDelayed(this::navigateToRetry, 1000);
        }
    }

    private void sendVerificationRequest() {
        requestTime = DateUtils.now();
        User user = userManager.getUser();
        // Combines the user, the device details and the request time into the pending request kept
        // for retries. The device details include the network type and a "GMS" or "HMS" tag chosen
        // by service availability.
        pendingRequest = UserLocationState.DEFAULT
                .withUser(user)
                .withDevice(Device.fromDeviceInfo(config, networkManager.getNetworkType(),
                        MobileServices.isGmsAvailable(context) ? "GMS" : "HMS"))
                .withDate(requestTime);

        requestGateway.withRegistration(pendingRequest).subscribe(new ArrayCallback() {
            @Override
            public void onComplete() {
                super.onComplete();
                VerificationPresenter.notifySuccess(VerificationPresenter.this);
            }
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // With the permission flow flag on, a failed upload goes on to the SMS permission
                // request instead of showing the send error.
                if(FeatureFlags.isPermissionFlow()) {
                    VerificationPresenter.requestPermissions(VerificationPresenter.this);
                } else {
                    VerificationPresenter.showFailure(VerificationPresenter.this);
                }
            }
        });
    }

    private void requestSmsPermissions() {
        if(isViewAttached()) {
            getView().playAlarm(R.raw.alarm_error);
        }

        Observable<Boolean> permissionRequest;
        // READ_PHONE_STATE is requested along with SEND_SMS only from API level O upward.
        // RxPermissions emits one combined granted flag for the whole request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            permissionRequest = permissionHelper.request(
                    Manifest.permission.SEND_SMS,
                    Manifest.permission.READ_PHONE_STATE);
        } else {
            permissionRequest = permissionHelper.request(Manifest.permission.SEND_SMS);
        }

        permissionRequest.subscribe(
                this::onPermissionResult,
                this::onPermissionError
        );
    }

    private void checkCountryAndVerify() {
        String networkCountryIso = SimCountry.read(context);
        // The SIM country code is upper-cased before the lookup, so "ab" and "AB" resolve alike. A
        // null code skips the lookup and, like an unsupported country, leads to
        // handleUnavailableSend.
        Country country = networkCountryIso != null
            ? Country.fromCode(networkCountryIso.toUpperCase()) : null;

        if(country != null && ConfigurativeRegistry.isSupportedArea(country)) {
            sendVerificationRequest();
        } else {
            handleUnavailableSend();
        }
    }

    /**
     * These static forwarders let the anonymous callbacks reach the private handlers of the
     * enclosing presenter.
     */
    static void showFailure(VerificationPresenter verificationPresenter) {
        verificationPresenter.showErrorAlert();
    }
    static void notifySuccess(VerificationPresenter verificationPresenter) {
        verificationPresenter.handleVerificationSuccess();
    }
    static void requestPermissions(VerificationPresenter verificationPresenter) {
        verificationPresenter.requestSmsPermissions();
    }

    private void showErrorAlert() {
        if(isViewAttached()) {
            getView().playAlarm(R.raw.alarm_error);
            getView().showSendError();
        }
    }

    private boolean isTestNumber(String phone) {
        // Compares the normalized form with one fixed number, so differently formatted inputs that
        // normalize to the same string also match.
        return PhoneNumberFormatter.normalizePhoneNumber(phone).equals("0036123456789");
    }

    private void navigateToMain() {
        if(isViewAttached()) {
            getView().hideProgress();
            getView().showRetryScreen();
        }
    }

    private void navigateToSuccess() {
        if(isViewAttached()) {
            getView().hideProgress();
            getView().showVerifiedState();
        }
    }

    private void navigateToRetry() {
        if(isViewAttached()) {
            getView().hideProgress();
            getView().showTimeoutScreen();
        }
    }

    private void onPermissionResult(Boolean granted) throws Throwable {
        if(granted) {
            // Retries through the timeout task with the same pending request; the request is not
            // rebuilt after permission is granted.
            verifier.withRegistration(pendingRequest).subscribe(new ArrayCallback() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    VerificationPresenter.notifySuccess(VerificationPresenter.this);
                }
                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                    VerificationPresenter.showFailure(VerificationPresenter.this);
                }
            });
        } else {
            showErrorAlert();
        }
    }

    private void onPermissionError(Throwable throwable) throws Throwable {
        showErrorAlert();
    }

    public void showSummary() {
        if(isViewAttached()) {
            // Reads pendingRequest without a null check, so it relies on a request having been
            // built first.
            getView().showPhoneNumber(
                    pendingRequest.getConfig().sms().getLink(),
                    summaryFormatter.buildRecord(pendingRequest));
        }
    }

    /**
     * Entry point for a result reported from outside. true persists requestTime and schedules the
     * verified screen, while false schedules the retry screen.
     */
    public void handleResult(boolean success) {
       if(success) {
            handleVerificationSuccess();
       } else {
            handleVerificationError();
       }
    }

  public void submitPhone(String name, String phone) {
    // The name and phone are stored before any branch, so they are saved even when verification
    // later fails.
    userManager.setName(TextSanitizer.sanitize(name).trim());
    userManager.setPhone(PhoneNumberFormatter.normalizePhoneNumber(phone));
    // The test-number path needs an attached view. Without one, the call falls through to the
    // later branches.
    if (isTestNumber(phone) && isViewAttached()) {
      preferences.setDateTime("com.jalmetix.zachranka.hu.verification.requestDate", null);
      userManager.setCodeRequested(true);
      getView().showCodeScreen();
    } else if (FeatureFlags.isBypassVerification()) {

      // The bypass records a request time so that handleVerificationSuccess has a date to store,
      // but it builds no pending request.
      requestTime = DateUtils.now();

      if(isViewAttached()) {
        getView().showProgress();
      }

      handleVerificationSuccess();
    } else if (SimState.isSimAbsent()) {
      handleVerificationError();
    } else if (isViewAttached()) {
      // Uploads only start with a view attached; otherwise submitPhone ends after saving the
      // details.
      getView().showProgress();

      if(FeatureFlags.isServerVerificationEnabled()) {
        sendVerificationRequest();
      } else {
        checkCountryAndVerify();
      }
    }
  }

  public void toggleOption() {
    // Flips the base class's pending-request flag and mirrors the new value on the view.
    boolean checked = !isRequestPending();
    setRequestPending(checked);
    if (isViewAttached())
      getView().setToggleState(checked);
  }

  public boolean isOptionEnabled() {
    return isRequestPending();
  }

  @Override
  public void detachView() {
    // Shows loading while the view is still reachable; bindView hides it again on the next attach.
    if(isViewAttached()) {
      getView().showLoading();
    }
    super.detachView();
  }

  public void bindView(VerificationView view) {
    super.attachView(view);
    permissionHelper = new RxPermissions(view.getFragment());

    User user = userManager.getUser();
    String phone = null;
      if (user.phone().isEmpty()) {
        // No stored phone: fall back to the default phone of the unrestricted configuration
        Configurative byDefault = ConfigurativeRules.unrestrictedConfiguration;
          // If the default phone is null, the view receives a null contact.
          phone = byDefault.area().getPhoneSettings().getDefaultPhone() != null ?
                  PhoneNumberFormatter.toInternationalNumber(byDefault.area().getPhoneSettings().getDefaultPhone()) : null;
      } else {
        phone = PhoneNumberFormatter.toInternationalNumber(user.phone());
      }
    view.hideLoading();
    view.showUserDetails(user.name(), phone, isRequestPending());
  }

}
