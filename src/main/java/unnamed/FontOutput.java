/*
 * SKELETON
 */
package unnamed;

public class FontOutput {
}
