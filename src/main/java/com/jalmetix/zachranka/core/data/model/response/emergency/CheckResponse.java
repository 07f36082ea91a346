package com.jalmetix.zachranka.core.data.model.response.emergency;

import com.jalmetix.zachranka.core.data.model.response.NetworkResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * SOAP envelope answering the liveness check; its Body carries the isAlive response.
 */
@Root(name = "Envelope", strict = false)
public class CheckResponse implements NetworkResponse {
  /**
   * Not required, so an envelope without a Body still parses, with body null; isResponseOk then
   * returns false.
   */
  @Element(name = "Body", required = false)
  @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/")
  public CheckBodyResponse body;

  /**
   * The service is alive when the body holds an isAlive response.
   */
  @Override
  public boolean isResponseOk() {
    return body != null && body.isAliveResponse != null;
  }
}
