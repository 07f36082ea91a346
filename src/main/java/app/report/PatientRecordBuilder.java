/*
 * Builds a shifted, semicolon-separated status record from a UserConfig. It holds the phone, start
 * time, last location fix, device state, name, age, body measures, medical flags, first contact,
 * region data, identification number and a digit string of order options. While the list is built,
 * the indices of the fields that can be shortened are recorded. If the encoded record exceeds 160
 * characters, those fields are blanked cumulatively, and after that the name is trimmed.
 */
package app.report;

import com.jalmetix.zachranka.core.data.model.user.ContactPerson;
import com.jalmetix.zachranka.core.data.model.user.User;

import java.util.ArrayList;
import java.util.Locale;

import app.dataset.UserConfig;
import app.format.SearchTextNormalizer;
import app.model.LocationFix;
import app.model3.AppRegion;
import app.text.TextCleaner;
import app.timeutil.DateUtils;

public class PatientRecordBuilder extends RecordBuilderBase {

    /**
     * Must be injected through PatientRecordBuilderInjector before buildRecord, which calls it for
     * the name.
     */
    SearchTextNormalizer dataSource;

    /**
     * Returns "$", three digits, then "$". The number is 650 to 698 for CZECHIA and LOWER_AUSTRIA
     * and 600 to 648 otherwise, and a new one is drawn on every call, including for each length
     * check.
     */
    private String randomPrefix(final UserConfig cfg){
        if(cfg.settings().buildRoute().appRegion() == AppRegion.CZECHIA || cfg.settings().buildRoute().appRegion() == AppRegion.LOWER_AUSTRIA)  {
            return String.format(Locale.ENGLISH, "$%03d$", randomInt(650, 699));
        }
        return String.format(Locale.ENGLISH, "$%03d$", randomInt(600, 649));
    }

