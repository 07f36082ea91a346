package app.report;

import app.format.SearchTextNormalizer;

public final class PatientRecordBuilderInjector implements ve.a_2<PatientRecordBuilder> {
    /**
     * Sets the package-level field directly.
     */
    public static void injectDataSource(final PatientRecordBuilder w, final SearchTextNormalizer v) {
        w.dataSource = v;
    }
}
