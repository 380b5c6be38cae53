/*
 * TODO SmbHeader
 */
package unnamed;

public class SmbHeader {
}
