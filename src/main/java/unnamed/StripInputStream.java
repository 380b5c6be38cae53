/*
 * SKELETON
 */
package unnamed;

public class StripInputStream {
}
