package components;

/** Stand-in for a Firebase registrar's creator of a component instance. */
public interface ComponentCreator {
    Object create(ComponentContainer container);
}
