package app.config;

/**
 * Concrete subclass that forwards each of its sixteen arguments to the field its getter reads.
 */
final class ContactInfoValue extends NetworkConfigurationBase2 {

	/**
	 * The arguments are handed on in a different order than received; keep the mapping by name
	 * when either list changes.
	 */
	ContactInfoValue(String emergencyNumber, String policeNumber, String fireNumber, String helpNumber, String website, String email, String phone, String address, Integer nationalNumberLength, Integer shortNumberLength, String city, String countryName, Integer priorityLevel, String notes, Boolean isPrimary, Boolean isActive) {
		super(helpNumber, phone, city, emergencyNumber, website, address, policeNumber, email, shortNumberLength, nationalNumberLength, fireNumber, countryName, priorityLevel, notes, isPrimary, isActive);
	}
}
