/*
 * Immutable holder of sixteen network settings (eleven strings, three Integers and two Booleans)
 * that implements the ContactInfo getters, each returning exactly one field. Getter and field
 * names differ, so the pairing is fixed only by the getter bodies, and equals relies on that same
 * pairing. The constructor refuses nulls, which lets equals and hashCode dereference every field
 * directly.
 */
package app.config;

abstract class NetworkConfigurationBase extends ContactInfo {
    /**
     * Read back through getHelpNumber; the next two fields come back through getPhone and getCity.
     */
    private final String emergencySharedSecret;
    private final String emergencyTestSharedSecret;
    private final String emergencyUnsecureSharedSecret;
    /**
     * The three host fields come back through getEmergencyNumber, getWebsite and getAddress, in
     * field order.
     */
    private final String emergencyServiceHost;
    private final String emergencyTestServiceHost;
    private final String emergencyUnsecureServiceHost;
    /**
     * The two path fields come back through getPoliceNumber and getEmail.
     */
    private final String emergencyServicePath;
    private final String emergencyTestServicePath;
    /**
     * The timeout comes back through getShortNumberLength and the activation timeout through
     * getNationalNumberLength; both are boxed Integers, compared with equals rather than ==.
     */
    private final Integer emergencyServiceTimeout;
    private final Integer emergencyServiceActivationTimeout;
    /**
     * Read back through getFireNumber.
     */
    private final String emergencyServiceVersion;
    /**
     * The three intra fields come back through getCountryName, getPriorityLevel and getNotes.
     */
    private final String intraServiceHost;
    private final Integer intraServiceTimeout;
    private final String intraServiceVersion;
    /**
     * The two flags come back through isPrimary and isActive as boxed Booleans.
     */
    private final Boolean isEmergencyAllowed;
    private final Boolean isUnsecureConnectionAllowed;

    /**
     * The parameters form long runs of the same type, so swapping two neighbours of one type still
     * compiles; each is null-checked in argument order, and the first null names itself in the
     * exception message.
     */
    NetworkConfigurationBase(String emergencySharedSecret, String emergencyTestSharedSecret, String emergencyUnsecureSharedSecret, String emergencyServiceHost, String emergencyTestServiceHost, String emergencyUnsecureServiceHost, String emergencyServicePath, String emergencyTestServicePath, Integer emergencyServiceTimeout, Integer emergencyServiceActivationTimeout, String emergencyServiceVersion, String intraServiceHost, Integer intraServiceTimeout, String intraServiceVersion, Boolean isEmergencyAllowed, Boolean isUnsecureConnectionAllowed) {
        if (emergencySharedSecret == null) {
            throw new NullPointerException("Null emergencySharedSecret");
        }
        this.emergencySharedSecret = emergencySharedSecret;
        if (emergencyTestSharedSecret == null) {
            throw new NullPointerException("Null emergencyTestSharedSecret");
        }
        this.emergencyTestSharedSecret = emergencyTestSharedSecret;
        if (emergencyUnsecureSharedSecret == null) {
            throw new NullPointerException("Null emergencyUnsecureSharedSecret");
        }
        this.emergencyUnsecureSharedSecret = emergencyUnsecureSharedSecret;
        if (emergencyServiceHost == null) {
            throw new NullPointerException("Null emergencyServiceHost");
        }
        this.emergencyServiceHost = emergencyServiceHost;
        if (emergencyTestServiceHost == null) {
            throw new NullPointerException("Null emergencyTestServiceHost");
        }
        this.emergencyTestServiceHost = emergencyTestServiceHost;
        if (emergencyUnsecureServiceHost == null) {
            throw new NullPointerException("Null emergencyUnsecureServiceHost");
        }
        this.emergencyUnsecureServiceHost = emergencyUnsecureServiceHost;
        if (emergencyServicePath == null) {
            throw new NullPointerException("Null emergencyServicePath");
        }
        this.emergencyServicePath = emergencyServicePath;
        if (emergencyTestServicePath == null) {
            throw new NullPointerException("Null emergencyTestServicePath");
        }
        this.emergencyTestServicePath = emergencyTestServicePath;
        if (emergencyServiceTimeout == null) {
            throw new NullPointerException("Null emergencyServiceTimeout");
        }
        this.emergencyServiceTimeout = emergencyServiceTimeout;
        if (emergencyServiceActivationTimeout == null) {
            throw new NullPointerException("Null emergencyServiceActivationTimeout");
        }
        this.emergencyServiceActivationTimeout = emergencyServiceActivationTimeout;
        if (emergencyServiceVersion == null) {
            throw new NullPointerException("Null emergencyServiceVersion");
        }
        this.emergencyServiceVersion = emergencyServiceVersion;
        if (intraServiceHost == null) {
            throw new NullPointerException("Null intraServiceHost");
        }
        this.intraServiceHost = intraServiceHost;
        if (intraServiceTimeout == null) {
            throw new NullPointerException("Null intraServiceTimeout");
        }
        this.intraServiceTimeout = intraServiceTimeout;
        if (intraServiceVersion == null) {
            throw new NullPointerException("Null intraServiceVersion");
        }
        this.intraServiceVersion = intraServiceVersion;
        if (isEmergencyAllowed == null) {
            throw new NullPointerException("Null isEmergencyAllowed");
        }
        this.isEmergencyAllowed = isEmergencyAllowed;
        if (isUnsecureConnectionAllowed == null) {
            throw new NullPointerException("Null isUnsecureConnectionAllowed");
        }
        this.isUnsecureConnectionAllowed = isUnsecureConnectionAllowed;
    }

