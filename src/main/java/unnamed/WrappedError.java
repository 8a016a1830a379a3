package unnamed;

public final class WrappedError extends Error {

    public WrappedError(Error e) {
        super(e); // pass the cause up to Error so stack traces and cause-chain work
    }
}
