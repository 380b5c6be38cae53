/*
 * Writes named blocks to a sink through a stream that counts bytes, so each block can record
 * offsets and lengths relative to where it starts. A name and description header is written once,
 * just before the first block, and only if a block is actually written. writeNode starts a page
 * and then hands the page's output to writeBlock. writeBlock writes, in order, the block header,
 * one header per child holding an offset, the device mode data if any, and an end block holding
 * the block's total length.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public class BlockWriter {

    private final String name;
    private final String description;
    private final ByteCountingStream output;
    /**
     * Starts false and is set only by writeHeader, so the name and description header is written
     * at most once per writer.
     */
    private boolean headerWritten;

    BlockWriter(final OutputStreamHolder sink, final String name, final String description) {
        this.output = new ByteCountingStream(sink);
        this.name = name;
        this.description = description;
    }

    private final void writeHeader() throws IOException {
        if (!headerWritten) {
            headerWritten = true;
            new StringPairHeader(name, description).write(output);
        }
    }

    void writeNode(final EmfPageWriter node, final List children, final DeviceModeInfo stream, final boolean master) throws IOException {
        if (node != null) {
            // The page header is written, if the page has none yet, before its records are.
            node.beginPage(null);
            writeBlock(node.getOutput(), children, stream, master);
        }
    }

    void writeBlock(final SpoolWriter block, final List children, final DeviceModeInfo stream, final boolean master) throws IOException {
        if (block != null) {
            writeHeader();

            final SizedStreamPart blockHeader = new SizedStreamPart(block);
            // Taken before the block header is written, so the child offsets and the end length
            // both count from the block's first byte.
            final long startPos = output.getByteCount();
            blockHeader.write(output);

            if (children != null) {
                for (Iterator iter = children.iterator(); iter.hasNext();) {
                    // Every element must be a TypedValue3, or the cast throws ClassCastException
                    // partway through the block.
                    final TypedValue3 child = (TypedValue3) iter.next();
                    if (children != null) {
                        final StreamableTable header = new StreamableTable(child.type);
                        // Example: block start 100, position 164, child.value 40 gives 164 - 100 -
                        // 40 - 8 = 16.
                        header.packLong(output.getByteCount() - startPos - child.value - 8);
                        header.write(output);
                    }
                }
            }

            // The device mode block is optional and sits between the child headers and the end block.
            if (stream != null) {
                new DelegatingWriter(stream).write(output);
            }

            final FixedLongBlock end = new FixedLongBlock(master);
            // The length covers everything from startPos up to, but not including, the end block.
            // For example, start 100 and count 180 give 80.
            end.writeValue(output.getByteCount() - startPos);
            end.write(output);

        }
    }
}
