/*
 * Drives the activation step. On attach it registers on EventBus, asks the view to set up
 * validation and starts the Play services SMS retriever. Candidate codes arrive from the clipboard
 * on resume or as StringMessageK bus events, and they are filled into the view when the text holds
 * the marker and four digits. validateCode compares the entry with a code built from the stored
 * request date and clears that date on success, so the same code cannot pass twice.
 */
package com.jalmetix.zachranka.core.ui.verification.activate;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.annotation.Keep;

import app.message.StringMessageK;

import com.jalmetix.zachranka.core.ui.verification.VerificationActivity;

import app.alerts.AppData;

import app.report.CodeGenerator;

import app.verification.VerificationBaseFragment;

import ie.VerificationActivateView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.format.PhoneNumberFormatter;

import org.greenrobot.eventbus.ThreadMode;

import org.threeten.bp.LocalDateTime;

public class VerificationActivatePresenter extends VerificationBaseFragment<VerificationActivateView> {

    preferences.AppPreferences preferences;
    CodeGenerator dialogs;
    Context context;
    AppData userStore;

    public void attachView(VerificationActivateView view) {
        // super.attachView comes first so that isViewAttached is already true while events and
        // validation are being set up.
        super.attachView(view);
        EventBus.getDefault().register(this);
        view.setupValidation();
        com.google.android.gms.auth.api.phone.SmsRetriever.getClient(view.getVerificationActivity()).startSmsRetriever();
    }

    @Override
    public void detachView() {
        // Unregistering first stops bus events from reaching a view that is going away;
        // cancelValidation runs only while a view is still attached.
        EventBus.getDefault().unregister(this);
        if(isViewAttached()) {
            getView().cancelValidation();
        }
        super.detachView();
    }

    private void checkClipboardText(String clipText) {
        // Takes the first four consecutive digits of a text containing the marker. For example,
        // "ELETMENTO code 48213" yields "4821", because a longer run of digits is cut after four.
        if(clipText.contains("ELETMENTO")) {
            Pattern pattern = Pattern.compile("[0-9]{4}");
            Matcher matcher = pattern.matcher(clipText);
            if (matcher.find() && isViewAttached()) {
                getView().fillCode(matcher.group());
            }
        }
    }

    public void prefillFromClipboard() {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if(clipboard != null) {
            try {
                ClipData  clipData = clipboard.getPrimaryClip();
                if (clipData != null && clipData.getItemCount() > 0) {
                    // An item with no text makes toString throw; the catch logs it, and the info
                    // text below is still shown.
                    checkClipboardText(clipData.getItemAt(0).getText().toString());
                }
            } catch(Exception e) {
                timber.log.Timber.e(e);
            }
        }
        if(isViewAttached()) {
            String phone = ((VerificationActivity) getView().getVerificationActivity()).getPhoneNumber();
            // Prefers the phone held by the activity from setVerificationData, and falls back to
            // the stored user's phone when that is null.
            if (phone != null) {
                getView().showInfoText(PhoneNumberFormatter.toInternationalNumber(phone));
            } else {
                getView().showInfoText(PhoneNumberFormatter.toInternationalNumber(userStore.getUser().phone()));
            }
        }
    }

    public void resendCode() {
        if(isViewAttached()) {
            getView().showResendDialog();
        }
    }

    public void onReregisterRequested() {
        // Clearing the request date makes any earlier code fail in validateCode until a new
        // request stores a date.
        preferences.put("com.jalmetix.zachranka.hu.verification.requestDate", null);
        if(isViewAttached()) {
            getView().goToRegisterStep();
        }
    }

    public void validateCode(String code) {
        // No stored date means no code was requested, so any entry is rejected.
        LocalDateTime dt = (LocalDateTime) preferences.get("com.jalmetix.zachranka.hu.verification.requestDate");
        if(!isViewAttached()) {
            return;
        }
        if(dt != null) {
            String expectedCode = dialogs.buildCode(dt);
            boolean valid = code.equals(expectedCode);
            // Fake PIN
            if((app.flags.FeatureFlags.isDebugBuild() || app.flags.FeatureFlags.isTestBuild()) && code.equals("0000")) {
                valid = true;
            }
            if(valid) {
                // The date is cleared before the view is told, so the accepted code cannot be
                // reused.
                preferences.put("com.jalmetix.zachranka.hu.verification.requestDate", null);
                userStore.setRegistered(Boolean.TRUE);
                getView().onActivationSuccess();
            } else {
                getView().showInvalidCodeDialog();
            }
        } else {
            getView().showInvalidCodeDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onMessageEvent(StringMessageK messageEvent) {
        String text = messageEvent.text;
        checkClipboardText(text);
    }
}
