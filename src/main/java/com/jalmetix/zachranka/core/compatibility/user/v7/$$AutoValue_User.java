/*
 * Immutable user profile record with eighteen fields: registration state, identity and contact
 * data, language, push token, notification areas, contacts, temporary and medical info, two
 * OAuthResponse values and education fields. The constructor requires eight of them to be
 * non-null: isRegistered, name, phone, isEmailPublic, notificationAreas, contacts, temporaryInfo
 * and medicalInfo. The other ten may be null. equals and hashCode walk the fields in the same
 * declaration order and treat nullable fields the same way, so equal users always hash alike.
 * toString prints every field, nested values included.
 */
package com.jalmetix.zachranka.core.compatibility.user.v7;

import java.util.List;
import java.util.Set;

import app.model3.Language2;

abstract class $$AutoValue_User extends User {

    private final Boolean isRegistered;
    private final String name;
    private final String phone;
    private final String email;
    private final Integer birthYear;
    private final String identificationNumber;
    private final String permanentResidence;
    private final Language2 preferredLanguage;
    private final Boolean isEmailPublic;
    private final String fcmToken;
    /**
     * Equality and hashing rely on the Set's own equals and hashCode, so two sets holding the same
     * integers count as equal whatever their iteration order.
     */
    private final Set<Integer> notificationAreas;
    /**
     * List equality depends on order, so the same contacts in a different order make two users
     * unequal. Elements are compared with their own equals.
     */
    private final List<ContactPerson> contacts;
    private final TemporaryInfo temporaryInfo;
    private final OAuthResponse intraOAuth;
    private final MedicalInfo medicalInfo;
    private final OAuthResponse zdravelOAuth;
    private final String educationPhone;
    private final String educationActivationCode;

    /**
     * Required arguments are checked in parameter order, and the first null one aborts
     * construction with a message naming it. For example, a null phone throws "Null phone" even if
     * later required values such as medicalInfo are also null. Nullable arguments are stored
     * without checks.
     */
    $$AutoValue_User(Boolean isRegistered, String name, String phone, String email, Integer birthYear, String identificationNumber, String permanentResidence, Language2 preferredLanguage, Boolean isEmailPublic, String fcmToken, Set<Integer> notificationAreas, List<ContactPerson> contacts, TemporaryInfo temporaryInfo, OAuthResponse intraOAuth, MedicalInfo medicalInfo, OAuthResponse zdravelOAuth, String educationPhone, String educationActivationCode) {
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
        // email through preferredLanguage may each be null.
        this.email = email;
        this.birthYear = birthYear;
        this.identificationNumber = identificationNumber;
        this.permanentResidence = permanentResidence;
        this.preferredLanguage = preferredLanguage;
        // isEmailPublic is required even though email itself may be null.
        if (isEmailPublic == null) {
            throw new NullPointerException("Null isEmailPublic");
        }
        this.isEmailPublic = isEmailPublic;
        this.fcmToken = fcmToken;
        if (notificationAreas == null) {
            throw new NullPointerException("Null notificationAreas");
        }
        this.notificationAreas = notificationAreas;
        if (contacts == null) {
            throw new NullPointerException("Null contacts");
        }
        this.contacts = contacts;
        // temporaryInfo must be present, although its own validUntil may be null.
        if (temporaryInfo == null) {
            throw new NullPointerException("Null temporaryInfo");
        }
        this.temporaryInfo = temporaryInfo;
        // intraOAuth, zdravelOAuth and the two education fields may be null.
        this.intraOAuth = intraOAuth;
        if (medicalInfo == null) {
            throw new NullPointerException("Null medicalInfo");
        }
        this.medicalInfo = medicalInfo;
        this.zdravelOAuth = zdravelOAuth;
        this.educationPhone = educationPhone;
        this.educationActivationCode = educationActivationCode;
    }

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
    public TemporaryInfo temporaryInfo() {
        return temporaryInfo;
    }

    @Override
    public OAuthResponse intraOAuth() {
        return intraOAuth;
    }

    @Override
    public MedicalInfo medicalInfo() {
        return medicalInfo;
    }

    @Override
    public OAuthResponse zdravelOAuth() {
        return zdravelOAuth;
    }

    @Override
    public String educationPhone() {
        return educationPhone;
    }

    @Override
    public String educationActivationCode() {
        return educationActivationCode;
    }

