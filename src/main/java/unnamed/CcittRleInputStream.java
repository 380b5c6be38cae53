/*
 * SKELETON
 */
package unnamed;

public class CcittRleInputStream {
}
