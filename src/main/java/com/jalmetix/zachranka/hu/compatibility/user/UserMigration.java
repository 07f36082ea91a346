/*
 * Moves a user saved by older app versions in Hawk-style encrypted storage into the current user
 * store, then clears invalid values out of the stored user. migrateV1 and migrateV2 share one
 * path: read the encoded entry under the old user key, deserialize it into DataInfo, decrypt its
 * cipher text, convert the text into an old User type and copy each field into userStore. They
 * differ only in the old User and ContactPerson types and in how the language code is read.
 * validate then clears or drops values that fail the email, check-digit and phone rules. The three
 * fields are set by UserMigration_MembersInjector or UserMigration_Factory.
 */
package com.jalmetix.zachranka.hu.compatibility.user;

import android.content.Context;

import app.alerts.AppData;
import app.model3.Language2;
import app.validation.CheckDigitRule;
import app.validation.EmailFormatRule;

import com.jalmetix.zachranka.core.compatibility.hawk.AESEncryptionNative;
import com.jalmetix.zachranka.core.compatibility.hawk.DataInfo;
import com.jalmetix.zachranka.core.compatibility.hawk.GsonParser;
import com.jalmetix.zachranka.core.compatibility.hawk.HawkBuilder;
import com.jalmetix.zachranka.core.data.model.user.ContactPerson;
import com.jalmetix.zachranka.core.data.model.user.MedicalInfo;
import com.jalmetix.zachranka.core.data.model.user.TemporaryInfo;
import com.jalmetix.zachranka.core.data.model.user.User;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

import validation.DefaultValidationRules;

import validator.ValidationRule;

import timber.log.Timber;

public class UserMigration {

    /**
     * Used by every method: getUser gives the current user and each setter overwrites one field of
     * it.
     */
    AppData userStore;
    Gson gson;
    DefaultValidationRules validationRuleSet;

