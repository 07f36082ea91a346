/*
 * Concrete immutable User with fifteen components: the fourteen from BaseUser plus medicalInfo.
 * Every with-method calls the constructor with all fifteen values, fourteen from this instance's
 * accessors and one from its argument, so the receiver is never modified and changes must be
 * chained, as in user.withName(n).withPhone(p). No method here validates or copies its argument.
 */
package com.jalmetix.zachranka.hu.compatibility.user.v1;

import com.jalmetix.zachranka.hu.compatibility.data.model.enums.v1.Language;

import java.util.List;
import java.util.Set;

final class AutoValue_User extends $AutoValue_User {
    /**
     * Parameter order is isRegistered, name, phone, email, birthYear, identificationNumber,
     * permanentResidence, preferredLanguage, isEmailPublic, fcmToken, notificationAreas, contacts,
     * temporaryInfo, intraOAuth, medicalInfo; User.create takes the last three as medicalInfo,
     * temporaryInfo, intraOAuth and reorders them, so a new component must be placed consistently
     * in both.
     */
    AutoValue_User(Boolean isRegistered, String name, String phone, String email, Integer birthYear, String identificationNumber, String permanentResidence, Language preferredLanguage, Boolean isEmailPublic, String fcmToken, Set<Integer> notificationAreas, List<ContactPerson> contacts, TemporaryInfo temporaryInfo, OAuthResponse intraOAuth, MedicalInfo medicalInfo) {
        super(isRegistered, name, phone, email, birthYear, identificationNumber, permanentResidence, preferredLanguage, isEmailPublic, fcmToken, notificationAreas, contacts, temporaryInfo, intraOAuth, medicalInfo);
    }

    /**
     * medicalInfo is the fifteenth and last argument, the only component BaseUser does not
     * declare.
     */
    @Override
    public final User withMedicalInfo(MedicalInfo medicalInfo) {
        return new AutoValue_User(this.isRegistered(), this.name(), this.phone(), this.email(), this.birthYear(), this.identificationNumber(), this.permanentResidence(), this.preferredLanguage(), this.isEmailPublic(), this.fcmToken(), this.notificationAreas(), this.contacts(), this.temporaryInfo(), this.intraOAuth(), medicalInfo);
    }

    /**
     * permanentResidence goes in seventh position; everything else is read back from this User.
     */
    @Override
    public final User withPermanentResidence(String permanentResidence) {
        return new AutoValue_User(this.isRegistered(), this.name(), this.phone(), this.email(), this.birthYear(), this.identificationNumber(), permanentResidence, this.preferredLanguage(), this.isEmailPublic(), this.fcmToken(), this.notificationAreas(), this.contacts(), this.temporaryInfo(), this.intraOAuth(), this.medicalInfo());
    }

    /**
     * Any Integer, including null or an implausible year, is passed on as is; only BaseUser.getAge
     * later maps ages outside 0 to 150 to null.
     */
    @Override
    public final User withBirthYear(Integer birthYear) {
        return new AutoValue_User(this.isRegistered(), this.name(), this.phone(), this.email(), birthYear, this.identificationNumber(), this.permanentResidence(), this.preferredLanguage(), this.isEmailPublic(), this.fcmToken(), this.notificationAreas(), this.contacts(), this.temporaryInfo(), this.intraOAuth(), this.medicalInfo());
    }

    /**
     * The list argument goes straight into the twelfth slot with no copy made in this method.
     */
    @Override
    public final User withContacts(List<ContactPerson> contacts) {
        return new AutoValue_User(this.isRegistered(), this.name(), this.phone(), this.email(), this.birthYear(), this.identificationNumber(), this.permanentResidence(), this.preferredLanguage(), this.isEmailPublic(), this.fcmToken(), this.notificationAreas(), contacts, this.temporaryInfo(), this.intraOAuth(), this.medicalInfo());
    }

    /**
     * email fills the fourth slot; isEmailPublic is left as it was, so the visibility choice
     * survives an email change.
     */
    @Override
    public final User withEmail(String email) {
        return new AutoValue_User(this.isRegistered(), this.name(), this.phone(), email, this.birthYear(), this.identificationNumber(), this.permanentResidence(), this.preferredLanguage(), this.isEmailPublic(), this.fcmToken(), this.notificationAreas(), this.contacts(), this.temporaryInfo(), this.intraOAuth(), this.medicalInfo());
    }

    /**
     * fcmToken sits tenth, right after isEmailPublic and before notificationAreas.
     */
    @Override
    public final User withFcmToken(String fcmToken) {
        return new AutoValue_User(this.isRegistered(), this.name(), this.phone(), this.email(), this.birthYear(), this.identificationNumber(), this.permanentResidence(), this.preferredLanguage(), this.isEmailPublic(), fcmToken, this.notificationAreas(), this.contacts(), this.temporaryInfo(), this.intraOAuth(), this.medicalInfo());
    }

