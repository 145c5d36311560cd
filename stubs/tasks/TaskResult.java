package tasks;

/**
 * Stand-in for a Play services task's state: completed once with a result or an exception. Nothing
 * here registers a listener, so there is no one to tell.
 */
public class TaskResult<T> {
    public final Object lock = new Object();
    public boolean complete;
    public T result;
    public Exception exception;
    public final Listeners listeners = new Listeners();

    public static class Listeners {
        public void dispatch(TaskResult<?> task) {
        }
    }
}
