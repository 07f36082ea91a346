/*
 * Injection provider for PatientRecordBuilder. Every get creates a fresh builder and sets its
 * dataSource from a new provider.get() call. newInstance on its own returns a builder whose
 * dataSource is still null.
 */
package app.report;

import app.format.SearchTextNormalizer;

public final class PatientRecordBuilderFactory implements javax.inject.Provider {
    private final javax.inject.Provider<SearchTextNormalizer> provider;

    public PatientRecordBuilderFactory(final javax.inject.Provider<SearchTextNormalizer> y) {
        this.provider = y;
    }

    public static PatientRecordBuilderFactory create(final javax.inject.Provider<SearchTextNormalizer> y) {
        return new PatientRecordBuilderFactory(y);
    }

    public static PatientRecordBuilder newInstance() {
        return new PatientRecordBuilder();
    }

    @Override
    public PatientRecordBuilder get() {
        PatientRecordBuilder instance = newInstance();
        PatientRecordBuilderInjector.injectDataSource(instance, provider.get());

        return instance;
    }
}
