/*
 * A FutureTask over a Callable; being Runnable, it can be handed to an Executor and its result
 * read with get. Only code in this package can create one.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

// The pending result of a task that a TaskExecutor runs.
public final class FutureResult<V> extends FutureTask<V>
{
    FutureResult(Callable<V> callable)
    {
        super(callable);
    }
}
