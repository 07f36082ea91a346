/*
 * Static setters that assign the use case and router fields of AreaSelectionPresenter; because
 * those fields are package-private, the setters live in the same package.
 */
package app.area;

import app.items.SortedItemsProvider;
import app.model3.AppRegion;

import dagger.MembersInjector;

public final class AreaSelectionPresenterMembersInjector {

    public static void injectUseCase(AreaSelectionPresenter instance, SortedItemsProvider useCase) {
        instance.areasUseCase = useCase;
    }

    public static void injectRouter(AreaSelectionPresenter instance, AppRegion navigator) {
        instance.router = navigator;
    }
}
