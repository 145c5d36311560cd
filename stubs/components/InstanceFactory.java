package components;

/** Stand-in for the Firebase factory that hands out one instance made beforehand. */
public class InstanceFactory implements ComponentFactory {
    public final Object instance;
    public final int kind;

    public InstanceFactory(Object instance, int kind) {
        this.instance = instance;
        this.kind = kind;
    }

    @Override
    public Object createComponent(ComponentContainer container) {
        return instance;
    }
}
