/*
 * SKELETON
 */
package unnamed;

public class ContentLine {
}
