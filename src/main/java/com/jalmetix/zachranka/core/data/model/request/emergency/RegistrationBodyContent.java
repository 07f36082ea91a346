/*
 * Builds the user part of a registration request from the dataset's user, its device language and
 * the default app region. The setters tidy each value before the XML serializer writes the
 * elements in the listed order.
 */
package com.jalmetix.zachranka.core.data.model.request.emergency;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

import app.dataset.UserLocationState;

import app.model3.AppRegion;

import app.text.TextCleaner;

/**
 * strict = false lets reading skip elements that are not mapped here. The three required elements
 * come first, followed by the two optional ones, which are left out when null.
 */
@Root(strict = false)
@Order(elements = {"userName", "lang", "appRegion", "userEmail", "userNid"})
public class RegistrationBodyContent {

    @Element
    private String userName;

    @Element
    private String lang;

    @Element
    private String appRegion;

    @Element(required = false)
    private String userEmail;

    @Element(required = false)
    private String userNid;

    public static RegistrationBodyContent init(final UserLocationState dataset) {
        return new RegistrationBodyContent()
                .withUserName(dataset.user().name())
                .withLang(dataset.device().getLanguage().getCode())
                .withAppRegion(AppRegion.getDefault().getCodeString())
                .withUserEmail(dataset.user().email())
                .withUserNid(dataset.user().identificationNumber());
    }

    public RegistrationBodyContent withAppRegion(String appRegion) {
        this.appRegion = appRegion;
        return this;
    }

    public RegistrationBodyContent withLang(String lang) {
        this.lang = lang;
        return this;
    }

    public RegistrationBodyContent withUserEmail(String userEmail) {
        // A null email, or one that cleans to an empty string, becomes null, so no userEmail
        // element is sent; otherwise the cleaned text is stored. clean runs twice, once for the
        // test and once for the stored value.
        this.userEmail = userEmail == null || TextCleaner.clean(userEmail).isEmpty() ? null : TextCleaner.clean(userEmail);
        return this;
    }

    public RegistrationBodyContent withUserName(String userName) {
        this.userName = TextCleaner.clean(userName);
        return this;
    }

    public RegistrationBodyContent withUserNid(String userNid) {
        // Unlike name and email, the id is not cleaned: only null and "" map to null, so a value
        // made only of spaces is still sent.
        this.userNid = userNid == null || userNid.isEmpty() ? null : userNid;
        return this;
    }
}
