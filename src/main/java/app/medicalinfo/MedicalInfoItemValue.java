/*
 * Concrete final item class created by of() and by the JSON adapter.
 */
package app.medicalinfo;

final class MedicalInfoItemValue extends MedicalInfoItemBase {
    MedicalInfoItemValue(int identifier) {
        super(identifier);
    }
}
