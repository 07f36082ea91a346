/*
 * Supplies a single shared provider whose get returns a new, unconfigured SelectableItemsLoader on
 * each call.
 */
package areaselection;

import javax.inject.Provider;

public final class SelectableItemsProvider implements Provider
{
    private static final class SingletonHolder
    {
        static SelectableItemsProvider getInstance()
        {
            return INSTANCE;
        }

        /**
         * The holder class is initialised on the first getInstance call, which creates the
         * instance lazily once.
         */
        private static final SelectableItemsProvider INSTANCE = new SelectableItemsProvider();
    }

    public static SelectableItemsProvider getInstance()
    {
        return SingletonHolder.getInstance();
    }

    public static SelectableItemsLoader createTask()
    {
        return new SelectableItemsLoader();
    }

    /**
     * Creates a new loader.
     *
     * @return A new instance of the selectable items loader.
     */
    @Override
    public SelectableItemsLoader get()
    {
        // No language is selected on the returned loader until withSelected is called.
        return createTask();
    }
}
