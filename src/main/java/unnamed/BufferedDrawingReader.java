/*
 * Rebuilds a drawing record that arrives in several fragments into one byte array, then passes the
 * whole record to DrawingParser2, which writes to a ReplayBuffer. The first fragment fixes the
 * total length and the operation code. Later fragments must carry op 1 or that same op. When the
 * byte count reaches the total, ops 3 and 4 are parsed at once and the buffer is cleared. Ops 2
 * and 5 keep the record for flushBuffer, which wraps it in a box before converting it. A
 * totalBytes of -1 means nothing is buffered.
 */
package unnamed;

import java.util.Arrays;

public class BufferedDrawingReader {
    DrawingParser2 recordParser;
    private int bufferedOp;
    byte[] buf;
    /**
     * Full record size including the 8 header bytes, or -1 when idle. It is set from the first
     * fragment and reset to -1 after each parse or flush.
     */
    private int totalBytes = -1;
    private int bytesSoFar = -1;
    int flags = 0;
    private ReplayBuffer output;
    private TextRunState pendingContext;

    public BufferedDrawingReader(DrawingParser2 r, ReplayBuffer o) {
        recordParser = r;
        output = o;
    }

    /**
     * Returns level 2 when any bit of i is set in flags and 0 otherwise. The fragment trace
     * messages pass bit 1.
     */
    private int logLevel(int i) {
        return (flags & i) != 0 ? 2 : 0;
    }

    private void ensureCapacity(int needed) {
        if (needed <= buf.length) return;
        // Doubles the array where it can, capped at totalBytes, but always reaches needed.
        // Example: length 100, needed 150, totalBytes 1000 gives min(1000, 200) = 200, then
        // max(150, 200) = 200. From the initial empty array the doubling term is 0, so the first
        // fragment allocates exactly its own length.
        int capacity = Math.max(needed, Math.min(totalBytes, buf.length * 2));
        buf = Arrays.copyOf(buf, capacity);
    }

    private void end() throws ParseException {
        output.endBox();
        Log2.indent(2, -4);
    }

    private void emitBox(int right, int bottom) throws ParseException {
        Drawing drawing = new Drawing();
        drawing.position.x = drawing.setLeftOffset(0);
        drawing.position.y = drawing.setTopOffset(0);
        drawing.setRightOffset(right);
        drawing.setBottomOffset(bottom);
        drawing.hRelativeTo = 1;
        drawing.vRelativeTo = 1;
        Log2.log(2, ">Box [BufferedDrawing] LTRB=%d/%d/%d/%d ", drawing.getLeftOffset(0), drawing.getTopOffset(0), drawing.getRightOffset(0), drawing.getBottomOffset(0));
        Log2.log(2, "rel=%d/%d\n", drawing.hRelativeTo, drawing.vRelativeTo);
        Log2.indent(2, 4);
        output.beginBox(drawing);
    }

    /**
     * offset and length locate the fragment inside index. ctx is kept only from the first fragment
     * and is used later by flushBuffer.
     */
    public void processFragment(BinaryReader2 index, int offset, int length, int op, TextRunState ctx) throws ParseException2 {
        Log2.log(logLevel(1), "Processing fragment sz=%d op=%d current buffer bytesSoFar=%d totalBytes=%d\n", length, op, bytesSoFar, totalBytes);
        int i;
        if (totalBytes < 0) {
            // the first fragment holds the record length; the 8 header bytes come on top
            i = offset + 4;
            // Example: a stored value of 100 makes totalBytes 108, and fragments are collected
            // until exactly 108 bytes, header included, have been copied.
            totalBytes = index.getInt(i) + 8;
            bytesSoFar = 0;
            bufferedOp = op;
            pendingContext = ctx;
            // A total below 8 can only come from a negative stored length or an int overflow in
            // the addition.
            if (totalBytes < 8) {
                throw new ParseException("Bad buffered drawing length");
            }
            buf = new byte[0];
        } else if (op != 1 && op != bufferedOp) {
            throw new ParseException("Operation mismatch in buffered drawing");
        }

        // Rejects a fragment that would run past the declared total, before any of its bytes are
        // copied.
        if (bytesSoFar + length > totalBytes) {
            throw new ParseException("Overflow in drawing length");
        }
        ensureCapacity(bytesSoFar + length);
        // Bytes are copied one at a time through getByte. offset advances with each read and
        // bytesSoFar with each write.
        for (i = 0; i < length; i++) {
            int i2 = bytesSoFar;
            bytesSoFar = i2 + 1;
            buf[i2] = (byte) index.getByte(offset);
            offset++;
        }
        // The record type is read from the start of the rebuilt buffer only once the last byte has
        // arrived. A partial buffer just waits for more fragments.
        if (bytesSoFar == totalBytes) {
            boolean valid;
            ByteArrayInput2 in = new ByteArrayInput2(buf);
            int fbt = recordParser.getRecordType(in, 0);
            TextRunState newCtx = new TextRunState();
            Log2.log(logLevel(1), "Sending buffered drawing size=%d fbt=0x%x op=%d\n", totalBytes, fbt, bufferedOp);
            // Op 2 accepts any record type, and op 5 requires 0xF002 (61442); both keep the buffer
            // for flushBuffer. Op 3 requires 0xF000 (61440) and op 4 requires 0xF002; both parse
            // at once with a fresh TextRunState and clear the buffer. Any other combination
            // throws.
            switch (bufferedOp) {
                case 2:
                    valid = true;
                    break;
                case 5:
                    valid = fbt == 61442;
                    break;
                case 3:
                    if (fbt == 61440) {
                        recordParser.scanDocumentContainer2(in, 0, totalBytes + 0, newCtx, output);
                        valid = true;
                        totalBytes = -1;
                        buf = null;
                        break;
                    }
                    valid = false;
                    break;
                case 4:
                    if (fbt == 61442) {
                        recordParser.scanSlideContainer2(in, 0, totalBytes + 0, newCtx, output);
                        valid = true;
                        totalBytes = -1;
                        buf = null;
                        break;
                    }
                    valid = false;
                    break;
                default:
                    valid = false;
                    break;
            }
            if (!valid) {
                throw new ParseException("Invalid operation in buffered drawing");
            }
        }
    }

    /**
     * True from the first fragment until a parse or flush resets totalBytes to -1. This includes
     * the time when op 2 or op 5 holds a complete record.
     */
    public boolean hasPendingBuffer() {
        return totalBytes >= 0;
    }

    /**
     * Converts a held record inside a box sized by right and bottom. The record must be fully
     * received and of type 0xF002. Nothing happens when no record is pending.
     */
    public void flushBuffer(int right, int bottom) throws ParseException2 {
        if (totalBytes > 0) {
            if (bytesSoFar != totalBytes) {
                throw new ParseException("Partial drawing buffer can't be flushed");
            }
            ByteArrayInput2 in = new ByteArrayInput2(buf);
            if (recordParser.getRecordType(in, 0) != 61442) {
                throw new ParseException("Non-f002 drawing buffer can't be flushed");
            }
            // The box is opened before the conversion and closed by end(), which also undoes the
            // log indent of 4 added by emitBox.
            emitBox(right, bottom);
            recordParser.convertSlideContainer2(in, 0, totalBytes, pendingContext, output);
            end();
            totalBytes = -1;
            buf = null;
        }
    }
}
