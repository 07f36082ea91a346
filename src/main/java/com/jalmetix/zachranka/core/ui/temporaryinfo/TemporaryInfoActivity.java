/*
 * Screen where the user edits a temporary message and optionally picks a date and time until which
 * it stays valid; the activity collects input and renders, while TemporaryInfoPresenter decides
 * what to show. Message edits pass through a TextInputLayoutValidator stream to
 * presenter.onMessageChanged, and the presenter pushes state back through setMessageText and
 * showValidityTime. The validity button goes to the presenter, which calls showDatePicker; the
 * picked day opens a time picker limited to the allowed range, and the combined LocalDateTime goes
 * to presenter.onValidityTimeSelected. The presenter is attached in onCreate and detached in
 * onDestroy.
 */
package com.jalmetix.zachranka.core.ui.temporaryinfo;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.google.android.material.textfield.TextInputLayout;
import com.jalmetix.zachranka.core.helpers.ui.AutoBackgroundButton;
import com.jalmetix.zachranka.core.helpers.ui.EditTextLayout;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import app.AppComponentHolder;
import base.BaseActivity;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZonedDateTime;
import hu.mentok.eletmento.R;
import app.injection.ProviderMembersInjector;
import observers.BaseObserver;
import presentation.TemporaryInfoPresenter;
import presentation.TemporaryInfoView;
import resources.ResourceProvider;
import reactive.ObservableHelper;
import org.threeten.bp.temporal.ChronoUnit;
import app.theme.ThemeAttributes;
import app.validation2.TextInputLayoutValidator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class TemporaryInfoActivity extends BaseActivity implements TemporaryInfoView {
    /**
     * Set through TemporaryInfoInjector, like presenter; both are read in onCreate, so injection
     * has to be done before it runs.
     */
    ResourceProvider resourceProvider;

    TemporaryInfoPresenter presenter;

    @BindView(R.id.layout_temporaryinfo)
    LinearLayout formLayout;

    @BindView(R.id.edittextlayout_temporaryinfo_message)
    EditTextLayout messageEditTextLayout;

    @BindView(R.id.button_temporaryinfo_setvalidity)
    AutoBackgroundButton setValidityButton;

    @BindView(R.id.layout_temporaryinfo_validitytime)
    RelativeLayout validityTimeLayout;

    @BindView(R.id.textview_temporaryinfo_validitytime)
    TextView validityTimeTextView;

    @BindView(R.id.textview_temporaryinfo_title)
    TextView titleTextView;

    private TextInputLayoutValidator textChangeWatcher;

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_temporaryinfo;
    }

    @Override
    public void injectDependencies() {
        ProviderMembersInjector<TemporaryInfoActivity> component = AppComponentHolder.getInstance().getAppComponent().createTemporaryInfo(
                new TemporaryInfoComponent.TemporaryInfoModule(this));

        // Fills resourceProvider and presenter; the component is then kept in activityComponent,
        // which BaseActivity holds.
        component.injectProvider(this);
        activityComponent = component;
    }

    @OnClick
    public void onBack() {
        // Goes through the dispatcher so any registered back callbacks run just as for the system
        // back key.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @OnTouch
    public boolean onBackgroundTouch(View view, MotionEvent event) {
        // Only the initial press is handled, and the touch is consumed only when focus was
        // actually moved; otherwise the event carries on normally.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return clearFocusAndHideKeyboard();
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.temporaryinfo_title);

        setupMessageField();

        // Attached after setupMessageField, so the views and the text watcher are ready for
        // whatever the presenter pushes on attach.
        presenter.attachView(this);

        // Uses the main looper when the calling thread has none; after 750 ms the title gets a
        // focus accessibility event so a screen reader reads it out.
        Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        handler.postDelayed(() -> announceTitle(), 750);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        presenter.detachView();
    }

    @OnClick
    public void onSetValidity() {
        // The keyboard is closed first so it does not stay open behind the picker dialogs.
        clearFocusAndHideKeyboard();

        presenter.onSetValidityClicked();
    }

    /**
     * Returns true only when a view other than the form container held focus; it hides the
     * keyboard for that view and parks focus on formLayout. With nothing focused, or the container
     * itself focused, it does nothing and returns false.
     */
    private boolean clearFocusAndHideKeyboard() {
        View focusedView = getCurrentFocus();
        if (focusedView != null && focusedView != formLayout) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
            }

            focusedView.clearFocus();
            formLayout.requestFocus();

            return true;
        }

        return false;
    }

    private void setupMessageField() {
        AccessibilityManager accessibilityManager = (AccessibilityManager)getSystemService(Context.ACCESSIBILITY_SERVICE);
        // With a screen reader using touch exploration, the hint keeps normal case and the
        // separate label follows the text; otherwise the hint is upper-cased and no label listener
        // is installed.
        if (accessibilityManager != null && accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled()) {
            messageEditTextLayout.textInputLayout.setHint(resourceProvider.getString(R.string.temporaryinfo_textfieldmessageplaceholder));
            messageEditTextLayout.setOnTextChangedListener(editTextLayout -> updateLabelVisibility(editTextLayout));
        }
        else {
            messageEditTextLayout.textInputLayout.setHint(resourceProvider.getString(R.string.temporaryinfo_textfieldmessageplaceholder).toUpperCase());
        }

        messageEditTextLayout.editText.setOnKeyboardListener(() -> clearFocusAndHideKeyboard());
        // Caps the message at 2000 characters while typing.
        messageEditTextLayout.editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(2000)});
        messageEditTextLayout.setOnEndIconClickListener((editTextLayout, isPassword) -> onMessageEndIconClick(editTextLayout, isPassword));

        textChangeWatcher = new TextInputLayoutValidator(messageEditTextLayout.textInputLayout);

        // Each validity emission, true or false, forwards the current text to the presenter; the
        // Boolean itself is not passed on, and ObservableHelper picks the threads.
        ObservableHelper.applySchedulers(textChangeWatcher.observeValidity()).subscribe(new BaseObserver<Boolean>() {
            @Override
            public void onNext(Boolean isValidationPassed) {
                super.onNext(isValidationPassed);

                presenter.onMessageChanged(messageEditTextLayout.editText.getText().toString());
            }
        });
    }

    private void updateLabelVisibility(TextInputLayout textInputLayout) {
        // INVISIBLE rather than GONE keeps the label's space, so the layout does not shift as text
        // appears or is cleared.
        messageEditTextLayout.editTextLabel.setVisibility(textInputLayout.getEditText().getText().toString().isEmpty() ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Both arguments are ignored; only the presenter is told.
     */
    private void onMessageEndIconClick(TextInputLayout textInputLayout, boolean isPassword) {
        presenter.onEndIconClicked();
    }

    @Override
    public void setMessageText(String messageText) {
        messageEditTextLayout.editText.setText(messageText);
    }

    @Override
    public void showValidityTime(String validityTimeText) {
        // null means no validity is set: the time row is removed with GONE and the button offers
        // to set instead of change it.
        if (validityTimeText != null) {
            validityTimeTextView.setText(validityTimeText);
            validityTimeLayout.setVisibility(View.VISIBLE);

            setValidityButton.setText(R.string.temporaryinfo_buttonchangevalidity);
        }
        else {
            validityTimeLayout.setVisibility(View.GONE);

            setValidityButton.setText(R.string.temporaryinfo_buttonsetvalidity);
        }
    }

    @Override
    public void showDatePicker(LocalDateTime selectedDateTime, LocalDateTime minDateTime, LocalDateTime maxDateTime) {
        // Bounds are turned into epoch millis with the zone offset in effect now, then placed in
        // default-zone Calendars as the picker limits.
        Calendar minDate = Calendar.getInstance(TimeZone.getDefault());
        minDate.setTimeInMillis((long)minDateTime.toEpochSecond(ZonedDateTime.now().getOffset()) * 1000);
        Calendar maxDate = Calendar.getInstance(TimeZone.getDefault());
        maxDate.setTimeInMillis((long)maxDateTime.toEpochSecond(ZonedDateTime.now().getOffset()) * 1000);

        final int selectedYear = selectedDateTime.getYear();
        // The picker counts months from 0, so March, value 3, becomes 2.
        final int selectedMonth = selectedDateTime.getMonthValue() - 1;
        final int selectedDay = selectedDateTime.getDayOfMonth();

        DatePickerDialog datePickerDialog = createDatePickerDialog();
        datePickerDialog.setMinDate(minDate);
        datePickerDialog.setMaxDate(maxDate);

        // The original selection and bounds travel into the time step together with the picked
        // day.
        datePickerDialog.initialize((picker, year, month, day) -> {
            showValidityTimePicker(selectedDateTime, minDateTime, maxDateTime, picker, year, month, day);
        }, selectedYear, selectedMonth, selectedDay);

        datePickerDialog.show(getSupportFragmentManager(), "TemporaryInfoDatePickerDialog");
    }

    private void showValidityTimePicker(LocalDateTime selectedDateTime, LocalDateTime minDateTime, LocalDateTime maxDateTime, DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        TimePickerDialog timePickerDialog = createTimePickerDialog();
        timePickerDialog.setInitialSelection(selectedDateTime.getHour(), selectedDateTime.getMinute());

        // Despite its name, today is midnight at the start of the picked day.
        LocalDateTime today = LocalDateTime.of(year, monthOfYear + /* DatePicker months are indexed from 0, LocalDateTime months from 1 */ 1, dayOfMonth, 0, 0);
        final int selectedValue = 60 * selectedDateTime.getHour() + selectedDateTime.getMinute();
        // minDiff is negative when the lower bound falls later on the picked day; maxDiff is under
        // 1440 when the upper bound falls on it. Example: a minimum of 14:30 on the picked day
        // gives minDiff -870, so minutes 870 to 1439, 14:30 to 23:59, are offered, and a stored
        // 09:00 (540) start moves to 14:30.
        final long minDiff = minDateTime.until(today, ChronoUnit.MINUTES);
        final long maxDiff = today.until(maxDateTime, ChronoUnit.MINUTES);

        List<Timepoint> selectables = new ArrayList<Timepoint>();

        // On the first or last allowed day only the times inside the allowed range are selectable
        if (minDiff < 0) {
            // One Timepoint per minute of the allowed part of the day.
            for (long i = -minDiff; i < 24 * 60; i++) {
                selectables.add(new Timepoint((int)i / 60, (int)i % 60));
            }

            if (selectedValue < -minDiff) {
                timePickerDialog.setInitialSelection((int)(-minDiff / 60), (int)(-minDiff % 60));
            }
        }
        else {
            // Reached only when the lower bound is not after the picked midnight. A maximum of
            // 18:15 that day gives maxDiff 1095, so 00:00 to 18:15 inclusive are offered and a
            // later start is pulled back to 18:15; on days fully inside the range the list stays
            // empty.
            if (maxDiff < 24 * 60) {
                for (long i = 0; i <= maxDiff; i++) {
                    selectables.add(new Timepoint((int)i / 60, (int)i % 60));
                }

                if (selectedValue > maxDiff) {
                    timePickerDialog.setInitialSelection((int)(maxDiff / 60), (int)(maxDiff % 60));
                }
            }
        }

        // Seconds are dropped: enableSeconds(false) is set and onValidityTimeSet does not use
        // them.
        timePickerDialog.setOnTimeSetListener((tiew, hour, minute, second) -> {
            onValidityTimeSet(year, monthOfYear, dayOfMonth, tiew, hour, minute, second);
        });

        timePickerDialog.setSelectableTimes(selectables.toArray(new Timepoint[0]));

        timePickerDialog.show(getSupportFragmentManager(), "TemporaryInfoTimePickerDialog");
    }

    private void onValidityTimeSet(int year, int monthOfYear, int dayOfMonth, TimePickerDialog view, int hourOfDay, int minute, int second) {
        // The 0-based picker month is shifted again, and this overload sets seconds to zero.
        LocalDateTime validityTime = LocalDateTime.of(year, monthOfYear + /* DatePicker months are indexed from 0, LocalDateTime months from 1 */ 1, dayOfMonth, hourOfDay, minute);
        presenter.onValidityTimeSelected(validityTime);
    }

    private DatePickerDialog createDatePickerDialog() {
        // No listener here because showDatePicker supplies it through initialize.
        DatePickerDialog result = DatePickerDialog.newInstance(null);
        result.setVersion(DatePickerDialog.Version.VERSION_2);

        result.setAccentColor(ThemeAttributes.resolveThemeAttribute(this, R.attr.colorAccent));
        result.setCancelColor(ThemeAttributes.resolveThemeAttribute(this, R.attr.colorError));

        result.setCancelText(R.string.general_alertactioncancel);
        result.setOkText(R.string.general_alertactionok);

        result.vibrate(false);

        return result;
    }

    private TimePickerDialog createTimePickerDialog() {
        // The second argument turns on 24-hour mode; the listener comes later through
        // setOnTimeSetListener.
        TimePickerDialog result = TimePickerDialog.newInstance(null, true);
        result.setVersion(TimePickerDialog.Version.VERSION_2);

        result.setAccentColor(ThemeAttributes.resolveThemeAttribute(this, R.attr.colorAccent));
        result.setCancelColor(ThemeAttributes.resolveThemeAttribute(this, R.attr.colorError));

        result.enableSeconds(false);

        result.setCancelText(R.string.general_alertactioncancel);
        result.setOkText(R.string.general_alertactionok);

        result.vibrate(false);

        return result;
    }

    @Override
    protected void applyConfiguration(Configuration newConfig) {
        super.applyConfiguration(newConfig);

        // Unit 0 is pixels; the size is the smaller of the normal title size and the maximum
        // divided by fontScale, e.g. 20 and 24 at fontScale 1.5 give min(20, 16) = 16.
        titleTextView.setTextSize(0, Math.min(resourceProvider.getDimension(R.dimen.textsize_toolbar_title), resourceProvider.getDimension(R.dimen.textsize_toolbar_titlemax) / newConfig.fontScale));
    }

    private void announceTitle() {
        // titleTextView is set to null by the binding's unbind, and this delayed call can run
        // after that.
        if (titleTextView != null) {
            titleTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    /**
     * Starts the screen with no extras.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, TemporaryInfoActivity.class);
    }
}
