/*
 * Reader over the bytes of one bundled resource, such as a font file.
 */
package unnamed;

public interface ResourceData extends ByteReader {
}
