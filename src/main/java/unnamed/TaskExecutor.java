/*
 * Wraps each Callable in a FutureResult, passes it to the executor and returns it at once. An
 * exception thrown by the task surfaces from get as an ExecutionException.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

// Runs tasks on the executor it is given.
public final class TaskExecutor
{
    private final Executor executor;

    public TaskExecutor(Executor executor)
    {
        this.executor = executor;
    }

    public <V> FutureResult<V> submit(Callable<V> callable)
    {
        FutureResult<V> result = new FutureResult<>(callable);
        executor.execute(result);
        return result;
    }
}
