/*
 * SKELETON
 */
package unnamed;

public class SaxCollector {
}
