/*
 * Sets the package-private dataSource field of a CompactRecordBuilder from outside the class.
 */
package app.report;

import app.format.SearchTextNormalizer;

public final class CompactRecordBuilderInjector {
    public static void injectDataSource(final CompactRecordBuilder w, final SearchTextNormalizer v) {
        w.dataSource = v;
    }
}
