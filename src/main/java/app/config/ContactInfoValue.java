package app.config;

/**
 * Concrete subclass that only forwards its sixteen arguments to NetworkConfigurationBase2.
 */
final class ContactInfoValue extends NetworkConfigurationBase2 {

	ContactInfoValue(String emergencyNumber, String policeNumber, String fireNumber, String helpNumber, String website, String email, String phone, String address, Integer nationalNumberLength, Integer shortNumberLength, String city, String countryName, Integer priorityLevel, String notes, Boolean isPrimary, Boolean isActive) {
		super(emergencyNumber, policeNumber, fireNumber, helpNumber, website, email, phone, address, nationalNumberLength, shortNumberLength, city, countryName, priorityLevel, notes, isPrimary, isActive);
	}
}
