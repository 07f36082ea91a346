/*
 * Injection provider for CompactRecordBuilder. Every get creates a fresh builder and sets its
 * dataSource from a new provider.get() call. newInstance on its own returns a builder whose
 * dataSource is still null.
 */
package app.report;

import app.format.SearchTextNormalizer;

public final class CompactRecordBuilderFactory implements javax.inject.Provider {
    private final javax.inject.Provider<SearchTextNormalizer> provider;

    public CompactRecordBuilderFactory(final javax.inject.Provider<SearchTextNormalizer> y) {
        this.provider = y;
    }

    public static CompactRecordBuilderFactory create(final javax.inject.Provider<SearchTextNormalizer> y) {
        return new CompactRecordBuilderFactory(y);
    }

    public static CompactRecordBuilder newInstance() {
        return new CompactRecordBuilder();
    }

    @Override
    public CompactRecordBuilder get() {
        CompactRecordBuilder instance = newInstance();
        CompactRecordBuilderInjector.injectDataSource(instance, provider.get());

        return instance;
    }
}
