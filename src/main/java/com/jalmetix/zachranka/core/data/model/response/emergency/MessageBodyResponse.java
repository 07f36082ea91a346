/*
 * Simple XML mapping of a message-body reply. Unknown content is ignored, and okResponse stays
 * null when its namespaced element is absent.
 */
package com.jalmetix.zachranka.core.data.model.response.emergency;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class MessageBodyResponse {
  @Element(required = false)
  @Namespace(reference = "urn:cz:p4:zzs:dto:zachrankaapp")
  public MessageBodyOkResponse okResponse;
}
