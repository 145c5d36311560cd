package components;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the Firebase component runtime: values given to it, and components whose instances
 * it makes on first use. get answers the first of a type, setOf all of them.
 */
public class RestrictedContainer implements ComponentContainer {
    public final List<Object> values = new ArrayList<>();
    public final List<Component<?>> components = new ArrayList<>();
    private final List<Object> instances = new ArrayList<>();

    public RestrictedContainer(Object... values) {
        for (Object value : values) {
            this.values.add(value);
        }
    }

    public RestrictedContainer add(Component<?> component) {
        components.add(component);
        return this;
    }

    /**
     * Firebase makes each component's instance when that component is first requested; this makes
     * every pending component's instance on any lookup reaching here.
     */
    private synchronized List<Object> all() {
        if (instances.size() < components.size()) {
            for (int i = instances.size(); i < components.size(); i++) {
                instances.add(components.get(i).factory.createComponent(this));
            }
        }
        List<Object> all = new ArrayList<>(values);
        all.addAll(instances);
        return all;
    }

    @Override
    public <T> T get(Class<T> type) {
        for (Object value : values) {
            if (type.isInstance(value)) {
                return type.cast(value);
            }
        }
        for (Object value : all()) {
            if (type.isInstance(value)) {
                return type.cast(value);
            }
        }
        return null;
    }

    @Override
    public <T> Set<T> setOf(Class<T> type) {
        Set<T> set = new LinkedHashSet<>();
        for (Object value : all()) {
            if (type.isInstance(value)) {
                set.add(type.cast(value));
            }
        }
        return set;
    }
}