    public String buildRecord(final UserConfig cfg){
        final LocationFix location = cfg.settings().getLastLocation();

        final ArrayList<String> parts = new ArrayList<String>();

        parts.add(cfg.user().phone());
        parts.add(formatDateTime(cfg.settings().getStartTime()));
        // Without a location fix, the coordinates, accuracy and altitude become 0 and the fix time
        // falls back to the current time.
        parts.add(formatDecimal(location != null ? location.getLatitude() : 0.0, 5));
        parts.add(formatDecimal(location != null ? location.getLongitude() : 0.0, 5));

        double accuracy = (location == null) ? 0.0 : location.getAccuracy();
        // Negative accuracy is reported as 0.
        accuracy = Math.max(accuracy, 0.0);
        parts.add(formatDecimalStripped(accuracy, 2, true));

        // lazyAltitude, lazyTime, lazyName and lazyIdnum hold the index each field gets, read from
        // parts.size() just before the field is added.
        int lazyAltitude = parts.size();
        parts.add(formatDecimalStripped(location != null ? location.getAltitude() : 0.0, 2, true));

        int lazyTime = parts.size();
        parts.add(formatDateTime(location != null ? location.getTime() : DateUtils.now()));
        parts.add(formatDecimalStripped(Math.max(cfg.device().getBattery(), 0.0), 1, true));
        parts.add(cfg.user().preferredLanguage() != null ? cfg.user().preferredLanguage().getCode() : cfg.device().getLanguage().getCode());
        parts.add(cfg.device().getNetworkType().getLabel());
        parts.add(cfg.device().getAppVersion());

        int lazyName = parts.size();
        parts.add(dataSource.normalizeSearchText(TextCleaner.clean(cfg.user().name()), true));

        // A null age from User.getAge becomes an empty field, as do a missing weight and height.
        final Integer age = User.getAge(cfg.user().birthYear());
        parts.add(age != null ? intToString(age) : "");

        parts.add(cfg.user().weight() != null ? intToString(cfg.user().weight()) : "");
        parts.add(cfg.user().height() != null ? intToString(cfg.user().height()) : "");

        parts.add(toDigit(cfg.user().medicalInfo().diabetes()));
        parts.add(toDigit(cfg.user().medicalInfo().heartIssues()));
        parts.add(toDigit(cfg.user().medicalInfo().lungsIssues()));
        parts.add(toDigit(cfg.user().medicalInfo().deaf()));

        // Only the first contact is used, and only when its phone is non-null and non-empty;
        // otherwise the slot is empty.
        if (cfg.user().contacts().size() > 0 && ((ContactPerson) cfg.user().contacts().get(0)).phone() != null && !((ContactPerson) cfg.user().contacts().get(0)).phone().isEmpty()) {
            parts.add(((ContactPerson) cfg.user().contacts().get(0)).phone());
        } else {
            parts.add("");
        }

        parts.add(AppRegion.getDefault().getCodeString());
        // The label field exists only for these two regions, so the field count and later indices
        // differ by region.
        if(cfg.settings().buildRoute().appRegion() == AppRegion.CZECHIA || cfg.settings().buildRoute().appRegion() == AppRegion.LOWER_AUSTRIA) {
            parts.add(cfg.settings().getLabel() != null ? cfg.settings().getLabel() : "");
        }
        int lazyIdnum = parts.size();
        parts.add(cfg.user().identificationNumber() != null ? cfg.user().identificationNumber(): "");

        parts.add(toDigit(cfg.user().medicalInfo().blind()));
        parts.add(toDigit(false));

        // Joins the thirteen order options into one digit field in option order, so only option01
        // and option13 set gives "1000000000001".
        String permissions = "";
        permissions += toDigit(cfg.settings().getOrder().option01());
        permissions += toDigit(cfg.settings().getOrder().option02());
        permissions += toDigit(cfg.settings().getOrder().option03());
        permissions += toDigit(cfg.settings().getOrder().option04());
        permissions += toDigit(cfg.settings().getOrder().option05());
        permissions += toDigit(cfg.settings().getOrder().option06());
        permissions += toDigit(cfg.settings().getOrder().option07());
        permissions += toDigit(cfg.settings().getOrder().option08());
        permissions += toDigit(cfg.settings().getOrder().option09());
        permissions += toDigit(cfg.settings().getOrder().option10());
        permissions += toDigit(cfg.settings().getOrder().option11());
        permissions += toDigit(cfg.settings().getOrder().option12());
        permissions += toDigit(cfg.settings().getOrder().option13());
        parts.add(permissions);

        ArrayList<String> encoded = new ArrayList<String>(parts);

        int encodedLength = encodedLength(encoded, cfg.settings().buildRoute().sms().getPriority(), randomPrefix(cfg));
        final int flexibleLimit = 160;
        if (encodedLength > flexibleLimit) {
            // blank optional fields one by one until the record fits
            final ArrayList<Integer> options = new ArrayList<>();
            options.add(lazyIdnum);
            options.add(lazyTime);
            options.add(lazyAltitude);
            for (int i = 0; i < options.size(); i++) {
                encoded = new ArrayList<String>(parts);
                for (int j = 0; j <= i; j++) {
                    encoded.set(options.get(j), "");
                }
                encodedLength = encodedLength(encoded, cfg.settings().buildRoute().sms().getPriority(), randomPrefix(cfg));
                if (encodedLength <= flexibleLimit) {
                    break;
                }
            }
            if (encodedLength > flexibleLimit) {
                String originalName = encoded.get(lazyName);
                // The room for the name is 160 minus the length without the current name, so an
                // encoded length of 190 with a 40-character name leaves 10. With no room left, the
                // name is blanked.
                int reqChars = flexibleLimit - ( encodedLength - originalName.length());
                if(reqChars > 0)
                {
                    encoded.set(lazyName, dataSource.normalizeSearchTextLimited(TextCleaner.clean(cfg.user().name()),true, reqChars));
                }
                else
                {
                    encoded.set(lazyName, "");
                }
            }
        }
        return encode(encoded, cfg.settings().buildRoute().sms().getPriority(),randomPrefix(cfg));
    }
}
