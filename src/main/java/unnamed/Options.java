/*
 * The settings that a message is sent or decoded with; the defaults apply to a new one.
 */
package unnamed;

public class Options {
}
