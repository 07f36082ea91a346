/*
 * Wraps a text-input validator with an on/off switch. When enabled, validateText defers to the
 * base class with the caller's callbacks. When disabled, the base check still runs and its result
 * is returned, but both callbacks are swapped for ones that only return Unit, so the layout's
 * error text is left untouched. validate runs the current text from getInputLayout through the
 * same path.
 */
package app.validation2;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import validation.BaseTextInputValidator;

public class TextInputLayoutValidator extends BaseTextInputValidator {

    private final TextInputLayout inputLayout;

    /**
     * Starts true, so the caller's callbacks are used until setEnabled(false) is called.
     */
    private boolean enabled = true;

    public TextInputLayoutValidator(TextInputLayout inputLayout) {
        super(inputLayout);
        this.inputLayout = inputLayout;
    }

    private static Unit successResult() {
        return Unit.INSTANCE;
    }

    private static Unit successResultWithMessage(final String message) {
        return Unit.INSTANCE;
    }

    private Unit clearErrorIfValid(final boolean valid) {
        if (!valid) {
            inputLayout.setError(null);
        }

        return Unit.INSTANCE;
    }

    private Unit setErrorIfInvalid(final boolean valid, final String errorMessage) {
        if (!valid) {
            inputLayout.setError(errorMessage);
        }

        return Unit.INSTANCE;
    }

    public boolean validate(boolean valid) {
        return validateText(
            getInputLayout().getText().toString(),
            () -> clearErrorIfValid(valid),
            (reason) -> setErrorIfInvalid(valid, reason)
        );
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean validateText(String textToValidate, Function0<Unit> onValid, Function1<? super String, Unit> onInvalid) {
        if (enabled) {
            return super.validateText(textToValidate, onValid, onInvalid);
        }
        // Method references adapt the two static helpers to Function0 and Function1; the message
        // passed to the second one is ignored.
        return super.validateText(textToValidate, TextInputLayoutValidator::successResult, TextInputLayoutValidator::successResultWithMessage);
    }
}
