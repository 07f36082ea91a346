/*
 * Exposes a description resource as a boxed Integer, which may be null.
 */
package app.poi.model;

public interface DescriptionHolder {

    Integer descriptionRes();
}
