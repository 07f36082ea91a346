/*
 * Collects what the emergency message reports about the user, device, location, medical state,
 * contacts and incident, and maps it to XML in the sequence given by @Order. init reads one
 * UserConfig, fetches the last location fix once, and chains the with-setters, which sanitize,
 * round, clamp or drop values. Extra data, permanent residence, incident, questionnaire and
 * contacts are built by their own init methods from the same config. Optional fields left null are
 * omitted on output because they are marked required = false. strict = false lets unknown elements
 * be ignored when reading.
 */
package com.jalmetix.zachranka.core.data.model.request.emergency;

import com.jalmetix.zachranka.core.data.model.user.ContactPerson;
import com.jalmetix.zachranka.core.data.model.user.MedicalInfo;
import com.jalmetix.zachranka.core.data.model.user.TemporaryInfo;
import com.jalmetix.zachranka.core.data.model.user.User;
import com.jalmetix.zachranka.core.helpers.network.NetworkManager;
import com.jalmetix.zachranka.core.helpers.serialization.simplexml.BigDecimalConverter;
import com.jalmetix.zachranka.core.helpers.serialization.simplexml.BooleanConverter;
import com.jalmetix.zachranka.core.helpers.serialization.simplexml.LocalDateTimeConverter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.model.LocationFix;

import app.timeutil.DateUtils;

import app.format.NumberRounder;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.convert.Convert;

import app.dataset.UserConfig;

import app.model3.AppRegion;
import app.model3.NetworkType;

import org.threeten.bp.LocalDateTime;

import app.text.TextSanitizer;

@Root(strict = false)
@Order(elements = {"userName", "lang", "appRegion", "userEmail", "userNid", "extraData", "lat", "lng", "accuracy",
        "altitude", "old", "batteryLevel", "os", "deviceName", "appVersion", "systemVersion", "deviceId", "userAge",
        "diabetes", "heart", "lungs", "deaf", "other", "region", "userLang", "temporaryInfoValid", "temporaryInfo",
        "blind", "speechDefect", "NOKContacts", "permanentResidence", "connectionType", "incident", "userWeight",
        "userHeight", "emergencyQuestionnaire"})
public class MessageBodyContent
{
    @Element
    private String userName;

    @Element
    private String lang;

    @Element
    private String appRegion;

    // Time of the location fix, or the current time from DateUtils.now when there is no fix.
    @Element
    @Convert(LocalDateTimeConverter.class)
    private LocalDateTime old;

    // Latitude rounded to five decimals by withLat; it is 0 when init finds no location fix.
    @Element
    @Convert(BigDecimalConverter.class)
    private BigDecimal lat;

    @Element
    @Convert(BigDecimalConverter.class)
    private BigDecimal lng;

    // Clamped at zero and rounded to two decimals by withAccuracy.
    @Element
    @Convert(BigDecimalConverter.class)
    private BigDecimal accuracy;

    @Element
    @Convert(BigDecimalConverter.class)
    private BigDecimal altitude;

    // Clamped at zero and rounded to one decimal by withBatteryLevel.
    @Element
    @Convert(BigDecimalConverter.class)
    private BigDecimal batteryLevel;

    @Element
    private String os;

    @Element
    private String deviceName;

    @Element
    private String appVersion;

    @Element
    private String systemVersion;

    @Element
    private String deviceId;

    // Age derived from the birth year. It stays null, so the element is omitted, when User.getAge
    // returns null.
    @Element(required = false)
    private Integer userAge;

    @Element
    @Convert(BooleanConverter.class)
    private Boolean diabetes;

    @Element
    @Convert(BooleanConverter.class)
    private Boolean heart;

    @Element
    @Convert(BooleanConverter.class)
    private Boolean lungs;

    @Element
    @Convert(BooleanConverter.class)
    private Boolean deaf;

    // Written as CDATA, so markup characters in free user text need no escaping. It is set only
    // when the text is non-empty after sanitizing.
    @Element(data = true, required = false)
    private String other;

    @Element(required = false)
    private String userEmail;

