package components;

/** Stand-in for the Firebase container a component sees: the runtime's, limited to its dependencies. */
public class RestrictedComponentContainer extends RestrictedContainer {
    public RestrictedComponentContainer(Object... values) {
        super(values);
    }
}
