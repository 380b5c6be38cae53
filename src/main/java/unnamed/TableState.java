/*
 * Bundles a schema, an index array, flag and mode bytes and a ChunkData, tied to one FontFace2
 * document.
 */
package unnamed;

import java.util.Vector;

class TableState
{
    final ChunkData buffers;
    final FontFace2 document;
    public byte mode;
    int[] indices;
    DataStream schema;
    public byte flags;
    
    TableState(final FontFace2 document, final DataStream schema, final int[] indices, final byte flags, final byte mode, final Vector vector) {
        this.document = document;
        this.buffers = new ChunkData();
        this.schema = schema;
        this.indices = indices;
        this.flags = flags;
        this.mode = mode;
        this.buffers.chunks = vector;
    }

    /**
     * Copies another state onto a new document. The indices array and the chunk vector are
     * shared by reference, so changes through one state show in the other.
     */
    TableState(final FontFace2 document, TableState table) {
        this.document = document;
        this.buffers = new ChunkData();
        this.schema = table.schema;
        this.indices = table.indices;
        this.flags = table.flags;
        this.mode = table.mode;
        this.buffers.chunks = table.buffers.chunks;
        this.buffers.offsets = table.buffers.offsets;
    }
}
