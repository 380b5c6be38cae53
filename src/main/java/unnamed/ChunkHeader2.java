/*
 * The EMF rectangle as the EmfWriter records name it.
 */
package unnamed;

public class ChunkHeader2 extends EntryInfo {
    public ChunkHeader2() {
    }

    public ChunkHeader2(int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
    }
}
