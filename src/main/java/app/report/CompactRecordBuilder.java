/*
 * Builds a short shifted record from a UserLocationState, made of phone, name, date-time, language
 * code, default region code, identification number and optionally the e-mail. It encodes the first
 * variant whose encoded length is at most 160, trying them in this order: with e-mail, without
 * e-mail, then with the name cut to the space that is left. The priority of the SMS config is the
 * shift offset throughout.
 */
package app.report;

import java.util.ArrayList;
import java.util.Locale;

import app.dataset.UserLocationState;
import app.format.SearchTextNormalizer;
import app.model3.AppRegion;
import app.text.TextCleaner;

public class CompactRecordBuilder extends RecordBuilderBase {

    /**
     * Must be set through CompactRecordBuilderInjector before buildRecord, which dereferences it
     * for name normalisation.
     */
    SearchTextNormalizer dataSource;

    /**
     * Returns "$", a number from 200 to 398, then "$", which is always five characters, and draws
     * a new number on every call.
     */
    private String randomPrefix(){
        return String.format(Locale.ENGLISH, "$%03d$", randomInt(200, 399));

    }

    public String buildRecord(UserLocationState input){
        final ArrayList<String> patientPart = new ArrayList<String>();
        patientPart.add(input.user().phone());

        final ArrayList<String> contextPart = new ArrayList<String>();
        contextPart.add(formatDateTime(input.date()));
        contextPart.add(input.device().getLanguage().getCode());
        contextPart.add(AppRegion.getDefault().getCodeString());
        // A missing identification number still takes its slot as an empty field, so the field
        // count stays the same.
        String birthNum = input.user().identificationNumber();
        if( birthNum != null)
        {
            contextPart.add(input.user().identificationNumber());
        }
        else
        {
            contextPart.add("");
        }

        final ArrayList<String> temp;
        // A null e-mail becomes an empty last field.
        String address =  input.user().email() != null? TextCleaner.clean(input.user().email()): "";
        final String patientName = dataSource.normalizeSearchTextLimited(TextCleaner.clean(input.user().name()), true,Integer.MAX_VALUE);



        temp = new ArrayList<String>(patientPart);
        temp.add(patientName);
        temp.addAll(contextPart);

        final ArrayList<String> temp2 = new ArrayList<String>(temp);
        temp2.add(address);


        final ArrayList<String> encoded;

        if( encodedLength(temp2, input.getConfig().sms().getPriority(),randomPrefix()) <= 160) {
            encoded = temp2;
        } else if (encodedLength(temp, input.getConfig().sms().getPriority(),randomPrefix()) <= 160) {
            encoded = temp;
        }
        else {
            // drop the e-mail and shorten the name to fit
            final ArrayList<String> tempAddressless = new ArrayList<String>(patientPart);
            tempAddressless.add("");
            tempAddressless.addAll(contextPart);
            // The name limit is 160 minus the encoded length with an empty name, so 120 leaves 40
            // characters for the name.
            String trimmedName = dataSource.normalizeSearchTextLimited(TextCleaner.clean(input.user().name()), true, 160 - encodedLength(tempAddressless, input.getConfig().sms().getPriority(),randomPrefix()));
            encoded = new ArrayList<String>(patientPart);
            encoded.add(trimmedName);
            encoded.addAll(contextPart);
        }
        return encode(encoded, input.getConfig().sms().getPriority(),randomPrefix());
    }

}
