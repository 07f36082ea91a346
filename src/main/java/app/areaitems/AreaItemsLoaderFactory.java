/*
 * Supplies AreaItemsLoader instances for injection: get and newLoader build a fresh loader on each
 * call, while create returns one shared factory held in a lazily initialized holder class.
 */
package app.areaitems;

public final class AreaItemsLoaderFactory implements javax.inject.Provider<AreaItemsLoader> {
    @Override
    public AreaItemsLoader get() {
        return newLoader();
    }

    public static AreaItemsLoaderFactory create() {
        return AreaItemsLoaderFactoryHolder.INSTANCE;
    }

    public static AreaItemsLoader newLoader() {
        return new AreaItemsLoader();
    }

    private static final class AreaItemsLoaderFactoryHolder {
        private static final AreaItemsLoaderFactory INSTANCE = new AreaItemsLoaderFactory();
    }
}
