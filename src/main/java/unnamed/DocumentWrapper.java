/*
 * SKELETON
 */
package unnamed;

public class DocumentWrapper {
}
