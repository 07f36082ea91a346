/*
 * Gives the single BLEEDING_NOSE step its fixed integer id, 7.
 */
package app.firstaid;

public enum FirstAidStep {
    BLEEDING_NOSE;

    public int getId() {
        switch (this) {
            case BLEEDING_NOSE:
                return 7;
            default:
                return -1;
        }
    }
}
