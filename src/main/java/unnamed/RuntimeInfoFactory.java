package unnamed;

import java.util.concurrent.Callable;

public final class RuntimeInfoFactory implements RuntimeInfo
{
    private final TaskExecutor source;
    private final Context2 helper;

    RuntimeInfoFactory(TaskExecutor executor, Context2 context2)
    {
        source = executor;
        helper = context2;
    }

    @Override
    public final int getVersion()
    {
        return 23;
    }

    @Override
    public final FutureResult createRuntimeTask()
    {
        Callable callable = () ->
        {
            return new RuntimeInfo2(helper.getStatus(), helper.getLevel(), Platform.getInstance().getInfo(), helper.getDetails(), helper.getExtra());
        };
        return source.submit(callable);
    }
}
