/*
 * Type that VerificationActivateFragment casts the activity's component to before asking it for
 * its subcomponent.
 */
package com.jalmetix.zachranka.core.ui.verification;

public interface VerificationActivityComponent extends VerificationComponent {
}
