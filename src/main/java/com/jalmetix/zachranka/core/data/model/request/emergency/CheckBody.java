/*
 * Builds the body of an isAlive check request, whose only content is a schemaVersion attribute.
 * CheckEnvelope embeds this body, and SimpleXML serializes it.
 */
package com.jalmetix.zachranka.core.data.model.request.emergency;

import app.config.ConfigurativeRules;

import app.dataset.UserConfig;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root
public class CheckBody
{
    @Attribute
    private String schemaVersion;

    /**
     * SimpleXML also uses this no-argument constructor. It seeds schemaVersion from the global
     * unrestricted configuration, so a body built without init still carries a value.
     */
    public CheckBody()
    {
        this.schemaVersion = ConfigurativeRules.unrestrictedConfiguration.network().getFireNumber();
    }

    /**
     * Replaces the constructor's global default with the value from this user's own route network
     * settings.
     */
    public static CheckBody init(final UserConfig config)
    {
        return new CheckBody()
                .withSchemaVersion(config.settings().buildRoute().network().getFireNumber());
    }

    public CheckBody withSchemaVersion(final String schemaVersion)
    {
        this.schemaVersion = schemaVersion;
        return this;
    }
}
