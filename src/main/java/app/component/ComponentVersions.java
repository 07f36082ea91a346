/*
 * Joins every registered LibraryDependency into one space-separated "key/value" string and exposes
 * it as VersionInfo. The registered set is formatted once, in the constructor. The ComponentState
 * dependencies are formatted again on every describe call, so entries added there later still
 * appear.
 */
package app.component;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class ComponentVersions implements VersionInfo {
    private final String dependencyList;
    private final ComponentState config;

    ComponentVersions(Set<LibraryDependency> items, ComponentState config) {
        dependencyList = formatDependencies(items);
        this.config = config;
    }

    /**
     * The VersionInfo component depends on the whole set of LibraryDependency registrations and
     * builds its instance from them.
     */
    public static Component<VersionInfo> createComponent() {
        return Component.builder(VersionInfo.class)
                .add(Dependency.setOf(LibraryDependency.class))
                .factory(m -> create(m))
                .build();
    }

    private static VersionInfo create(ComponentContainer m) {
        return new ComponentVersions(
                m.setOf(LibraryDependency.class),
                ComponentState.getInstance());
    }

    // Joins the entries as "key/value" pairs separated by spaces.
    private static String formatDependencies(Set<LibraryDependency> items) {
        // For entries (a,1) and (b,2) the loop yields "a/1 b/2"; an empty set yields "". Order
        // follows the set's iterator.
        StringBuilder dependency = new StringBuilder();
        Iterator<LibraryDependency> iterator = items.iterator();
        while (iterator.hasNext()) {
            LibraryDependency item = iterator.next();
            dependency.append(item.getKey());
            dependency.append('/');
            dependency.append(item.getValue());
            // Adds a separator only between entries, so there is no trailing space.
            if (iterator.hasNext()) dependency.append(' ');
        }
        return dependency.toString();
    }

    @Override
    public String describe() {
        // With no extra dependencies the cached string is returned unchanged; otherwise a space
        // and the formatted extras are appended, e.g. "a/1 c/3".
        if (config.getDependencies().isEmpty()) return dependencyList;
        else
            return dependencyList + " " + formatDependencies(config.getDependencies());
    }
}
