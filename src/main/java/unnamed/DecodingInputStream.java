/*
 * SKELETON
 */
package unnamed;

public class DecodingInputStream {
}
