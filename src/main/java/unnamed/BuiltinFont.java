/*
 * SKELETON
 */
package unnamed;

public class BuiltinFont {
}
