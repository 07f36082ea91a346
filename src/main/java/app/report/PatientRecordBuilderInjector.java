/*
 * Sets the package-private dataSource field of a PatientRecordBuilder from outside the class.
 */
package app.report;

import app.format.SearchTextNormalizer;

public final class PatientRecordBuilderInjector {
    public static void injectDataSource(final PatientRecordBuilder w, final SearchTextNormalizer v) {
        w.dataSource = v;
    }
}
