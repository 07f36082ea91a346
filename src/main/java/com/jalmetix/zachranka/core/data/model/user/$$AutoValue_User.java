/*
 * Holds one immutable set of user profile values behind the accessors declared by User, and gives
 * it value semantics. The constructor rejects null for the required values: registration flag,
 * name, phone, email-visibility flag, notification areas, contacts, medical info and temporary
 * info. The other nine values may be null. Because of those checks, equals and hashCode can
 * dereference the required fields directly and null-guard only the optional ones. Both walk all
 * seventeen fields in the same order, so users that are equal also hash alike. The set and list
 * are stored as the references passed in, so equality and hashing follow their current contents.
 */
package com.jalmetix.zachranka.core.data.model.user;

import java.util.List;
import java.util.Set;

import app.model3.Language2;

abstract class $$AutoValue_User extends User {

    /**
     * Nulls are checked one at a time in parameter order, so the first missing required value
     * decides the message. For example, passing null for both name and contacts throws "Null
     * name". Email, birthYear, weight, height, identificationNumber, permanentResidence,
     * preferredLanguage, fcmToken and intraOAuth are stored without any check.
     */
    $$AutoValue_User(
            Boolean isRegistered,
            String name,
            String phone,
            String email,
            Integer birthYear,
            Integer weight,
            Integer height,
            String identificationNumber,
            String permanentResidence,
            Language2 preferredLanguage,
            Boolean emailPublic,
            String fcmToken,
            Set<Integer> notificationAreas,
            List<ContactPerson> contacts,
            MedicalInfo medicalInfo,
            TemporaryInfo temporaryInfo,
            OAuthResponse intraOAuth) {
        if (isRegistered == null) {
            throw new NullPointerException("Null isRegistered");
        }
        this.isRegistered = isRegistered;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (phone == null) {
            throw new NullPointerException("Null phone");
        }
        this.phone = phone;
        this.email = email;
        this.birthYear = birthYear;
        this.weight = weight;
        this.height = height;
        this.identificationNumber = identificationNumber;
        this.permanentResidence = permanentResidence;
        this.preferredLanguage = preferredLanguage;
        if (emailPublic == null) {
            // The message uses the accessor name isEmailPublic, not the parameter name
            // emailPublic.
            throw new NullPointerException("Null isEmailPublic");
        }
        this.isEmailPublic = emailPublic;
        this.fcmToken = fcmToken;
        if (notificationAreas == null) {
            throw new NullPointerException("Null notificationAreas");
        }
        this.notificationAreas = notificationAreas;
        if (contacts == null) {
            throw new NullPointerException("Null contacts");
        }
        this.contacts = contacts;
        if (medicalInfo == null) {
            throw new NullPointerException("Null medicalInfo");
        }
        this.medicalInfo = medicalInfo;
        if (temporaryInfo == null) {
            throw new NullPointerException("Null temporaryInfo");
        }
        this.temporaryInfo = temporaryInfo;
        this.intraOAuth = intraOAuth;
    }

    /**
     * Every field is final and assigned only in the constructor, so the null-checked ones stay
     * non-null for the object's whole life.
     */
    private final Boolean isRegistered;
    private final String name;
    private final String phone;
    private final String email;
    private final Integer birthYear;
    private final Integer weight;
    private final Integer height;
    private final String identificationNumber;
    private final String permanentResidence;
    private final Language2 preferredLanguage;
    private final Boolean isEmailPublic;
    private final String fcmToken;
    private final Set<Integer> notificationAreas;
    private final List<ContactPerson> contacts;
    private final MedicalInfo medicalInfo;
    private final TemporaryInfo temporaryInfo;
    private final OAuthResponse intraOAuth;

