package app.report;

import app.format.SearchTextNormalizer;

public final class CompactRecordBuilderInjector implements ve.a_2<CompactRecordBuilder> {
    public static void injectDataSource(final CompactRecordBuilder w, final SearchTextNormalizer v) {
        w.dataSource = v;
    }
}
