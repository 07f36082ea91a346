package app.report;

import app.format.SearchTextNormalizer;

public final class CompactRecordBuilderFactory implements dh.a_2 {
    private final dh.a_2<SearchTextNormalizer> provider;

    public CompactRecordBuilderFactory(final dh.a_2<SearchTextNormalizer> y) {
        this.provider = y;
    }

    public static CompactRecordBuilderFactory create(final dh.a_2<SearchTextNormalizer> y) {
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
