/*
 * Lists nine first aid topics and maps each one to a string key through the switch in getTypeKey.
 * Every key starts with FIRSTAID_TYPE_ and ends with its own suffix.
 */
package app.firstaid;

public enum FirstAidTopic {
    UNCONSCIOUSNESS,
    CHOKING,
    BLEEDING,
    BURNS,
    ELECTRIC_INJURIES,
    INJURY,
    POISONING,
    SERIOUS_ILLNESSES,
    HYPOTHERMIA;

    public String getTypeKey() {
        switch (this) {
            case UNCONSCIOUSNESS:
                return "FIRSTAID_TYPE_BEZVEDOMI";
            case CHOKING:
                return "FIRSTAID_TYPE_DUSENI";
            case BLEEDING:
                return "FIRSTAID_TYPE_KRVACENI";
            case BURNS:
                return "FIRSTAID_TYPE_POPALENINY";
            case ELECTRIC_INJURIES:
                return "FIRSTAID_TYPE_ELPROUD";
            case INJURY:
                return "FIRSTAID_TYPE_URAZ";
            case POISONING:
                return "FIRSTAID_TYPE_OTRAVA";
            case SERIOUS_ILLNESSES:
                return "FIRSTAID_TYPE_ZAVAZONEMOCNENI";
            case HYPOTHERMIA:
                return "FIRSTAID_TYPE_PODCHLAZENI";
            // Every constant above has a case, so null comes back only if a constant is added
            // without one.
            default:
                return null;
        }
    }
}
