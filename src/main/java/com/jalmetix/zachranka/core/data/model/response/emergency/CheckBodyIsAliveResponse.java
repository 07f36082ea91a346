/*
 * An empty element class; in a check-body response only its presence is mapped.
 */
package com.jalmetix.zachranka.core.data.model.response.emergency;

import org.simpleframework.xml.Root;

@Root
public class CheckBodyIsAliveResponse {

}
