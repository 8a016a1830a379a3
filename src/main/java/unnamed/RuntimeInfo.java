/*
 * Contract giving an int version and creating a raw FutureResult task, whose result type is
 * therefore unchecked.
 */
package unnamed;

public interface RuntimeInfo
{
    int getVersion();

    FutureResult createRuntimeTask();
}
