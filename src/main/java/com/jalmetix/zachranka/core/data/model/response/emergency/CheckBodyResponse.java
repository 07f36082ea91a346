/*
 * Simple XML mapping of a check-body reply. Unknown content is ignored, and the single namespaced
 * child may be absent, leaving the field null.
 */
package com.jalmetix.zachranka.core.data.model.response.emergency;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class CheckBodyResponse {
  @Element(required = false)
  @Namespace(reference = "urn:cz:p4:zzs:dto:zachrankaapp")
  public CheckBodyIsAliveResponse isAliveResponse;
}
