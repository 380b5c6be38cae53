/*
 * SKELETON
 */
package unnamed;

public class ImplBase {
}
