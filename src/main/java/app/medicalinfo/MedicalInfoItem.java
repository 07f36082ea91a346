/*
 * Holds the integer identifier and gives items value semantics based on it alone. Equality and
 * hashing ignore the concrete class, so any two MedicalInfoItem2 objects with the same identifier
 * compare equal.
 */
package app.medicalinfo;

abstract class MedicalInfoItem extends MedicalInfoItem2{
    private final int identifier;

    MedicalInfoItem(int identifier) {
        this.identifier = identifier;
    }

    @Override
    public int identifier() {
        return identifier;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any MedicalInfoItem2, not only this class, and compares the identifiers only.
        if (o instanceof MedicalInfoItem2) {
            MedicalInfoItem2 that = (MedicalInfoItem2) o;
            return this.identifier == that.identifier();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Depends only on the identifier, matching equals; for identifier 2 this gives 1000003 ^ 2
        // = 1000001.
        return 1000003 ^ identifier;
    }

    @Override
    public String toString() {
        return "MedicalInfoItem{" +
                "identifier=" + identifier +
                "}";
    }
}
