/*
 * Rewrites the component list of a Firebase ComponentRegistrar so that each named component's
 * factory runs between TraceScope.begin and TraceScope.end. Components without a name, and the
 * order of the list, pass through unchanged.
 */
package app.trace;

import com.google.firebase.components.ComponentRegistrar;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

public class TracedComponentRegistrar implements ComponentRegistrarProcessor {

    public TracedComponentRegistrar() {
    }

    private static Object wrapInTrace(String str, Component component, ComponentContainer componentContainer) {
        try {
            TraceScope.begin(str);
            // The finally block ends the trace section even when the factory throws, so begin and
            // end stay paired.
            return component.getFactory().create(componentContainer);
        } finally {
            TraceScope.end();
        }
    }

    @Override
    public List<Component<?>> processRegistrar(ComponentRegistrar registrar) {
        final ArrayList<Component<?>> list = new ArrayList<>();
        for (Component<?> component : registrar.getComponents()) {
            String str = component.getName();
            if (str != null) {
                // Named components get a factory that runs inside a trace section.
                final String str2 = str;
                final Component component2 = component;
                // withFactory yields a new component, while the lambda captures the original one,
                // whose factory wrapInTrace calls, so the wrapper never calls itself.
                component = component2.withFactory(componentContainer -> wrapInTrace(str2, component2, componentContainer));
            }
            list.add(component);
        }
        return list;
    }
}
