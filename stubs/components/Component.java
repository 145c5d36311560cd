package components;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a Firebase component: the type it provides, its dependencies, its type (1 for a
 * set element) and the factory that makes its instance.
 */
public class Component<T> {
    public final Class<T> providedType;
    public final List<Dependency> dependencies;
    public final int type;
    public final ComponentFactory factory;

    Component(Builder<T> builder) {
        this.providedType = builder.providedType;
        this.dependencies = new ArrayList<>(builder.dependencies);
        this.type = builder.type;
        this.factory = builder.factory;
    }

    public static <T> Builder<T> builder(Class<T> type) {
        return new Builder<>(type);
    }

    public static class Builder<T> {
        public final Class<T> providedType;
        public final List<Dependency> dependencies = new ArrayList<>();
        public int type;
        public ComponentFactory factory;

        Builder(Class<T> providedType) {
            this.providedType = providedType;
        }

        /**
         * Firebase throws when a component depends on a type it provides itself; this stub adds
         * any dependency.
         */
        public Builder<T> add(Dependency dependency) {
            dependencies.add(dependency);
            return this;
        }

        public Component<T> build() {
            if (factory == null) {
                throw new IllegalStateException("Missing required property: factory.");
            }
            return new Component<>(this);
        }
    }
}