    /**
     * Prints every field, including identificationNumber, fcmToken and both OAuth values. Nested
     * values such as contacts, temporaryInfo and medicalInfo print through their own toString.
     */
    @Override
    public String toString() {
        return "User{"
                + "isRegistered=" + isRegistered + ", "
                + "name=" + name + ", "
                + "phone=" + phone + ", "
                + "email=" + email + ", "
                + "birthYear=" + birthYear + ", "
                + "identificationNumber=" + identificationNumber + ", "
                + "permanentResidence=" + permanentResidence + ", "
                + "preferredLanguage=" + preferredLanguage + ", "
                + "isEmailPublic=" + isEmailPublic + ", "
                + "fcmToken=" + fcmToken + ", "
                + "notificationAreas=" + notificationAreas + ", "
                + "contacts=" + contacts + ", "
                + "temporaryInfo=" + temporaryInfo + ", "
                + "intraOAuth=" + intraOAuth + ", "
                + "medicalInfo=" + medicalInfo + ", "
                + "zdravelOAuth=" + zdravelOAuth + ", "
                + "educationPhone=" + educationPhone + ", "
                + "educationActivationCode=" + educationActivationCode
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any User and compares through accessors, so another subclass with the same
        // values counts as equal.
        if (o instanceof User) {
            User that = (User) o;
            // The && chain stops at the first field that differs, so nested comparisons of
            // contacts, temporaryInfo or medicalInfo run only when every earlier field matched.
            // Required fields are compared directly, since this side never holds null there.
            // Nullable fields use the null-safe form, so a null email matches only a null email.
            return (this.isRegistered.equals(that.isRegistered()))
                    && (this.name.equals(that.name()))
                    && (this.phone.equals(that.phone()))
                    && (this.email == null ? that.email() == null : this.email.equals(that.email()))
                    && (this.birthYear == null ? that.birthYear() == null : this.birthYear.equals(that.birthYear()))
                    && (this.identificationNumber == null ? that.identificationNumber() == null : this.identificationNumber.equals(that.identificationNumber()))
                    && (this.permanentResidence == null ? that.permanentResidence() == null : this.permanentResidence.equals(that.permanentResidence()))
                    && (this.preferredLanguage == null ? that.preferredLanguage() == null : this.preferredLanguage.equals(that.preferredLanguage()))
                    && (this.isEmailPublic.equals(that.isEmailPublic()))
                    && (this.fcmToken == null ? that.fcmToken() == null : this.fcmToken.equals(that.fcmToken()))
                    && (this.notificationAreas.equals(that.notificationAreas()))
                    && (this.contacts.equals(that.contacts()))
                    && (this.temporaryInfo.equals(that.temporaryInfo()))
                    && (this.intraOAuth == null ? that.intraOAuth() == null : this.intraOAuth.equals(that.intraOAuth()))
                    && (this.medicalInfo.equals(that.medicalInfo()))
                    && (this.zdravelOAuth == null ? that.zdravelOAuth() == null : this.zdravelOAuth.equals(that.zdravelOAuth()))
                    && (this.educationPhone == null ? that.educationPhone() == null : this.educationPhone.equals(that.educationPhone()))
                    && (this.educationActivationCode == null ? that.educationActivationCode() == null : this.educationActivationCode.equals(that.educationActivationCode()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Eighteen rounds, each multiplying by 1000003 and then XORing in one field's hash, in
        // declaration order. A null nullable field contributes 0, and overflow wraps in int
        // arithmetic. With isRegistered true, the first round leaves h$ at 1000003 ^ 1231.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.isRegistered.hashCode();
        h$ *= 1000003;
        h$ ^= this.name.hashCode();
        h$ *= 1000003;
        h$ ^= this.phone.hashCode();
        h$ *= 1000003;
        h$ ^= (email == null) ? 0 : this.email.hashCode();
        h$ *= 1000003;
        h$ ^= (birthYear == null) ? 0 : this.birthYear.hashCode();
        h$ *= 1000003;
        h$ ^= (identificationNumber == null) ? 0 : this.identificationNumber.hashCode();
        h$ *= 1000003;
        h$ ^= (permanentResidence == null) ? 0 : this.permanentResidence.hashCode();
        h$ *= 1000003;
        h$ ^= (preferredLanguage == null) ? 0 : this.preferredLanguage.hashCode();
        h$ *= 1000003;
        h$ ^= this.isEmailPublic.hashCode();
        h$ *= 1000003;
        h$ ^= (fcmToken == null) ? 0 : this.fcmToken.hashCode();
        h$ *= 1000003;
        // Set.hashCode is the sum of the element hashes, so it does not depend on order; this
        // matches the order-free Set equality. The set {1, 2} contributes 1 + 2 = 3.
        h$ ^= this.notificationAreas.hashCode();
        h$ *= 1000003;
        // List.hashCode builds 31 * h + element hash over the elements in order, matching the
        // order-sensitive List equality used in equals.
        h$ ^= this.contacts.hashCode();
        h$ *= 1000003;
        h$ ^= this.temporaryInfo.hashCode();
        h$ *= 1000003;
        h$ ^= (intraOAuth == null) ? 0 : this.intraOAuth.hashCode();
        h$ *= 1000003;
        h$ ^= this.medicalInfo.hashCode();
        h$ *= 1000003;
        h$ ^= (zdravelOAuth == null) ? 0 : this.zdravelOAuth.hashCode();
        h$ *= 1000003;
        h$ ^= (educationPhone == null) ? 0 : this.educationPhone.hashCode();
        h$ *= 1000003;
        h$ ^= (educationActivationCode == null) ? 0 : this.educationActivationCode.hashCode();
        return h$;
    }

}
