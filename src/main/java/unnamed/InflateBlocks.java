/*
 * TODO
 */
package unnamed;

public class InflateBlocks {
}
