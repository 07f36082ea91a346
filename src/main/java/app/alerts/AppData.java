/*
 * Keeps the app's one user record as JSON in the preferences under a single key, with a parsed
 * copy held in memory. getUser reads and parses the JSON only on its first call, and setUser
 * writes both the copy and the JSON. Each field setter reads the current user, builds a copy with
 * one value changed through its with-method and hands that copy to setUser. The code-requested
 * flag is kept under its own key, apart from the user JSON.
 */
package app.alerts;

import com.google.gson.Gson;
import com.jalmetix.zachranka.core.data.model.user.ContactPerson;
import com.jalmetix.zachranka.core.data.model.user.MedicalInfo;
import com.jalmetix.zachranka.core.data.model.user.OAuthResponse;
import com.jalmetix.zachranka.core.data.model.user.TemporaryInfo;
import com.jalmetix.zachranka.core.data.model.user.User;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import app.model3.Language2;

import preferences.AppPreferences;

/**
 * The user of this installation. Every setter replaces the stored user with a copy that has the
 * one value changed; before anything is stored the user is User.DEFAULT.
 */
@Singleton
public class AppData {

    /**
     * Preferences key under which the whole user is kept as one JSON string.
     */
    private static final String USER_KEY = "com.jalmetix.zachranka.hu.data.model.user";
    private static final String CODE_REQUESTED_KEY = "com.jalmetix.zachranka.hu.verification.codeRequested";

    private final AppPreferences preferences;
    private final Gson gson;

    /**
     * Null until the first getUser call; after that, reads never touch the preferences again.
     */
    private User user;

    @Inject
    public AppData(AppPreferences preferences, Gson gson) {
        this.preferences = preferences;
        this.gson = gson;
    }

    public synchronized User getUser() {
        if (user == null) {
            String json = preferences.get(USER_KEY);
            // With no stored JSON the user is User.DEFAULT, but nothing is written, so the
            // preferences stay empty until a setter runs.
            user = json != null ? gson.fromJson(json, User.class) : User.DEFAULT;
        }
        return user;
    }

    public synchronized void setUser(User newUser) {
        // The copy is updated before the JSON is written, so a later getUser returns this user
        // without parsing it again.
        user = newUser;
        preferences.put(USER_KEY, gson.toJson(newUser, User.class));
    }

    /**
     * True once the phone number is verified and the user registered.
     */
    public boolean isLoggedIn() {
        // isRegistered returns a Boolean; comparing with TRUE makes both null and false count as
        // not logged in.
        return Boolean.TRUE.equals(getUser().isRegistered());
    }

    /**
     * Video chat is offered to registered users only.
     */
    public boolean isVideoChatAvailable() {
        return isLoggedIn();
    }

    public void setRegistered(Boolean registered) {
        setUser(getUser().withIsRegistered(registered));
    }

    public void setName(String name) {
        setUser(getUser().withName(name));
    }

    /**
     * The method's lock is the same one getUser and setUser take, and Java locks are reentrant, so
     * those nested calls do not block.
     */
    public synchronized void setPhone(String phone) {
        setUser(getUser().withPhone(phone));
    }

    public void setEmail(String email) {
        setUser(getUser().withEmail(email));
    }

    public void setEmailPublic(Boolean emailPublic) {
        setUser(getUser().withIsEmailPublic(emailPublic));
    }

    public void setBirthYear(Integer birthYear) {
        setUser(getUser().withBirthYear(birthYear));
    }

    public void setWeight(Integer weight) {
        setUser(getUser().withWeight(weight));
    }

    public void setHeight(Integer height) {
        setUser(getUser().withHeight(height));
    }

    public void setIdentificationNumber(String identificationNumber) {
        setUser(getUser().withIdentificationNumber(identificationNumber));
    }

    public void setPermanentResidence(String permanentResidence) {
        setUser(getUser().withPermanentResidence(permanentResidence));
    }

    public void setPreferredLanguage(Language2 language) {
        setUser(getUser().withPreferredLanguage(language));
    }

    public void setFcmToken(String fcmToken) {
        setUser(getUser().withFcmToken(fcmToken));
    }

    public void setNotificationAreas(Set<Integer> notificationAreas) {
        setUser(getUser().withNotificationAreas(notificationAreas));
    }

    public void setContacts(List<ContactPerson> contacts) {
        setUser(getUser().withContacts(contacts));
    }

    public void setMedicalInfo(MedicalInfo medicalInfo) {
        setUser(getUser().withMedicalInfo(medicalInfo));
    }

    public void setTemporaryInfo(TemporaryInfo temporaryInfo) {
        setUser(getUser().withTemporaryInfo(temporaryInfo));
    }

    public void setOAuthResponse(OAuthResponse oAuthResponse) {
        setUser(getUser().withIntraOAuth(oAuthResponse));
    }

    /**
     * Marks that a verification code was asked for by SMS and not yet used.
     */
    public void setCodeRequested(boolean codeRequested) {
        // Written under a key of its own, so storing the user JSON neither keeps nor clears this
        // flag.
        preferences.put(CODE_REQUESTED_KEY, codeRequested);
    }
}
