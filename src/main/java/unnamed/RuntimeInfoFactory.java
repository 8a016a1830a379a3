/*
 * Implements RuntimeInfo with a fixed version of 23. createRuntimeTask runs on the given executor
 * and builds a RuntimeInfo2 from the context and the platform info.
 */
package unnamed;

public final class RuntimeInfoFactory implements RuntimeInfo
{
    private final TaskExecutor executor;
    private final Context2 context;

    RuntimeInfoFactory(TaskExecutor executor, Context2 context)
    {
        this.executor = executor;
        this.context = context;
    }

    @Override
    public final int getVersion()
    {
        return 23;
    }

    @Override
    public final FutureResult createRuntimeTask()
    {
        // The lambda reads the context when the executor runs it, not when this method is called,
        // so later changes to the context are seen.
        return executor.submit(() -> new RuntimeInfo2(context.getStatus(), context.getLevel(), Platform.getInstance().getInfo(), context.getDetails(), context.getExtra()));
    }
}
