/*
 * Holds the registerUser payload: a schemaVersion attribute, then a header element, then a content
 * element, in the order the Order annotation fixes. init fills all three from one
 * UserLocationState, so the header and the content describe the same dataset.
 */
package com.jalmetix.zachranka.core.data.model.request.emergency;

import app.config.ConfigurativeRules;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

import app.dataset.UserLocationState;

@Order(elements = {"header", "body"})
@Root
public class RegistrationBody {

    // The field default reads the fire number from the unrestricted configuration. init replaces
    // it with the value from the dataset's own config, so the default stands only when the object
    // is built without init.
    @Attribute
    private String schemaVersion = ConfigurativeRules.unrestrictedConfiguration.network().getFireNumber();

    @Element
    private MessageBodyHeader header;

    @Element
    private RegistrationBodyContent body;

    public static RegistrationBody init(final UserLocationState dataset) {
        return new RegistrationBody()
                .withSchemaVersion(dataset.getConfig().network().getFireNumber())
                .withBodyHeader(MessageBodyHeader.init(dataset))
                .withBodyContent(RegistrationBodyContent.init(dataset));
    }

    public RegistrationBody withBodyContent(RegistrationBodyContent body) {
        this.body = body;
        return this;
    }

    public RegistrationBody withBodyHeader(MessageBodyHeader header) {
        this.header = header;
        return this;
    }

    public RegistrationBody withSchemaVersion(String schemaVersion) {
        this.schemaVersion = schemaVersion;
        return this;
    }
}