    /**
     * identificationNumber is sixth; birthYear is not derived from it.
     */
    @Override
    public final User withIdentificationNumber(String identificationNumber) {
        return new AutoValue_User(this.isRegistered(), this.name(), this.phone(), this.email(), this.birthYear(), identificationNumber, this.permanentResidence(), this.preferredLanguage(), this.isEmailPublic(), this.fcmToken(), this.notificationAreas(), this.contacts(), this.temporaryInfo(), this.intraOAuth(), this.medicalInfo());
    }

    /**
     * intraOAuth goes fourteenth and is handed over by reference; OAuthResponse has public mutable
     * fields, so this call does not shield the new User from later changes to that object.
     */
    @Override
    public final User withIntraOAuth(OAuthResponse intraOAuth) {
        return new AutoValue_User(this.isRegistered(), this.name(), this.phone(), this.email(), this.birthYear(), this.identificationNumber(), this.permanentResidence(), this.preferredLanguage(), this.isEmailPublic(), this.fcmToken(), this.notificationAreas(), this.contacts(), this.temporaryInfo(), intraOAuth, this.medicalInfo());
    }

    /**
     * isEmailPublic is ninth; email itself is carried over unchanged.
     */
    @Override
    public final User withIsEmailPublic(Boolean isEmailPublic) {
        return new AutoValue_User(this.isRegistered(), this.name(), this.phone(), this.email(), this.birthYear(), this.identificationNumber(), this.permanentResidence(), this.preferredLanguage(), isEmailPublic, this.fcmToken(), this.notificationAreas(), this.contacts(), this.temporaryInfo(), this.intraOAuth(), this.medicalInfo());
    }

    /**
     * isRegistered is the first slot.
     */
    @Override
    public final User withIsRegistered(Boolean isRegistered) {
        return new AutoValue_User(isRegistered, this.name(), this.phone(), this.email(), this.birthYear(), this.identificationNumber(), this.permanentResidence(), this.preferredLanguage(), this.isEmailPublic(), this.fcmToken(), this.notificationAreas(), this.contacts(), this.temporaryInfo(), this.intraOAuth(), this.medicalInfo());
    }

    /**
     * name is second; phone and email in slots three and four are carried over.
     */
    @Override
    public final User withName(String name) {
        return new AutoValue_User(this.isRegistered(), name, this.phone(), this.email(), this.birthYear(), this.identificationNumber(), this.permanentResidence(), this.preferredLanguage(), this.isEmailPublic(), this.fcmToken(), this.notificationAreas(), this.contacts(), this.temporaryInfo(), this.intraOAuth(), this.medicalInfo());
    }

    /**
     * The set is placed eleventh as given; this method neither copies it nor checks its integers.
     */
    @Override
    public final User withNotificationAreas(Set<Integer> notificationAreas) {
        return new AutoValue_User(this.isRegistered(), this.name(), this.phone(), this.email(), this.birthYear(), this.identificationNumber(), this.permanentResidence(), this.preferredLanguage(), this.isEmailPublic(), this.fcmToken(), notificationAreas, this.contacts(), this.temporaryInfo(), this.intraOAuth(), this.medicalInfo());
    }

    /**
     * phone is third, between name and email.
     */
    @Override
    public final User withPhone(String phone) {
        return new AutoValue_User(this.isRegistered(), this.name(), phone, this.email(), this.birthYear(), this.identificationNumber(), this.permanentResidence(), this.preferredLanguage(), this.isEmailPublic(), this.fcmToken(), this.notificationAreas(), this.contacts(), this.temporaryInfo(), this.intraOAuth(), this.medicalInfo());
    }

    /**
     * preferredLanguage is eighth; a null Language passes through as is, as in User.DEFAULT.
     */
    @Override
    public final User withPreferredLanguage(Language preferredLanguage) {
        return new AutoValue_User(this.isRegistered(), this.name(), this.phone(), this.email(), this.birthYear(), this.identificationNumber(), this.permanentResidence(), preferredLanguage, this.isEmailPublic(), this.fcmToken(), this.notificationAreas(), this.contacts(), this.temporaryInfo(), this.intraOAuth(), this.medicalInfo());
    }

    /**
     * temporaryInfo is thirteenth; its validity is not checked, so an expired TemporaryInfo is
     * kept until replaced.
     */
    @Override
    public final User withTemporaryInfo(TemporaryInfo temporaryInfo) {
        return new AutoValue_User(this.isRegistered(), this.name(), this.phone(), this.email(), this.birthYear(), this.identificationNumber(), this.permanentResidence(), this.preferredLanguage(), this.isEmailPublic(), this.fcmToken(), this.notificationAreas(), this.contacts(), temporaryInfo, this.intraOAuth(), this.medicalInfo());
    }
}
