/*
 * SKELETON
 */
package unnamed;

public class CcittT6InputStream {
}
