/*
 * Builds component-framework registrations that each add one LibraryDependency key/value to a
 * shared set, which ComponentVersions later joins into a version string.
 */
package app.component;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

public class ComponentDefinitions {
    public static Component<?> named(String key, String value) {
        return Component.intoSet(LibraryDependency.create(key,value), LibraryDependency.class);
    }

    /**
     * The value is computed inside the factory, so the Context is fetched when the framework
     * creates the component.
     */
    public static Component<?> withContext(String key, ContextStringProvider<Context> provider) {
        return Component.intoSetBuilder(LibraryDependency.class)
                .add(Dependency.required(Context.class))
                .factory(m -> createWithContext(key, provider, m))
                .build();
    }

    /**
     * The container supplies the Context declared as required above.
     */
    private static LibraryDependency createWithContext(String key, ContextStringProvider<Context> provider, ComponentContainer content) {
        return LibraryDependency.create(key,provider.provide(content.get(Context.class)));
    }

    public interface ContextStringProvider<T> {
        String provide(T value);
    }
}
