package unnamed;

// The type of the generated builders' constructor argument.
public interface BuilderToken {
}
