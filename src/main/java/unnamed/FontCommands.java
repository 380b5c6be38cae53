/*
 * SKELETON
 */
package unnamed;

public class FontCommands {
}
