/*
 * SKELETON
 */
package unnamed;

public class FillVisitor {
}