    @Element(required = false)
    private String userNid;

    @Element(required = false)
    private String region;

    @Element
    private String userLang;

    // Written as CDATA like other. It holds the sanitized temporary info text when that text
    // exists.
    @Element(data = true, required = false)
    private String temporaryInfo;

    @Element(required = false)
    @Convert(BooleanConverter.class)
    private Boolean temporaryInfoValid;

    @Element
    @Convert(BooleanConverter.class)
    private Boolean blind;

    // The Java name differs from the XML name. @Order refers to the XML name speechDefect, not
    // speechIssues.
    @Element(name = "speechDefect")
    @Convert(BooleanConverter.class)
    private Boolean speechIssues;

    // Null when the user has no contacts, so the element is omitted. Otherwise it holds at most
    // ten entries, each written as a contact element.
    @ElementList(entry = "contact", required = false)
    private ArrayList<MessageBodyContentNOKContact> NOKContacts;

    @Element
    private MessageBodyContentIncident incident;

    @Element(required = false)
    private MessageBodyContentExtraData extraData;

    @Element(required = false)
    private MessageBodyContentExtraDataPermanentResidence permanentResidence;

    // The network type's label, or null (omitted) when NetworkManager does not report the type as
    // connected.
    @Element(required = false)
    private String connectionType;

    @Element(required = false)
    private Integer userWeight;

    @Element(required = false)
    private Integer userHeight;

    @Element(required = false)
    private MessageBodyContentEmergencyQuestionnaire emergencyQuestionnaire;

    public MessageBodyContent()
    {
    }

    public static MessageBodyContent init(final UserConfig config)
    {
        // The fix may be null. Every coordinate, accuracy and altitude value below then falls back
        // to 0, and the timestamp falls back to the current time.
        final LocationFix location = config.settings().getLastLocation();

        final MessageBodyContent content = new MessageBodyContent()
                .withUserName(config.user().name())
                .withLang(config.device().getLanguage().getCode())
                .withAppRegion(AppRegion.getDefault().getCodeString())
                .withUserEmail(config.user().email())
                .withUserNid(config.user().identificationNumber())
                .withExtraData(config)
                .withLat(location != null ? location.getLatitude().doubleValue() : 0)
                .withLng(location != null ? location.getLongitude().doubleValue() : 0)
                .withAccuracy(location != null ? location.getAccuracy().doubleValue() : 0)
                .withAltitude(location != null ? location.getAltitude().doubleValue() : 0)
                .withOld(location != null ? location.getTime() : DateUtils.now())
                .withBatteryLevel(config.device().getBattery())
                .withOs(config.device().getPlatform().name())
                .withDeviceName(config.device().getModel())
                .withAppVersion(config.device().getAppVersion())
                .withSystemVersion(config.device().getSystemVersion())
                .withDeviceId(config.device().getUuid())
                .withUserAge(config.user().birthYear())
                .withDiabetes(config.user().medicalInfo().diabetes())
                .withHeart(config.user().medicalInfo().heartIssues())
                .withLungs(config.user().medicalInfo().lungsIssues())
                .withDeaf(config.user().medicalInfo().deaf())
                .withOther(config.user().medicalInfo());

        // region is set only when the settings label is non-null. userLang uses the user's
        // preferred language and falls back to the device language, so a user with no preference
        // sends the device language's code. withTemporaryInfoValid and withTemporaryInfo both
        // receive the same temporary info object.
        return (config.settings().getLabel() != null ? content.withRegion(config.settings().getLabel()) : content)
                .withUserLang((config.user().preferredLanguage() != null
                        ? config.user().preferredLanguage()
                        : config.device().getLanguage()).getCode())

                .withTemporaryInfoValid(config.user().temporaryInfo())
                .withTemporaryInfo(config.user().temporaryInfo())
                .withBlind(config.user().medicalInfo().blind())
                .withSpeechIssues(config.user().medicalInfo().speechIssues())
                .withNOKContacts(config.user().contacts())
                .withPermanentResidence(config)
                .withConnectionType(config.device().getNetworkType())
                .withUserWeight(config.user().weight())
                .withUserHeight(config.user().height())
                .withIncident(config)
                .withEmergencyQuestionnaire(MessageBodyContentEmergencyQuestionnaire.init(config));
    }

