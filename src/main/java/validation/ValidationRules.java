/*
 * Supplies the validation rules for form fields; each rule carries its error message, read through
 * the injected ResourceProvider. Every call builds new rule objects and wraps them in an
 * unmodifiable list, so callers cannot add or remove rules. A ValidationRulesInjector call must
 * set resources before any rules method is used.
 */
package validation;

import app.validation.EmailFormatRule;
import app.validation.InternationalPhoneRule;
import app.validation.MaxLengthRule;
import app.validation.MinLengthRule;
import app.validation.PhoneNumberRule;
import app.validation.TrimmedMinLengthRule;

import hu.mentok.eletmento.R;

import javax.inject.Inject;

import resources.ResourceProvider;

import validator.ValidationRule;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class ValidationRules {

    /**
     * Null until ValidationRulesInjector sets it; every rules method reads messages from it.
     */
    @Inject ResourceProvider resources;

    public List<? extends ValidationRule> emailRules() {
        return Collections.unmodifiableList(Arrays.asList(
                new EmailFormatRule(resources.getString(R.string.general_validationemailformat))));
    }

    public List<? extends ValidationRule> contactNameRules() {
        // Rules are listed in this order: a minimum length of 1 with the empty message, a trimmed
        // minimum of 4, then a maximum of 50.
        return Collections.unmodifiableList(Arrays.asList(
                new MinLengthRule(1, resources.getString(R.string.general_validationcontactnameempty)),
                new TrimmedMinLengthRule(4, resources.getString(R.string.general_validationcontactnameminlength)),
                new MaxLengthRule(50, resources.getString(R.string.general_validationcontactnamemaxlength))));
    }

    public List<? extends ValidationRule> nameRules() {
        return Collections.unmodifiableList(Arrays.asList(
                new MinLengthRule(1, resources.getString(R.string.general_validationnameempty)),
                new TrimmedMinLengthRule(4, resources.getString(R.string.general_validationnameminlength)),
                new MaxLengthRule(50, resources.getString(R.string.general_validationnamemaxlength))));
    }

    public List<? extends ValidationRule> phoneRules(boolean isPrivatePhone) {
        // The private-phone list leaves out the minimum-length-1 rule and passes an extra true to
        // both phone rules; the other list starts with the emptiness check.
        return isPrivatePhone ?
                Collections.unmodifiableList(Arrays.asList(
                        new PhoneNumberRule(resources.getString(R.string.general_validationphonecharacters), true),
                        new InternationalPhoneRule(resources.getString(R.string.general_validationphoneformat), true))) :
                Collections.unmodifiableList(Arrays.asList(
                        new MinLengthRule(1, resources.getString(R.string.general_validationphoneempty)),
                        new PhoneNumberRule(resources.getString(R.string.general_validationphonecharacters)),
                        new InternationalPhoneRule(resources.getString(R.string.general_validationphoneformat))));
    }
}
