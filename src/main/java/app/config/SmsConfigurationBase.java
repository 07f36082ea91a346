/*
 * Immutable holder of three phone-number strings, an Integer and two flags, exposed through the
 * RegionFlags getters, each of which returns one field. The constructor refuses nulls, and equals,
 * hashCode and toString cover all six fields.
 */
package app.config;

abstract class SmsConfigurationBase extends RegionFlags {
    /**
     * phoneNumberEmergency comes back through getTitle, phoneNumberRegistration through getLink
     * and phoneNumberIntra through getSubtitle.
     */
    private final String phoneNumberEmergency;
    private final String phoneNumberRegistration;
    private final String phoneNumberIntra;
    /**
     * encodingShift comes back through getPriority, isRegistrationAllowed through isEnabled and
     * isEmergencyAllowed through isVisible.
     */
    private final Integer encodingShift;
    private final Boolean isRegistrationAllowed;
    private final Boolean isEmergencyAllowed;

    /**
     * Each argument is checked in order, so the first null decides which field the exception
     * message names.
     */
    SmsConfigurationBase(String phoneNumberEmergency, String phoneNumberRegistration, String phoneNumberIntra, Integer encodingShift, Boolean isRegistrationAllowed, Boolean isEmergencyAllowed) {
        if (phoneNumberEmergency == null) {
            throw new NullPointerException("Null phoneNumberEmergency");
        }
        this.phoneNumberEmergency = phoneNumberEmergency;
        if (phoneNumberRegistration == null) {
            throw new NullPointerException("Null phoneNumberRegistration");
        }
        this.phoneNumberRegistration = phoneNumberRegistration;
        if (phoneNumberIntra == null) {
            throw new NullPointerException("Null phoneNumberIntra");
        }
        this.phoneNumberIntra = phoneNumberIntra;
        if (encodingShift == null) {
            throw new NullPointerException("Null encodingShift");
        }
        this.encodingShift = encodingShift;
        if (isRegistrationAllowed == null) {
            throw new NullPointerException("Null isRegistrationAllowed");
        }
        this.isRegistrationAllowed = isRegistrationAllowed;
        if (isEmergencyAllowed == null) {
            throw new NullPointerException("Null isEmergencyAllowed");
        }
        this.isEmergencyAllowed = isEmergencyAllowed;
    }

    @Override // app.config.RegionFlags
    public Integer getPriority() {
        return this.encodingShift;
    }

    @Override // app.config.RegionFlags
    public Boolean isVisible() {
        return this.isEmergencyAllowed;
    }

    @Override // app.config.RegionFlags
    public Boolean isEnabled() {
        return this.isRegistrationAllowed;
    }

    @Override // app.config.RegionFlags
    public String getTitle() {
        return this.phoneNumberEmergency;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RegionFlags) {
            RegionFlags that = (RegionFlags) o;
            // Uses the same field-to-getter pairing as the getters, so two instances with equal
            // fields compare equal; changing which field a getter returns needs the matching
            // change in this expression.
            return this.phoneNumberEmergency.equals(that.getTitle()) && this.phoneNumberRegistration.equals(that.getLink()) && this.phoneNumberIntra.equals(that.getSubtitle()) && this.encodingShift.equals(that.getPriority()) && this.isRegistrationAllowed.equals(that.isEnabled()) && this.isEmergencyAllowed.equals(that.isVisible());
        }
        return false;
    }

    @Override // app.config.RegionFlags
    public String getSubtitle() {
        return this.phoneNumberIntra;
    }

    @Override // app.config.RegionFlags
    public String getLink() {
        return this.phoneNumberRegistration;
    }

    @Override
    public int hashCode() {
        // Same 1000003 fold as the other config holders, in constructor order; with both flags
        // true, each of the last two steps XORs in 1231, the standard hash of Boolean true.
        return ((((((((((this.phoneNumberEmergency.hashCode() ^ 1000003) * 1000003) ^ this.phoneNumberRegistration.hashCode()) * 1000003) ^ this.phoneNumberIntra.hashCode()) * 1000003) ^ this.encodingShift.hashCode()) * 1000003) ^ this.isRegistrationAllowed.hashCode()) * 1000003) ^ this.isEmergencyAllowed.hashCode();
    }

    @Override
    public String toString() {
        return "SmsConfiguration{phoneNumberEmergency=" + this.phoneNumberEmergency + ", phoneNumberRegistration=" + this.phoneNumberRegistration + ", phoneNumberIntra=" + this.phoneNumberIntra + ", encodingShift=" + this.encodingShift + ", isRegistrationAllowed=" + this.isRegistrationAllowed + ", isEmergencyAllowed=" + this.isEmergencyAllowed + "}";
    }
}
