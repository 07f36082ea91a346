/*
 * Concrete final RegionFlags type that the SMS adapter's read builds. It passes its six values
 * unchanged to SmsConfigurationBase2.
 */
package app.config;

final class SmsConfigurationValue extends SmsConfigurationBase2 {

	SmsConfigurationValue(String phoneNumberEmergency, String phoneNumberRegistration, String phoneNumberIntra, Integer encodingShift, Boolean isRegistrationAllowed, Boolean isEmergencyAllowed) {
		super(phoneNumberEmergency, phoneNumberRegistration, phoneNumberIntra, encodingShift, isRegistrationAllowed, isEmergencyAllowed);
	}
}
