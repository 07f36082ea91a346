package app.component;

import android.content.Context;

import j6.c_2;
import j6.d_2;
import j6.q_2;

public class ComponentDefinitions {
    /**
     * Registers a fixed key/value pair as a LibraryDependency.
     */
    public static c_2<?> named(String key, String value) {
        return c_2.l(LibraryDependency.create(key,value), LibraryDependency.class);
    }

    /**
     * The value is computed lazily from the Context resolved when the component is built, not at
     * registration.
     */
    public static c_2<?> withContext(String key, ContextStringProvider<Context> provider) {
        return c_2.m(LibraryDependency.class)
                .b(q_2.k(Context.class))
                .f(m -> createWithContext(key, provider, m))
                .d();
    }

    private static LibraryDependency createWithContext(String key, ContextStringProvider<Context> provider, d_2 content) {
        return LibraryDependency.create(key,provider.provide(content.a(Context.class)));
    }

    public interface ContextStringProvider<T> {
        String provide(T value);
    }
}
