package com.jalmetix.zachranka.core.data.model.response;

/**
 * Common contract for responses to network messages.
 */
public interface NetworkResponse {

  /**
   * Shows whether the response to the message was a success.
   * @return True if the response was OK.
   */
  boolean isResponseOk();
}
