/*
 * SKELETON
 */
package unnamed;

public class NetBiosScanner {
}
