/*
 * Describes the SOAP request for a location update: an Envelope root that declares the soapenv and
 * urn prefixes, with a Body holding one updateLocation element. init builds that element with
 * MessageBody.init from the user's config, and the XML serializer reads the annotated field.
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
        @Namespace(reference="http://schemas.xmlsoap.org/soap/envelope/", prefix="soapenv"),
        @Namespace(reference="urn:cz:p4:zzs:dto:zachrankaapp", prefix="urn")
})
@Namespace(reference="http://schemas.xmlsoap.org/soap/envelope/", prefix="soapenv")
public class MessageEnvelope {

    // The Path places updateLocation inside soapenv:Body, and its namespace resolves to the urn
    // prefix declared on the root.
    @Element(name = "updateLocation")
    @Namespace(reference="urn:cz:p4:zzs:dto:zachrankaapp")
    @Path(value="soapenv:Body")
    private MessageBody body;

    public static MessageEnvelope init(final UserConfig user) {
        return new MessageEnvelope().withBody(MessageBody.init(user));
    }

    public MessageEnvelope withBody(MessageBody body) {
        this.body = body;
        return this;
    }
}
