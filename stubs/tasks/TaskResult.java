package tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a Play services task's state: completed once with a result or an exception, then
 * its listeners are told.
 */
public class TaskResult<T> {
    public final Object lock = new Object();
    public boolean complete;
    public T result;
    public Exception exception;
    public final Listeners listeners = new Listeners();

    public static class Listeners {
        public final List<Object> registered = new ArrayList<>();

        public void dispatch(TaskResult<?> task) {
            for (Object listener : registered) {
                if (task.exception == null && listener instanceof OnSuccessListener) {
                    ((OnSuccessListener) listener).onSuccess(task.result);
                } else if (task.exception != null && listener instanceof OnFailureListener) {
                    ((OnFailureListener) listener).onFailure(task.exception);
                }
            }
        }
    }
}
