package unnamed;

public interface Provider2
{
    Object get();
}
