/*
 * Wraps a CheckBody in a SOAP envelope for the isAlive check. The soapenv prefix is bound to the
 * standard SOAP envelope namespace, and the body is written as an isAlive element in the urn
 * namespace. init is the usual entry point and builds the whole tree from one UserConfig.
 */
package com.jalmetix.zachranka.core.data.model.request.emergency;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

import app.dataset.UserConfig;

@Root(name = "Envelope")
@NamespaceList({
        @Namespace(prefix = "soapenv", reference = "http://schemas.xmlsoap.org/soap/envelope/"),
        @Namespace(prefix = "urn", reference = "urn:cz:p4:zzs:dto:zachrankaapp")
})
@Namespace(prefix = "soapenv", reference = "http://schemas.xmlsoap.org/soap/envelope/")
public class CheckEnvelope
{
    // The @Path places isAlive inside a soapenv:Body wrapper element, so no separate Java class is
    // needed for the Body element.
    @Path("soapenv:Body")
    @Namespace(reference = "urn:cz:p4:zzs:dto:zachrankaapp")
    @Element(name = "isAlive")
    private CheckBody body;

    public CheckEnvelope()
    {
    }

    public static CheckEnvelope init(final UserConfig config)
    {
        return new CheckEnvelope()
                .withBody(CheckBody.init(config));
    }

    public CheckEnvelope withBody(final CheckBody body)
    {
        this.body = body;
        return this;
    }
}