    @Override // app.config.ContactInfo
    public Integer getNationalNumberLength() {
        return this.emergencyServiceActivationTimeout;
    }

    @Override // app.config.ContactInfo
    public String getEmergencyNumber() {
        return this.emergencyServiceHost;
    }

    @Override // app.config.ContactInfo
    public String getPoliceNumber() {
        return this.emergencyServicePath;
    }

    @Override // app.config.ContactInfo
    public Integer getShortNumberLength() {
        return this.emergencyServiceTimeout;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ContactInfo) {
            ContactInfo that = (ContactInfo) o;
            // Each field is compared with the getter that returns it in this class, so two
            // instances holding identical fields compare equal. If a getter is changed to return a
            // different field, the matching term here must change too, or an instance would no
            // longer equal another with the same values.
            return this.emergencySharedSecret.equals(that.getHelpNumber()) && this.emergencyTestSharedSecret.equals(that.getPhone()) && this.emergencyUnsecureSharedSecret.equals(that.getCity()) && this.emergencyServiceHost.equals(that.getEmergencyNumber()) && this.emergencyTestServiceHost.equals(that.getWebsite()) && this.emergencyUnsecureServiceHost.equals(that.getAddress()) && this.emergencyServicePath.equals(that.getPoliceNumber()) && this.emergencyTestServicePath.equals(that.getEmail()) && this.emergencyServiceTimeout.equals(that.getShortNumberLength()) && this.emergencyServiceActivationTimeout.equals(that.getNationalNumberLength()) && this.emergencyServiceVersion.equals(that.getFireNumber()) && this.intraServiceHost.equals(that.getCountryName()) && this.intraServiceTimeout.equals(that.getPriorityLevel()) && this.intraServiceVersion.equals(that.getNotes()) && this.isEmergencyAllowed.equals(that.isPrimary()) && this.isUnsecureConnectionAllowed.equals(that.isActive());
        }
        return false;
    }

    @Override // app.config.ContactInfo
    public String getFireNumber() {
        return this.emergencyServiceVersion;
    }

    @Override // app.config.ContactInfo
    public String getHelpNumber() {
        return this.emergencySharedSecret;
    }

    @Override // app.config.ContactInfo
    public String getWebsite() {
        return this.emergencyTestServiceHost;
    }

    @Override
    public int hashCode() {
        // Folds all sixteen hashes in the order equals uses them, XOR then multiply by 1000003
        // between fields, with int overflow wrapping; the Boolean flags contribute their standard
        // hashes, 1231 for true and 1237 for false.
        return ((((((((((((((((((((((((((((((this.emergencySharedSecret.hashCode() ^ 1000003) * 1000003) ^ this.emergencyTestSharedSecret.hashCode()) * 1000003) ^ this.emergencyUnsecureSharedSecret.hashCode()) * 1000003) ^ this.emergencyServiceHost.hashCode()) * 1000003) ^ this.emergencyTestServiceHost.hashCode()) * 1000003) ^ this.emergencyUnsecureServiceHost.hashCode()) * 1000003) ^ this.emergencyServicePath.hashCode()) * 1000003) ^ this.emergencyTestServicePath.hashCode()) * 1000003) ^ this.emergencyServiceTimeout.hashCode()) * 1000003) ^ this.emergencyServiceActivationTimeout.hashCode()) * 1000003) ^ this.emergencyServiceVersion.hashCode()) * 1000003) ^ this.intraServiceHost.hashCode()) * 1000003) ^ this.intraServiceTimeout.hashCode()) * 1000003) ^ this.intraServiceVersion.hashCode()) * 1000003) ^ this.isEmergencyAllowed.hashCode()) * 1000003) ^ this.isUnsecureConnectionAllowed.hashCode();
    }

    @Override // app.config.ContactInfo
    public String getEmail() {
        return this.emergencyTestServicePath;
    }

    @Override // app.config.ContactInfo
    public String getPhone() {
        return this.emergencyTestSharedSecret;
    }

    @Override // app.config.ContactInfo
    public String getAddress() {
        return this.emergencyUnsecureServiceHost;
    }

    @Override // app.config.ContactInfo
    public String getCity() {
        return this.emergencyUnsecureSharedSecret;
    }

    @Override // app.config.ContactInfo
    public String getCountryName() {
        return this.intraServiceHost;
    }

    @Override // app.config.ContactInfo
    public Integer getPriorityLevel() {
        return this.intraServiceTimeout;
    }

    @Override // app.config.ContactInfo
    public String getNotes() {
        return this.intraServiceVersion;
    }

    @Override // app.config.ContactInfo
    public Boolean isPrimary() {
        return this.isEmergencyAllowed;
    }

    @Override // app.config.ContactInfo
    public Boolean isActive() {
        return this.isUnsecureConnectionAllowed;
    }

    @Override
    public String toString() {
        // Lists all sixteen fields under their field names, in declaration order.
        return "NetworkConfiguration{emergencySharedSecret=" + this.emergencySharedSecret + ", emergencyTestSharedSecret=" + this.emergencyTestSharedSecret + ", emergencyUnsecureSharedSecret=" + this.emergencyUnsecureSharedSecret + ", emergencyServiceHost=" + this.emergencyServiceHost + ", emergencyTestServiceHost=" + this.emergencyTestServiceHost + ", emergencyUnsecureServiceHost=" + this.emergencyUnsecureServiceHost + ", emergencyServicePath=" + this.emergencyServicePath + ", emergencyTestServicePath=" + this.emergencyTestServicePath + ", emergencyServiceTimeout=" + this.emergencyServiceTimeout + ", emergencyServiceActivationTimeout=" + this.emergencyServiceActivationTimeout + ", emergencyServiceVersion=" + this.emergencyServiceVersion + ", intraServiceHost=" + this.intraServiceHost + ", intraServiceTimeout=" + this.intraServiceTimeout + ", intraServiceVersion=" + this.intraServiceVersion + ", isEmergencyAllowed=" + this.isEmergencyAllowed + ", isUnsecureConnectionAllowed=" + this.isUnsecureConnectionAllowed + "}";
    }
}