    public void migrateV1(Context context) {
        User user = userStore.getUser();
        // A new builder per call, with AES encryption and a Gson parser, supplies the storage,
        // serializer, decryption and converter for the old entry.
        HawkBuilder builder = new HawkBuilder(context)
                .setEncryption(new AESEncryptionNative())
                .setParser(new GsonParser(gson));

        // Runs only when a current user exists, is not registered and the old key is present;
        // otherwise the method does nothing.
        if (user != null && !user.isRegistered() && builder.getStorage().contains("com.jalmetix.zachranka.hu." + "data.model.user")) {
            String encodedObject = (String) builder.getStorage().get("com.jalmetix.zachranka.hu." + "data.model.user");
            if (encodedObject == null) return;
            DataInfo dataInfo = builder.getSerializer().deserialize(encodedObject);
            if (dataInfo == null) return;
            // Each step that yields null ends the migration without copying, and a decryption
            // exception is swallowed so it ends the migration the same way.
            String cipherText = null;
            try
            {
                cipherText = builder.getEncryption().decrypt("com.jalmetix.zachranka.hu." + "data.model.user", dataInfo.cipherText);
            }catch (Exception ignore){}
            if (cipherText == null) return;
            com.jalmetix.zachranka.core.compatibility.user.v7.User oldUser = null;
            try
            {
                oldUser = builder.getConverter().fromString(cipherText, dataInfo);
            }
            catch(Exception e)
            {
                // Retry with the generated AutoValue class as the stored type
                try
                {
                    dataInfo.keyClazz =  Class.forName("com.jalmetix.zachranka.core.compatibility.user.v7.AutoValue_User");
                    oldUser = builder.getConverter().fromString(cipherText, dataInfo);
                }catch (Exception e2)
                {
                    // Logs the first conversion failure; oldUser stays null and nothing is copied.
                    Timber.e(e);
                }
            }
            if (oldUser != null) {
                List<ContactPerson> contacts = new ArrayList<>();
                for (com.jalmetix.zachranka.core.compatibility.user.v7.ContactPerson contact : oldUser.contacts()) {
                    // Each old contact is rebuilt from its phone and name, a missing name replaced
                    // by the default contact's name, with null as the third value.
                    contacts.add(ContactPerson.create(contact.phone(), contact.name() != null ? contact.name() : ContactPerson.DEFAULT.name(), null));
                }
                userStore.setRegistered(oldUser.isRegistered());
                userStore.setName(oldUser.name());
                userStore.setPhone(oldUser.phone());
                userStore.setEmail(oldUser.email());
                userStore.setBirthYear(oldUser.birthYear());
                userStore.setIdentificationNumber(oldUser.identificationNumber());
                userStore.setPermanentResidence(oldUser.permanentResidence());
                // A stored language is mapped through its code with Language2.fromCodeOrDefault; a
                // missing one stays null.
                userStore.setPreferredLanguage(oldUser.preferredLanguage() != null ? Language2.fromCodeOrDefault(oldUser.preferredLanguage().getCode()) : null);
                userStore.setEmailPublic(oldUser.isEmailPublic());
                userStore.setFcmToken(oldUser.fcmToken());
                userStore.setNotificationAreas(oldUser.notificationAreas());
                userStore.setContacts(contacts);
                // Starts from the default medical info and overwrites each listed field with the
                // old value, so any MedicalInfo field not listed keeps its default.
                userStore.setMedicalInfo(MedicalInfo.DEFAULT
                        .withBlind(oldUser.medicalInfo().blind())
                        .withDeaf(oldUser.medicalInfo().deaf())
                        .withDiabetes(oldUser.medicalInfo().diabetes())
                        .withHeartIssues(oldUser.medicalInfo().heartIssues())
                        .withLungsIssues(oldUser.medicalInfo().lungsIssues())
                        .withOther(oldUser.medicalInfo().other())
                        .withSpeechIssues(oldUser.medicalInfo().speechIssues())
                );
                userStore.setTemporaryInfo(TemporaryInfo.DEFAULT
                        .withText(oldUser.temporaryInfo().text())
                        .withValidUntil(oldUser.temporaryInfo().validUntil())
                );
            }
        }
    }
    /**
     * Same steps under the same key as migrateV1, but converting into the v1 User type of this
     * package and reading the language code through toValue.
     */
    public void migrateV2(Context context) {
        User user = userStore.getUser();
        HawkBuilder builder = new HawkBuilder(context)
                .setEncryption(new AESEncryptionNative())
                .setParser(new GsonParser(gson));

        if (user != null && !user.isRegistered() && builder.getStorage().contains("com.jalmetix.zachranka.hu." + "data.model.user")) {
            String encodedObject = (String) builder.getStorage().get("com.jalmetix.zachranka.hu." + "data.model.user");
            if (encodedObject == null) return;
            DataInfo dataInfo = builder.getSerializer().deserialize(encodedObject);
            if (dataInfo == null) return;
            String cipherText = null;
            try
            {
                cipherText = builder.getEncryption().decrypt("com.jalmetix.zachranka.hu." + "data.model.user", dataInfo.cipherText);
            }catch (Exception ignore){}
            if (cipherText == null) return;
            com.jalmetix.zachranka.hu.compatibility.user.v1.User oldUser = null;
            try
            {
                oldUser = builder.getConverter().fromString(cipherText, dataInfo);
            }
            catch(Exception e)
            {
                // Retry with the generated AutoValue class as the stored type
                try
                {
                    dataInfo.keyClazz =  Class.forName("com.jalmetix.zachranka.hu.compatibility.user.v1.AutoValue_User");
                    oldUser = builder.getConverter().fromString(cipherText, dataInfo);
                }catch (Exception e2)
                {
                    Timber.e(e);
                }
            }
            if (oldUser != null) {
                List<ContactPerson> contacts = new ArrayList<>();
                for (com.jalmetix.zachranka.hu.compatibility.user.v1.ContactPerson contact : oldUser.contacts()) {
                    contacts.add(ContactPerson.create(contact.phone(), contact.name() != null ? contact.name() : ContactPerson.DEFAULT.name(), null));
                }
                userStore.setRegistered(oldUser.isRegistered());
                userStore.setName(oldUser.name());
                userStore.setPhone(oldUser.phone());
                userStore.setEmail(oldUser.email());
                userStore.setBirthYear(oldUser.birthYear());
                userStore.setIdentificationNumber(oldUser.identificationNumber());
                userStore.setPermanentResidence(oldUser.permanentResidence());
                userStore.setPreferredLanguage(oldUser.preferredLanguage() != null ? Language2.fromCodeOrDefault(oldUser.preferredLanguage().toValue()) : null);
                userStore.setEmailPublic(oldUser.isEmailPublic());
                userStore.setFcmToken(oldUser.fcmToken());
                userStore.setNotificationAreas(oldUser.notificationAreas());
                userStore.setContacts(contacts);
                userStore.setMedicalInfo(MedicalInfo.DEFAULT
                        .withBlind(oldUser.medicalInfo().blind())
                        .withDeaf(oldUser.medicalInfo().deaf())
                        .withDiabetes(oldUser.medicalInfo().diabetes())
                        .withHeartIssues(oldUser.medicalInfo().heartIssues())
                        .withLungsIssues(oldUser.medicalInfo().lungsIssues())
                        .withOther(oldUser.medicalInfo().other())
                        .withSpeechIssues(oldUser.medicalInfo().speechIssues())
                );
                userStore.setTemporaryInfo(TemporaryInfo.DEFAULT
                        .withText(oldUser.temporaryInfo().text())
                        .withValidUntil(oldUser.temporaryInfo().validUntil())
                );
            }
        }
    }

    /**
     * Checks the current user against the format rules and overwrites only fields that fail; valid
     * values are left as they are.
     */
    public void validate() {
        User user = userStore.getUser();

        EmailFormatRule emailFormatRule = new EmailFormatRule(null);
        // An invalid email is set to null; a null email is not checked at all.
        if (user.email() != null && !emailFormatRule.isValid(user.email())) userStore.setEmail(null);
        CheckDigitRule checkDigitRule = new CheckDigitRule(null);
        if (user.identificationNumber() != null && !checkDigitRule.isValid(user.identificationNumber())) userStore.setIdentificationNumber(null);

        // Contacts with an invalid phone are dropped, invalid e-mails are cleared
        List<ContactPerson> contacts = new ArrayList<>();
        // Built from the user read at the start and written back with one setContacts call, so
        // surviving contacts keep their order.
        for (ContactPerson contactPerson : user.contacts()) {
            boolean isValid = true;
            // A contact must pass every phone rule; the first failing rule stops the check and
            // skips the contact entirely, so one valid and one invalid contact leave a list of
            // one.
            for (ValidationRule phoneRule : validationRuleSet.phoneRules(false)) {
                if (!phoneRule.isValid(contactPerson.phone())) {
                    isValid = false;
                    break;
                }
            }
            if (!isValid) continue;
            if (contactPerson.email() != null && !emailFormatRule.isValid(contactPerson.email())) contacts.add(contactPerson.withEmail(null));
            else contacts.add(contactPerson);
        }
        userStore.setContacts(contacts);
    }
}
