/*
 * Empty class with no members; Wrapper holds one as its message.
 */
package unnamed;

public class Message2
{
}
