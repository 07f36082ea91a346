/*
 * Wraps a registration in a SOAP Envelope: the root declares the soapenv and urn prefixes, and its
 * Body carries one registerUser element whose content RegistrationBody.init builds from the
 * dataset.
 */
package com.jalmetix.zachranka.core.data.model.request.emergency;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

import app.dataset.UserLocationState;

@Root(name = "Envelope")
@NamespaceList({
        @Namespace(reference="http://schemas.xmlsoap.org/soap/envelope/", prefix="soapenv"),
        @Namespace(reference="urn:cz:p4:zzs:dto:zachrankaapp", prefix="urn")
})
@Namespace(reference="http://schemas.xmlsoap.org/soap/envelope/", prefix="soapenv")
public class RegistrationEnvelope {

    // Without the Path, registerUser would sit directly under Envelope instead of inside
    // soapenv:Body.
    @Element(name = "registerUser")
    @Namespace(reference="urn:cz:p4:zzs:dto:zachrankaapp")
    @Path(value="soapenv:Body")
    private RegistrationBody body;

    public static RegistrationEnvelope init(final UserLocationState dataset) {
        return new RegistrationEnvelope().withBody(RegistrationBody.init(dataset));
    }

    public RegistrationEnvelope withBody(RegistrationBody body) {
        this.body = body;
        return this;
    }
}
