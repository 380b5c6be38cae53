/*
 * SKELETON
 */
package unnamed;

public class SystemFontRef {
}
