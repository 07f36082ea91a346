package emergency;

/**
 * The emergency service an incident report asks for (the incident's "requestedEmergencyService").
 * Gson writes the constant's name.
 */
public enum EmergencyService {
    /**
     * Renaming a constant changes the value written in the report.
     */
    EMERGENCY_MEDICAL,
    FIRE,
    POLICE
}
