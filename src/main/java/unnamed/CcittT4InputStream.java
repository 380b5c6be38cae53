/*
 * SKELETON
 */
package unnamed;

public class CcittT4InputStream {
}