    // val must be non-null because Math.max unboxes it. Negative values are clamped to 0 before
    // rounding to two decimals; for example, -3.4 is sent as 0.
    public MessageBodyContent withAccuracy(final Double val)
    {
        this.accuracy = NumberRounder.roundNumber(Math.max(val, 0), 2, true);
        return this;
    }

    // Unlike accuracy, altitude is not clamped, so a fix below sea level is sent as a negative
    // value.
    public MessageBodyContent withAltitude(final Double val)
    {
        this.altitude = NumberRounder.roundNumber(val, 2, true);
        return this;
    }

    public MessageBodyContent withAppRegion(final String appRegion)
    {
        this.appRegion = appRegion;
        return this;
    }

    public MessageBodyContent withAppVersion(final String version)
    {
        this.appVersion = version;
        return this;
    }

    // Clamped at zero, then rounded to one decimal; for example, a reading of -1 is sent as 0.
    public MessageBodyContent withBatteryLevel(final Double val)
    {
        this.batteryLevel = NumberRounder.roundNumber(Math.max(val, 0), 1, true);
        return this;
    }

    public MessageBodyContent withBlind(final Boolean blind)
    {
        this.blind = blind;
        return this;
    }

    // getLabel is reached only when isConnectedType returns true. Any other state leaves
    // connectionType null, and the optional element is not written.
    public MessageBodyContent withConnectionType(final NetworkType networkType)
    {
        this.connectionType = NetworkManager.isConnectedType(networkType) ? networkType.getLabel() : null;
        return this;
    }

    public MessageBodyContent withDeaf(final Boolean deaf)
    {
        this.deaf = deaf;
        return this;
    }

    public MessageBodyContent withDeviceId(final String deviceId)
    {
        this.deviceId = deviceId;
        return this;
    }

    public MessageBodyContent withDeviceName(final String deviceName)
    {
        this.deviceName = deviceName;
        return this;
    }

    public MessageBodyContent withDiabetes(final Boolean diabetes)
    {
        this.diabetes = diabetes;
        return this;
    }

    public MessageBodyContent withEmergencyQuestionnaire(final MessageBodyContentEmergencyQuestionnaire emergencyQuestionnaire)
    {
        this.emergencyQuestionnaire = emergencyQuestionnaire;
        return this;
    }

    // Takes the whole config rather than a prebuilt child and delegates construction to
    // MessageBodyContentExtraData.init.
    public MessageBodyContent withExtraData(final UserConfig config)
    {
        this.extraData = MessageBodyContentExtraData.init(config);
        return this;
    }

    public MessageBodyContent withHeart(final Boolean heart)
    {
        this.heart = heart;
        return this;
    }

    // Delegates to MessageBodyContentIncident.init, which reads the tracking id and start time
    // from the config's settings.
    public MessageBodyContent withIncident(final UserConfig config)
    {
        this.incident = MessageBodyContentIncident.init(config);
        return this;
    }

    public MessageBodyContent withLang(final String lang)
    {
        this.lang = lang;
        return this;
    }

    public MessageBodyContent withLat(final Double lat)
    {
        this.lat = NumberRounder.roundNumber(lat, 5, false);
        return this;
    }

    public MessageBodyContent withLng(final Double lng)
    {
        this.lng = NumberRounder.roundNumber(lng, 5, false);
        return this;
    }

    public MessageBodyContent withLungs(final Boolean lungs)
    {
        this.lungs = lungs;
        return this;
    }

    // contacts must be non-null because isEmpty is called on it directly. An empty list leaves
    // NOKContacts null, so no element is written. Otherwise only the first ten are converted; for
    // example, twelve contacts yield entries for indexes 0 through 9.
    public MessageBodyContent withNOKContacts(final List<ContactPerson> contacts)
    {
        if (!contacts.isEmpty())
        {
            this.NOKContacts = new ArrayList<>();

            for (int i = 0; i < Math.min(contacts.size(), 10); i++)
            {
                this.NOKContacts.add(MessageBodyContentNOKContact.init(contacts.get(i)));
            }
        }
        return this;
    }