    @Override
    public Boolean isRegistered() {
        return isRegistered;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String phone() {
        return phone;
    }

    @Override
    public String email() {
        return email;
    }

    @Override
    public Integer birthYear() {
        return birthYear;
    }

    @Override
    public Integer weight() {
        return weight;
    }

    @Override
    public Integer height() {
        return height;
    }

    @Override
    public String identificationNumber() {
        return identificationNumber;
    }

    @Override
    public String permanentResidence() {
        return permanentResidence;
    }

    @Override
    public Language2 preferredLanguage() {
        return preferredLanguage;
    }

    @Override
    public Boolean isEmailPublic() {
        return isEmailPublic;
    }

    @Override
    public String fcmToken() {
        return fcmToken;
    }

    @Override
    public Set<Integer> notificationAreas() {
        return notificationAreas;
    }

    @Override
    public List<ContactPerson> contacts() {
        return contacts;
    }

    @Override
    public MedicalInfo medicalInfo() {
        return medicalInfo;
    }

    @Override
    public TemporaryInfo temporaryInfo() {
        return temporaryInfo;
    }

    @Override
    public OAuthResponse intraOAuth() {
        return intraOAuth;
    }

    @Override
    public String toString() {
        // Prints every field, including the optional ones, which appear as "null" when absent.
        // Nested values show their own toString output.
        return "User{"
                + "isRegistered=" + isRegistered + ", "
                + "name=" + name + ", "
                + "phone=" + phone + ", "
                + "email=" + email + ", "
                + "birthYear=" + birthYear + ", "
                + "weight=" + weight + ", "
                + "height=" + height + ", "
                + "identificationNumber=" + identificationNumber + ", "
                + "permanentResidence=" + permanentResidence + ", "
                + "preferredLanguage=" + preferredLanguage + ", "
                + "isEmailPublic=" + isEmailPublic + ", "
                + "fcmToken=" + fcmToken + ", "
                + "notificationAreas=" + notificationAreas + ", "
                + "contacts=" + contacts + ", "
                + "medicalInfo=" + medicalInfo + ", "
                + "temporaryInfo=" + temporaryInfo + ", "
                + "intraOAuth=" + intraOAuth
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any User, not only this class, and reads the other side through its accessors.
        // Required fields call equals directly because they are non-null here. Optional fields
        // count two nulls as equal and a null against a value as unequal.
        if (o instanceof User) {
            User that = (User) o;
            return this.isRegistered.equals(that.isRegistered())
                    && this.name.equals(that.name())
                    && this.phone.equals(that.phone())
                    && (this.email == null ? that.email() == null : this.email.equals(that.email()))
                    && (this.birthYear == null ? that.birthYear() == null : this.birthYear.equals(that.birthYear()))
                    && (this.weight == null ? that.weight() == null : this.weight.equals(that.weight()))
                    && (this.height == null ? that.height() == null : this.height.equals(that.height()))
                    && (this.identificationNumber == null ? that.identificationNumber() == null : this.identificationNumber.equals(that.identificationNumber()))
                    && (this.permanentResidence == null ? that.permanentResidence() == null : this.permanentResidence.equals(that.permanentResidence()))
                    && (this.preferredLanguage == null ? that.preferredLanguage() == null : this.preferredLanguage.equals(that.preferredLanguage()))
                    && this.isEmailPublic.equals(that.isEmailPublic())
                    && (this.fcmToken == null ? that.fcmToken() == null : this.fcmToken.equals(that.fcmToken()))
                    && this.notificationAreas.equals(that.notificationAreas())
                    && this.contacts.equals(that.contacts())
                    && this.medicalInfo.equals(that.medicalInfo())
                    && this.temporaryInfo.equals(that.temporaryInfo())
                    && (this.intraOAuth == null ? that.intraOAuth() == null : this.intraOAuth.equals(that.intraOAuth()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash,
        // using 0 for an absent optional field. Int overflow simply wraps. For example, after the
        // first field with isRegistered true, h$ = 1000003 ^ Boolean.TRUE.hashCode() = 1000003 ^
        // 1231 = 1001100.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= isRegistered.hashCode();
        h$ *= 1000003;
        h$ ^= name.hashCode();
        h$ *= 1000003;
        h$ ^= phone.hashCode();
        h$ *= 1000003;
        h$ ^= (email == null) ? 0 : email.hashCode();
        h$ *= 1000003;
        h$ ^= (birthYear == null) ? 0 : birthYear.hashCode();
        h$ *= 1000003;
        h$ ^= (weight == null) ? 0 : weight.hashCode();
        h$ *= 1000003;
        h$ ^= (height == null) ? 0 : height.hashCode();
        h$ *= 1000003;
        h$ ^= (identificationNumber == null) ? 0 : identificationNumber.hashCode();
        h$ *= 1000003;
        h$ ^= (permanentResidence == null) ? 0 : permanentResidence.hashCode();
        h$ *= 1000003;
        h$ ^= (preferredLanguage == null) ? 0 : preferredLanguage.hashCode();
        h$ *= 1000003;
        h$ ^= isEmailPublic.hashCode();
        h$ *= 1000003;
        h$ ^= (fcmToken == null) ? 0 : fcmToken.hashCode();
        h$ *= 1000003;
        h$ ^= notificationAreas.hashCode();
        h$ *= 1000003;
        h$ ^= contacts.hashCode();
        h$ *= 1000003;
        h$ ^= medicalInfo.hashCode();
        h$ *= 1000003;
        h$ ^= temporaryInfo.hashCode();
        h$ *= 1000003;
        h$ ^= (intraOAuth == null) ? 0 : intraOAuth.hashCode();
        return h$;
    }

}
