/*
 * Marker interface with no methods, implemented by the messages and builders here.
 */
package unnamed;

public interface MessageAccessor {
}
