/*
 * SKELETON
 */
package unnamed;

public class PartStreamWriter {
}