    public MessageBodyContent withOld(final LocalDateTime old)
    {
        this.old = old;
        return this;
    }

    public MessageBodyContent withOs(final String os)
    {
        this.os = os;
        return this;
    }

    // medicalInfo must be non-null. The text is kept only if sanitizing leaves something. Text
    // that sanitizes to an empty string leaves other null, so the CDATA element is omitted.
    public MessageBodyContent withOther(final MedicalInfo medicalInfo)
    {
        if (medicalInfo.other() != null && !TextSanitizer.sanitize(medicalInfo.other()).isEmpty())
        {
            this.other = TextSanitizer.sanitize(medicalInfo.other());
        }
        return this;
    }

    // The same non-null and non-empty-after-sanitizing check guards creation of the child. The
    // child then reads and sanitizes the address from config again.
    public MessageBodyContent withPermanentResidence(final UserConfig config)
    {
        if (config.user().permanentResidence() != null && !TextSanitizer.sanitize(config.user().permanentResidence()).isEmpty())
        {
            this.permanentResidence = MessageBodyContentExtraDataPermanentResidence.init(config);
        }
        return this;
    }

    public MessageBodyContent withRegion(final String region)
    {
        this.region = region;
        return this;
    }

    public MessageBodyContent withSpeechIssues(final Boolean speechIssues)
    {
        this.speechIssues = speechIssues;
        return this;
    }

    public MessageBodyContent withSystemVersion(final String version)
    {
        this.systemVersion = version;
        return this;
    }

    // Unlike the other text setters, this one stores the sanitized text even when it comes out
    // empty. Only a missing object or a null text leaves the field null.
    public MessageBodyContent withTemporaryInfo(final TemporaryInfo temporaryInfo)
    {
        if (temporaryInfo != null && temporaryInfo.text() != null)
        {
            this.temporaryInfo = TextSanitizer.sanitize(temporaryInfo.text());
        }
        return this;
    }

    // Set from isValid whenever temporary info exists, whether or not it has any text.
    public MessageBodyContent withTemporaryInfoValid(final TemporaryInfo temporaryInfo)
    {
        if (temporaryInfo != null)
        {
            this.temporaryInfoValid = temporaryInfo.isValid();
        }
        return this;
    }

    // A birth year for which User.getAge returns null leaves userAge null and the optional element
    // absent.
    public MessageBodyContent withUserAge(final Integer birthYear)
    {
        if (User.getAge(birthYear) != null)
        {
            this.userAge = User.getAge(birthYear);
        }
        return this;
    }

    // A null email, or one that sanitizes to an empty string, becomes null, so the optional
    // element is omitted.
    public MessageBodyContent withUserEmail(final String userEmail)
    {
        this.userEmail = userEmail != null && !TextSanitizer.sanitize(userEmail).isEmpty()
                ? TextSanitizer.sanitize(userEmail)
                : null;
        return this;
    }

    public MessageBodyContent withUserHeight(final Integer userHeight)
    {
        this.userHeight = userHeight;
        return this;
    }

    public MessageBodyContent withUserLang(final String userLang)
    {
        this.userLang = userLang;
        return this;
    }

    // Sanitized without a null check. userName is a required element, so it must end up non-null
    // when written.
    public MessageBodyContent withUserName(final String userName)
    {
        this.userName = TextSanitizer.sanitize(userName);
        return this;
    }

    // An empty string is turned into null so the optional element is omitted. The value is not
    // sanitized.
    public MessageBodyContent withUserNid(final String userNid)
    {
        this.userNid = userNid == null || userNid.isEmpty() ? null : userNid;
        return this;
    }

    public MessageBodyContent withUserWeight(final Integer userWeight)
    {
        this.userWeight = userWeight;
        return this;
    }
}
