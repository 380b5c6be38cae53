/*
 * SKELETON
 */
package unnamed;

public class InvertStream {
}
