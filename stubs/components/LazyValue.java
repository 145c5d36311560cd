package components;

import providers.ValueProvider;

/** Stand-in for the Firebase lazy value: the supplier runs once, on the first get. */
public class LazyValue<T> implements ValueProvider<T> {
    private ValueProvider<T> supplier;
    private volatile T value;

    public LazyValue(ValueProvider<T> supplier) {
        this.supplier = supplier;
    }

    @Override
    public T get() {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = supplier.get();
                    supplier = null;
                }
            }
        }
        return value;
    }
}
