package presentation;

import com.jalmetix.zachranka.core.data.model.user.TemporaryInfo;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;

import javax.inject.Inject;

import app.alerts.AppData;
import app.format.DateFormatter;
import app.timeutil.DateUtils;
import presenter.BasePresenter;

/**
 * Presenter of the temporary information screen: the user's short message for the emergency
 * service and until when it is valid. Every change is saved to the user's data at once. The
 * stored validity is in UTC; the view works in the device's time zone.
 */
public class TemporaryInfoPresenter extends BasePresenter<TemporaryInfoView> {

    /** Longest validity that can be picked, counted from now. */
    private static final long MAX_VALIDITY_DAYS = 30;

    private final AppData userStore;

    @Inject
    public TemporaryInfoPresenter(AppData userStore) {
        this.userStore = userStore;
    }

    @Override
    public void attachView(TemporaryInfoView view) {
        super.attachView(view);
        TemporaryInfo info = currentInfo();
        // A missing message shows as an empty field.
        view.setMessageText(info.text() != null ? info.text() : "");
        // When the info is not valid, null hides the validity time.
        view.showValidityTime(info.isValid() ? DateFormatter.formatDateTime(info.validUntil()) : null);
    }

    public void onMessageChanged(String text) {
        TemporaryInfo info = currentInfo();
        // Only real changes are saved. The text must not be null.
        if (!text.equals(info.text())) {
            userStore.setTemporaryInfo(info.withText(text));
        }
    }

    /**
     * The clear icon of the message field empties the message.
     */
    public void onEndIconClicked() {
        userStore.setTemporaryInfo(currentInfo().withText(""));
        if (isViewAttached()) {
            getView().setMessageText("");
        }
    }

    /**
     * Offers a date and time from now up to MAX_VALIDITY_DAYS ahead, starting at the current
     * validity or, without one, at the same time tomorrow.
     */
    public void onSetValidityClicked() {
        if (!isViewAttached()) {
            return;
        }
        TemporaryInfo info = currentInfo();
        // The picker bounds are in device time, from now up to 30 days ahead. Example: now 10:00
        // on the 1st of a 31-day month gives a maximum of 10:00 on the 31st.
        LocalDateTime now = toDeviceTime(DateUtils.now());
        // A stored validity is in UTC, so it is converted before it preselects the picker.
        LocalDateTime selected = info.isValid() ? toDeviceTime(info.validUntil()) : now.plusDays(1);
        getView().showDatePicker(selected, now, now.plusDays(MAX_VALIDITY_DAYS));
    }

    /**
     * Saves the picked time (in the device's time zone) as the new validity.
     */
    public void onValidityTimeSelected(LocalDateTime validityTime) {
        // The picked time is converted back before saving, because the stored validity is kept in
        // UTC.
        LocalDateTime validUntil = DateUtils.toSystemZone(validityTime);
        userStore.setTemporaryInfo(currentInfo().withValidUntil(validUntil));
        if (isViewAttached()) {
            getView().showValidityTime(DateFormatter.formatDateTime(validUntil));
        }
    }

    private TemporaryInfo currentInfo() {
        // A missing user or info falls back to TemporaryInfo.DEFAULT, so callers need no null
        // checks.
        TemporaryInfo info = userStore.getUser() != null ? userStore.getUser().temporaryInfo() : null;
        return info != null ? info : TemporaryInfo.DEFAULT;
    }

    private static LocalDateTime toDeviceTime(LocalDateTime utc) {
        // Gives the same instant as local time in the device's zone, with the offset dropped.
        return DateUtils.toOffsetIn(utc, ZoneId.systemDefault()).toLocalDateTime();
    }
}
