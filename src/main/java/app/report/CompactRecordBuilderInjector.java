package app.report;

import app.format.SearchTextNormalizer;

public final class CompactRecordBuilderInjector implements dagger.MembersInjector<CompactRecordBuilder> {
    public static void injectDataSource(final CompactRecordBuilder w, final SearchTextNormalizer v) {
        w.dataSource = v;
    }
}
