/*
 * SKELETON
 */
package unnamed;

public class PcxReader {
}
