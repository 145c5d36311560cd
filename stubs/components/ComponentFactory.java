package components;

/** Stand-in for the Firebase component factory: makes a component's instance from the container. */
public interface ComponentFactory {
    Object createComponent(ComponentContainer container);
}
