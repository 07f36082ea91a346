/*
 * Holds one emergency message: a header with phone and send time, then the content block, plus a
 * schemaVersion attribute. init builds both children and the attribute from the same UserConfig.
 * @Order fixes header before body in the XML, whatever the field order is.
 */
package com.jalmetix.zachranka.core.data.model.request.emergency;

import app.config.ConfigurativeRules;

import app.dataset.UserConfig;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root
@Order(elements = {"header", "body"})
public class MessageBody
{
    @Element
    private MessageBodyHeader header;

    @Element
    private MessageBodyContent body;

    @Attribute
    private String schemaVersion;

    // Seeds schemaVersion from the global configuration. init overwrites it with the
    // route-specific value before attaching the header and content.
    public MessageBody()
    {
        this.schemaVersion = ConfigurativeRules.unrestrictedConfiguration.network().getFireNumber();
    }

    public static MessageBody init(final UserConfig config)
    {
        return new MessageBody()
                .withSchemaVersion(config.settings().buildRoute().network().getFireNumber())
                .withBodyHeader(MessageBodyHeader.init(config))
                .withBodyContent(MessageBodyContent.init(config));
    }

    public MessageBody withBodyContent(final MessageBodyContent body)
    {
        this.body = body;
        return this;
    }

    public MessageBody withBodyHeader(final MessageBodyHeader header)
    {
        this.header = header;
        return this;
    }

    public MessageBody withSchemaVersion(final String schemaVersion)
    {
        this.schemaVersion = schemaVersion;
        return this;
    }
}
