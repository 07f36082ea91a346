package com.jalmetix.zachranka.core.data.model.response.emergency;

import com.jalmetix.zachranka.core.data.model.response.NetworkResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * SOAP envelope answering a message or a registration; its Body carries the ok response.
 */
@Root(name = "Envelope", strict = false)
public class MessageResponse implements NetworkResponse {
  /**
   * Not required, so an envelope without a Body still parses, with body null; isResponseOk then
   * returns false.
   */
  @Element(name = "Body", required = false)
  @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/")
  public MessageBodyResponse body;

  /**
   * The message was accepted when the body holds an ok response.
   */
  @Override
  public boolean isResponseOk() {
    return body != null && body.okResponse != null;
  }
}
