package components;

/** Stand-in for a Firebase component's dependency: a type, how many (1 required) and how injected. */
public class Dependency {
    public final Class<?> type;
    public final int required;
    public final int injection;

    public Dependency(Class<?> type, int required, int injection) {
        this.type = type;
        this.required = required;
        this.injection = injection;
    }
}
