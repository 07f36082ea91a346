package validation;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import app.ui.text.TextViewBinder;
import io.reactivex.rxjava3.core.Observable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import validator.ValidationRule;

/**
 * Checks the text of a text input against a list of rules, in the order they were added. The
 * first rule that fails gives the message; a text that passes all rules is valid.
 */
public class BaseTextInputValidator {

    private final TextInputLayout textInputLayout;
    /**
     * Rules run in the order they were added, so the rule whose message should win goes first.
     */
    private final List<ValidationRule> rules = new ArrayList<>();

    public BaseTextInputValidator(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    /**
     * The text field of the input.
     */
    public EditText getInputLayout() {
        // getEditText is null until the layout holds an EditText.
        return textInputLayout.getEditText();
    }

    public void add(ValidationRule rule) {
        rules.add(rule);
    }

    public void addAll(List<? extends ValidationRule> rules) {
        this.rules.addAll(rules);
    }

    /**
     * Runs the rules on the text: calls onValid when all pass, otherwise onInvalid with the
     * message of the first rule that fails. Returns whether the text is valid.
     */
    public boolean validateText(String textToValidate, Function0<Unit> onValid, Function1<? super String, Unit> onInvalid) {
        // Exactly one of the two callbacks runs, synchronously, before this returns.
        String failure = firstFailure(textToValidate);
        if (failure == null) {
            onValid.invoke();
            return true;
        }
        onInvalid.invoke(failure);
        return false;
    }

    /**
     * Whether the input's text is valid: first for the current text, then after every change.
     * Nothing is shown on the input. Subscribe on the main thread.
     */
    public Observable<Boolean> observeValidity() {
        // The rules list is read on every change, so rules added after subscribing apply from the
        // next change on.
        return TextViewBinder.bind(getInputLayout())
                .map(event -> firstFailure(event.text() != null ? event.text().toString() : "") == null);
    }

    private String firstFailure(String text) {
        // Stops at the first failure; later rules are not run.
        for (ValidationRule rule : rules) {
            if (!rule.isValid(text)) {
                String message = rule.getMessage();
                // A failing rule without a message still fails: it yields "", never null, because
                // null here means valid.
                return message != null ? message : "";
            }
        }
        return null;
    }
}
