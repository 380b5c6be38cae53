package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public class BlockWriter {

    private final String name;
    private final String description;
    private final BinaryOutput output;
    private boolean headerWritten;

    BlockWriter(final Sink sink, final String name, final String description) {
        this.output = new BinaryOutput(sink);
        this.name = name;
        this.description = description;
    }

    /**
     * The header is written once, just before the first non-null block. A writer that is never
     * given a block writes no header.
     */
    private final void writeHeader() throws IOException {
        if (!headerWritten) {
            headerWritten = true;
            new HeaderBlock(name, description).write(output);
        }
    }

    void writeNode(final Node node, final List children, final DataStream stream, final boolean master) throws IOException {
        if (node != null) {
            // The node is detached from its parent before its block is written.
            node.setParent(null);
            writeBlock(node.getBlock(), children, stream, master);
        }
    }

    void writeBlock(final Block block, final List children, final DataStream stream, final boolean master) throws IOException {
        if (block != null) {
            writeHeader();

            final BlockHeader blockHeader = new BlockHeader(block);
            final long startPos = output.getPosition();
            blockHeader.write(output);

            if (children != null) {
                for (Iterator iter = children.iterator(); iter.hasNext();) {
                    final ChildBlock child = (ChildBlock) iter.next();
                    if (children != null) {
                        final RecordHeader header = new RecordHeader(child.type);
                        // Example: block start 100, position 164, child.size 40 gives 164 - 100 -
                        // 40 - 8 = 16.
                        header.setSize(output.getPosition() - startPos - child.size - 8);
                        header.write(output);
                    }
                }
            }

            // The stream block is optional and sits between the child headers and the end block.
            if (stream != null) {
                new StreamBlock(stream).write(output);
            }

            final EndBlock end = new EndBlock(master);
            // The size covers the bytes from the block header up to, but not including, the end
            // block. Example: start 100, position 180 gives 80.
            end.setSize(output.getPosition() - startPos);
            end.write(output);

        }
    }
}
