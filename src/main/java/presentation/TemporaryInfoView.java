package presentation;

import org.threeten.bp.LocalDateTime;

import base.BaseActivity;
import presenter.MvpView;

/**
 * The temporary information screen as its presenter drives it. Date-times given to the view are
 * in the device's time zone.
 */
public interface TemporaryInfoView extends MvpView {

    BaseActivity getBaseActivity();

    void setMessageText(String messageText);

    /**
     * Shows until when the information is valid; null hides it.
     */
    void showValidityTime(String validityTimeText);

    /**
     * The minimum and maximum bound the picker; the presenter passes now and now plus 30 days.
     */
    void showDatePicker(LocalDateTime selectedDateTime, LocalDateTime minDateTime, LocalDateTime maxDateTime);
}
