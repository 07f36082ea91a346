package app.report;

import app.format.SearchTextNormalizer;

/**
 * Builds a new record builder per call and fills its normalizer from the provider.
 */
public final class PatientRecordBuilderFactory implements dh.a_2 {
    private final dh.a_2<SearchTextNormalizer> provider;

    public PatientRecordBuilderFactory(final dh.a_2<SearchTextNormalizer> y) {
        this.provider = y;
    }

    public static PatientRecordBuilderFactory create(final dh.a_2<SearchTextNormalizer> y) {
        return new PatientRecordBuilderFactory(y);
    }

    public static PatientRecordBuilder newInstance() {
        return new PatientRecordBuilder();
    }

    @Override
    public PatientRecordBuilder get() {
        PatientRecordBuilder instance = newInstance();
        // Must run before the builder is used, since buildRecord calls methods on dataSource.
        PatientRecordBuilderInjector.injectDataSource(instance, provider.get());

        return instance;
    }
}
