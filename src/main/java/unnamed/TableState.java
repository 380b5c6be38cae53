/*
 * Bundles a schema, an index array, flag and mode bytes and a BufferSet, tied to one FontWrapper
 * document.
 */
package unnamed;

import java.util.Vector;

class TableState
{
    final BufferSet buffers;
    final FontWrapper document;
    public byte mode;
    int[] indices;
    FileSource schema;
    public byte flags;
    
    TableState(final FontWrapper document, final FileSource schema, final int[] indices, final byte flags, final byte mode, final Vector vector) {
        this.document = document;
        this.buffers = new BufferSet();
        this.schema = schema;
        this.indices = indices;
        this.flags = flags;
        this.mode = mode;
        this.buffers.items = vector;
    }

    /**
     * Copies another state onto a new document. The indices array and the buffer item vector are
     * shared by reference, so changes through one state show in the other.
     */
    TableState(final FontWrapper document, TableState table) {
        this.document = document;
        this.buffers = new BufferSet();
        this.schema = table.schema;
        this.indices = table.indices;
        this.flags = table.flags;
        this.mode = table.mode;
        this.buffers.items = table.buffers.items;
        this.buffers.state = table.buffers.state;
    }
}
