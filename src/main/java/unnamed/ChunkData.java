/*
 * Plain holder that pairs an offsets array with a vector of chunks and has no logic.
 */
package unnamed;

import java.util.Vector;

public class ChunkData {
    public int[] offsets;
    public Vector chunks;
}
