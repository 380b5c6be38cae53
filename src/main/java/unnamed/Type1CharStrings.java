/*
 * Converts a Type 2 charstring into Type 1 in two passes that must run in order. decode reads the
 * bytes into a pending list of operand vectors and Integer operator codes. encode, reached through
 * toBytes or writeTo, walks that list and writes Type 1 operators through a CharStringWriter. Both
 * passes track stem counts so the raw hintmask and cntrmask bytes can be carried past. setOrigin
 * supplies the numbers for the leading hsbw, and encoding clears the pending list and forces
 * format 1, so a new decode is needed before each encode.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Stack;
import java.util.Vector;

/**
 * Parses Type 2 charstrings into operands and operators and re-encodes them as Type 1 charstrings.
 */
public class Type1CharStrings implements FontContext {
    // Alternates between hvcurveto (31) and vhcurveto (30).
    private static final int[] HV_OPERATORS = {31, 30};
    /**
     * Added to the width operand in emitMoveOffset.
     */
    private int originX;
    /**
     * Second number of the hsbw that emitMoveOrigin writes when no width operand is present.
     */
    private int originY;
    /**
     * Decoding with format 1 keeps a 255-prefixed number as a 32-bit integer and treats byte 28 as
     * an operator; any other format takes the integer part of a 16.16 value and reads 28 as a
     * 16-bit number.
     */
    private int format;
    /**
     * Numbers read since the last operator; replaced by each decode.
     */
    private Stack stack;
    /**
     * Operand vectors and Integer operator codes in stream order; null after encode.
     */
    private Vector pending;

    public Type1CharStrings(int format) {
        this.format = format;
    }

    /**
     * Moves the collected numbers into pending as one IntVectorStack ahead of the operator about
     * to be added; nothing is added when no numbers were read.
     */
    private void flushOperands() {
        if (this.stack.size() > 0) {
            this.pending.addElement(new IntVectorStack(this.stack));
        }

    }

    /**
     * Writes 0, originY and operator 13 (hsbw in Type 1) only when the output is still empty, so
     * only the first drawing or hint operator emits a width header.
     */
    private void emitMoveOrigin(CharStringWriter output) throws IOException {
        if (output.length() == 0) {
            int y = this.originY;
            output.writeNumber(0);
            output.writeNumber(y);
            output.writeOperator(13);
        }

    }

    /**
     * Same header as emitMoveOrigin but the width is the Type 2 width operand plus originX, e.g.
     * operand 50 with originX 500 writes 0 550 13.
     */
    private void emitMoveOffset(CharStringWriter output, int x) throws IOException {
        if (output.length() == 0) {
            x += this.originX;
            output.writeNumber(0);
            output.writeNumber(x);
            output.writeOperator(13);
        }

    }

    /**
     * Turns Type 2 stem operands, where each edge is relative to the previous one, into Type 1
     * stems given as absolute position and width. An odd count means the first operand is the
     * glyph width. Example: 10 20 5 15 gives running edges 10 30 35 50 and writes 10 20 op, then
     * 35 15 op.
     */
    private void emitStemHints(CharStringWriter output, int operator, IntVectorStack operands) throws IOException {
        int offset = 1;
        int i = 0;
        int size = operands.size();
        // Size rounded down to even; the width operand, if any, is the one left out.
        int[] coords = new int[size & -2];
        if (size % 2 == 1) {
            this.emitMoveOffset(output, operands.get(0));
            size--;
        } else {
            this.emitMoveOrigin(output);
            offset = 0;
        }

        int pos = 0;

        int i1;
        for(i1 = 0; i1 < coords.length; ++i1) {
            coords[i1] = pos + operands.get(offset + i1);
            pos = coords[i1];
        }

        // i1 advances twice per pass, once in the body and once in the header, so each pass
        // consumes one edge pair.
        for(i1 = i; i1 < size; ++i1) {
            output.writeNumber(coords[i1++]);
            output.writeNumber(coords[i1] - coords[i1 - 1]);
            output.writeOperator(operator);
        }

    }

    /**
     * Writes one rrcurveto (8) for every six numbers; every caller passes exactly six.
     */
    private void emitCurves(CharStringWriter output, int[] coords) throws IOException {
        int i = 0;

        for(int size = coords.length; i < size; i += 6) {
            output.writeNumber(coords[i]);
            output.writeNumber(coords[i + 1]);
            output.writeNumber(coords[i + 2]);
            output.writeNumber(coords[i + 3]);
            output.writeNumber(coords[i + 4]);
            output.writeNumber(coords[i + 5]);
            output.writeOperator(8);
        }

    }

    /**
     * Iterates pending once, merging consecutive operand vectors, then dispatches on each operator
     * with its operands and clears them afterwards. pathOpen records a moveto since the last
     * closepath, so a new moveto or endchar first writes closepath (9). vstem counts the stems
     * seen so the mask bytes after a hint operator can be sized.
     */
    private CharStringWriter encode(OutputStream temp) throws IOException, FontStreamException {
        Iterator iter = this.pending.iterator();
        CharStringWriter output = new CharStringWriter(this, 1, temp);
        int[] coords = new int[6];
        IntVectorStack operands = null;
        boolean pathOpen = false;
        boolean isHint = false;
        int vstem = 0;

        while(true) {
            while(iter.hasNext()) {
                Object item = iter.next();
                if (item instanceof IntVectorStack) {
                    // Adjacent operand vectors are joined into one list for the next operator.
                    if (operands == null) {
                        operands = (IntVectorStack)item;
                    } else {
                        operands.appendAll((IntVectorStack)item);
                    }
                } else {
                    int op = (Integer)item;
                    int size = 0;
                    if (operands != null) {
                        size = operands.size();
                    }

                    // The mask bytes following hintmask/cntrmask were collected as operands
                    if (isHint && vstem > 0) {
                        // One mask bit per stem, rounded up to whole bytes: 10 stems need 2 bytes.
                        int vbytes = (vstem + 7) / 8;
                        if (size < vbytes) {
                            operands.append(op);
                            continue;
                        }

                        // Operands consisting only of mask bytes are dropped and the loop goes on
                        // to the next item.
                        if (size - vbytes == 0) {
                            operands = null;

                            continue;
                        }

                        operands.remove(vbytes);
                        size = operands.size();
                        isHint = false;
                    }

                    // Cases follow the Type 2 operator numbers; escaped ones appear as 3072 plus
                    // the second byte.
                    switch(op) {
                        case 1:
                        case 3:
                            if (operands != null) {
                                // hstem (1) and vstem (3) keep their codes, which Type 1 shares.
                                this.emitStemHints(output, op, operands);
                            }
                            break;
                        case 4:
                        case 22:
                            if (operands != null) {
                                if (pathOpen) {
                                    output.writeOperator(9);
                                }

                                pathOpen = true;
                                // Only one or two operands are accepted; with two, the first is
                                // the width. Any other count writes nothing but still marks the
                                // path open.
                                if (size != 1 && size != 2) {
                                    break;
                                }

                                int y = operands.get(size - 1);
                                if (size == 2) {
                                    this.emitMoveOffset(output, operands.get(0));
                                } else {
                                    this.emitMoveOrigin(output);
                                }

                                output.writeNumber(y);
                                output.writeOperator(op);
                                pathOpen = true;
                            }
                            break;
                        case 5:
                            if (operands != null) {
                                // Type 1 rlineto takes one pair, so each pair becomes its own
                                // operator; an odd trailing number is ignored.
                                size &= -2;

                                for(int i = 0; i < size; i += 2) {
                                    output.writeNumber(operands.get(i));
                                    output.writeNumber(operands.get(i + 1));
                                    output.writeOperator(op);
                                }
                            }
                            break;
                        case 6:
                            if (operands != null) {
                                // Type 2 hlineto alternates direction over its operands while Type
                                // 1 takes one each, so the output alternates 6 and 7 starting with
                                // 6; e.g. 10 20 30 gives 10 6, 20 7, 30 6.
                                for(int i = 0; i < size; ++i) {
                                    output.writeNumber(operands.get(i));
                                    if (i % 2 == 0) {
                                        output.writeOperator(6);
                                    } else {
                                        output.writeOperator(7);
                                    }
                                }
                            }
                            break;
                        case 7:
                            if (operands != null) {
                                // Same alternation as hlineto, starting with vlineto (7).
                                for(int i = 0; i < size; ++i) {
                                    output.writeNumber(operands.get(i));
                                    if (i % 2 == 0) {
                                        output.writeOperator(7);
                                    } else {
                                        output.writeOperator(6);
                                    }
                                }
                            }
                            break;
                        case 8:
                            if (operands != null) {
                                // Groups of six become separate rrcurveto calls; leftover operands
                                // are dropped.
                                for(int i = 0; i + 5 < size; i += 6) {
                                    coords[0] = operands.get(i);
                                    coords[1] = operands.get(i + 1);
                                    coords[2] = operands.get(i + 2);
                                    coords[3] = operands.get(i + 3);
                                    coords[4] = operands.get(i + 4);
                                    coords[5] = operands.get(i + 5);
                                    this.emitCurves(output, coords);
                                }
                            }
                            break;
                        case 9:
                        case 13:
                        case 3072:
                        case 3073:
                        case 3074:
                        case 3078:
                        case 3079:
                        case 3088:
                        case 3089:
                        case 3105:
                            // These operators write nothing, and their operands are discarded with
                            // them.
                            break;
                        case 14:
                            // Any operands before endchar are taken as the width; only the first
                            // is used.
                            if (operands != null) {
                                this.emitMoveOffset(output, operands.get(0));
                            } else {
                                this.emitMoveOrigin(output);
                            }

                            if (pathOpen) {
                                output.writeOperator(9);
                                pathOpen = false;
                            }

                            output.writeOperator(op);
                            break;
                        case 18:
                        case 23:
                            // hstemhm and vstemhm write no hints; they may write the width header
                            // and add their pair count to vstem so later mask byte counts include
                            // them.
                            if (size % 2 == 1) {
                                this.emitMoveOffset(output, operands.get(0));
                            } else {
                                this.emitMoveOrigin(output);
                            }

                            vstem += size / 2;
                            break;
                        case 19:
                        case 20:
                            // Stems given just before hintmask or cntrmask are counted as implicit
                            // vstems; isHint tells the next operator to expect mask bytes.
                            if (operands != null && size > 0) {
                                vstem += size / 2;
                            }

                            isHint = true;
                            break;
                        case 21:
                            if (operands != null) {
                                if (pathOpen) {
                                    output.writeOperator(9);
                                }

                                pathOpen = true;
                                // Two or three operands only; with three, the first is the width.
                                if (size != 2 && size != 3) {
                                    break;
                                }

                                int x = operands.get(size - 2);
                                int y = operands.get(size - 1);
                                if (size == 3) {
                                    this.emitMoveOffset(output, operands.get(0));
                                } else {
                                    this.emitMoveOrigin(output);
                                }

                                output.writeNumber(x);
                                output.writeNumber(y);
                                output.writeOperator(op);
                                pathOpen = true;
                            }
                            break;
                        case 24:
                            // rcurveline: every six operands but the last two make a curve, and
                            // the last two make a line. Size 14 gives curves at 0 and 6 and a line
                            // from 12 and 13; fewer than 8 writes nothing.
                            if (size >= 8) {
                                int i;
                                for(i = 0; i + 8 <= size; i += 6) {
                                    coords[0] = operands.get(i);
                                    coords[1] = operands.get(i + 1);
                                    coords[2] = operands.get(i + 2);
                                    coords[3] = operands.get(i + 3);
                                    coords[4] = operands.get(i + 4);
                                    coords[5] = operands.get(i + 5);
                                    this.emitCurves(output, coords);
                                }

                                output.writeNumber(operands.get(i));
                                output.writeNumber(operands.get(i + 1));
                                output.writeOperator(5);
                            }
                            break;
                        case 25:
                            // rlinecurve: pairs become lines until six remain for the closing
                            // curve. Size 10 gives lines at 0 and 2 and a curve from 4 to 9.
                            if (size >= 8) {
                                int i;
                                for(i = 0; i + 8 <= size; i += 2) {
                                    output.writeNumber(operands.get(i));
                                    output.writeNumber(operands.get(i + 1));
                                    output.writeOperator(5);
                                }

                                coords[0] = operands.get(i);
                                coords[1] = operands.get(i + 1);
                                coords[2] = operands.get(i + 2);
                                coords[3] = operands.get(i + 3);
                                coords[4] = operands.get(i + 4);
                                coords[5] = operands.get(i + 5);
                                this.emitCurves(output, coords);
                            }
                            break;
                        case 26: {
                            int i = 0;
                            int length = size;
                            // vvcurveto: an odd count of at least 5 starts with an extra dx for
                            // the first curve; each later group of four is dy1 dx2 dy2 dy3 with
                            // both x ends zero.
                            if (size % 2 == 1 && size >= 5) {
                                coords[0] = operands.get(0);
                                coords[1] = operands.get(1);
                                coords[2] = operands.get(2);
                                coords[3] = operands.get(3);
                                coords[4] = 0;
                                coords[5] = operands.get(4);
                                this.emitCurves(output, coords);
                                i = 5;
                            }

                            for(; i + 3 < length; i += 4) {
                                coords[0] = 0;
                                coords[1] = operands.get(i);
                                coords[2] = operands.get(i + 1);
                                coords[3] = operands.get(i + 2);
                                coords[4] = 0;
                                coords[5] = operands.get(i + 3);
                                this.emitCurves(output, coords);
                            }
                            break;
                        }
                        case 27: {
                            int i = 0;
                            int length = size;
                            // hhcurveto: an odd leading operand is dy1 and comes before dx1 in the
                            // input, hence the swapped first two; later groups of four are dx1 dx2
                            // dy2 dx3 with both y ends zero.
                            if (size % 2 == 1 && size >= 5) {
                                coords[0] = operands.get(1);
                                coords[1] = operands.get(0);
                                coords[2] = operands.get(2);
                                coords[3] = operands.get(3);
                                coords[4] = operands.get(4);
                                coords[5] = 0;
                                this.emitCurves(output, coords);
                                i = 5;
                            }

                            for(; i + 3 < length; i += 4) {
                                coords[0] = operands.get(i);
                                coords[1] = 0;
                                coords[2] = operands.get(i + 1);
                                coords[3] = operands.get(i + 2);
                                coords[4] = operands.get(i + 3);
                                coords[5] = 0;
                                this.emitCurves(output, coords);
                            }
                            break;
                        }
                        case 30:
                        case 31: {
                            boolean isFinal = false;
                            int opIndex;
                            // hvcurveto (31) starts horizontal and vhcurveto (30) vertical; the
                            // output keeps alternating the two Type 1 operators, one per group of
                            // four.
                            if (op == 31) {
                                opIndex = 0;
                            } else {
                                opIndex = 1;
                            }

                            // A trailing group of five operands ends in a general curve
                            if (size > 4 && size % 4 == 1) {
                                size -= 5;
                                isFinal = true;
                            }

                            int i;
                            for(i = 0; i + 3 < size; i += 4) {
                                output.writeNumber(operands.get(i));
                                output.writeNumber(operands.get(i + 1));
                                output.writeNumber(operands.get(i + 2));
                                output.writeNumber(operands.get(i + 3));
                                output.writeOperator(HV_OPERATORS[opIndex]);
                                ++opIndex;
                                opIndex %= HV_OPERATORS.length;
                            }

                            // The final curve takes the direction after the last group; its fifth
                            // operand is an end delta the Type 1 forms cannot carry, so a full
                            // rrcurveto is written. Size 5 with op 31 gives op0 0 op1 op2 op4 op3;
                            // size 9 with op 31 writes one 31, then 0 op4 op5 op6 op7 op8.
                            if (isFinal) {
                                if (HV_OPERATORS[opIndex] == 31) {
                                    coords[0] = operands.get(i);
                                    coords[1] = 0;
                                    coords[2] = operands.get(i + 1);
                                    coords[3] = operands.get(i + 2);
                                    coords[4] = operands.get(i + 4);
                                    coords[5] = operands.get(i + 3);
                                } else {
                                    coords[0] = 0;
                                    coords[1] = operands.get(i);
                                    coords[2] = operands.get(i + 1);
                                    coords[3] = operands.get(i + 2);
                                    coords[4] = operands.get(i + 3);
                                    coords[5] = operands.get(i + 4);
                                }

                                this.emitCurves(output, coords);
                            }
                            break;
                        }
                        case 3106:
                            // hflex: seven operands give two curves that start and end at the same
                            // height; the second curve's dy2 is minus the first's, returning to
                            // the baseline.
                            if (size == 7) {
                                coords[0] = operands.get(0);
                                coords[1] = 0;
                                coords[2] = operands.get(1);
                                coords[3] = operands.get(2);
                                coords[4] = operands.get(3);
                                coords[5] = 0;
                                this.emitCurves(output, coords);
                                coords[0] = operands.get(4);
                                coords[1] = 0;
                                coords[2] = operands.get(5);
                                coords[3] = -operands.get(2);
                                coords[4] = operands.get(6);
                                coords[5] = 0;
                                this.emitCurves(output, coords);
                            }
                            break;
                        case 3107:
                            // flex: thirteen operands; the first twelve make two curves and the
                            // last, the flex depth, is not used.
                            if (size == 13) {
                                coords[0] = operands.get(0);
                                coords[1] = operands.get(1);
                                coords[2] = operands.get(2);
                                coords[3] = operands.get(3);
                                coords[4] = operands.get(4);
                                coords[5] = operands.get(5);
                                this.emitCurves(output, coords);
                                coords[0] = operands.get(6);
                                coords[1] = operands.get(7);
                                coords[2] = operands.get(8);
                                coords[3] = operands.get(9);
                                coords[4] = operands.get(10);
                                coords[5] = operands.get(11);
                                this.emitCurves(output, coords);
                            }
                            break;
                        case 3108:
                            // hflex1: nine operands; the last dy of the second curve is minus the
                            // sum of the other dys, so the curve ends at its starting height, e.g.
                            // dys 5, 3 and -2 give -6.
                            if (size == 9) {
                                coords[0] = operands.get(0);
                                coords[1] = operands.get(1);
                                coords[2] = operands.get(2);
                                coords[3] = operands.get(3);
                                coords[4] = operands.get(4);
                                coords[5] = 0;
                                this.emitCurves(output, coords);
                                coords[0] = operands.get(5);
                                coords[1] = 0;
                                coords[2] = operands.get(6);
                                coords[3] = operands.get(7);
                                coords[4] = operands.get(8);
                                coords[5] = -(operands.get(1) + operands.get(3) + operands.get(7));
                                this.emitCurves(output, coords);
                            }
                            break;
                        case 3109:
                            // flex1: eleven operands; the last one is the end dx or dy on
                            // whichever axis moved further over the first five points, and the
                            // other axis returns to the start. Example: summed dx 10 and dy 50
                            // give -10 and the last operand.
                            if (size == 11) {
                                coords[0] = operands.get(0);
                                coords[1] = operands.get(1);
                                coords[2] = operands.get(2);
                                coords[3] = operands.get(3);
                                coords[4] = operands.get(4);
                                coords[5] = operands.get(5);
                                int dx = coords[0] + coords[2] + coords[4];
                                int dy = coords[1] + coords[3] + coords[5];
                                this.emitCurves(output, coords);
                                coords[0] = operands.get(6);
                                coords[1] = operands.get(7);
                                coords[2] = operands.get(8);
                                coords[3] = operands.get(9);
                                dx += coords[0] + coords[2];
                                dy += coords[1] + coords[3];
                                if (Math.abs(dy) > Math.abs(dx)) {
                                    coords[4] = -dx;
                                    coords[5] = operands.get(10);
                                } else {
                                    coords[4] = operands.get(10);
                                    coords[5] = -dy;
                                }

                                this.emitCurves(output, coords);
                            }
                            break;
                        default:
                            // Operators with no case, such as the subroutine call 10, stop the
                            // conversion.
                            throw new FontStreamException("Unhandled operator - " + op);
                    }

                    operands = null;
                }
            }

            // The pending list is gone after this, so the next toBytes or writeTo needs a fresh
            // decode; format 1 also changes how that decode reads numbers.
            this.pending = null;
            this.format = 1;
            return output;
        }
    }

    /**
     * Sets the numbers used in the hsbw header; call before toBytes or writeTo.
     */
    public final void setOrigin(int x, int y) {
        this.originX = x;
        this.originY = y;
    }

    public final byte[] toBytes() throws IOException, FontStreamException {
        // Encodes with a null stream and returns the writer's bytes.
        return this.encode((OutputStream)null).getBytes();
    }

    public final int writeTo(OutputStream output) throws IOException, FontStreamException {
        // Returns the writer's length after encoding into the given stream.
        return this.encode(output).length();
    }

    /**
     * Reads len bytes from off and returns the pending list that encode later consumes. Numbers
     * are pushed on the stack, and each operator flushes them into pending ahead of itself. A
     * number cut short by the end of the range stops decoding and is lost, though numbers already
     * on the stack are still flushed.
     */
    public final Vector decode(byte[] data, int off, int len) {
        this.stack = new Stack();
        this.pending = new Vector();
        // Last readable index, inclusive; len 0 gives off - 1, so the loop never runs.
        int length = off + len - 1;
        boolean isHint = false;
        int vstem = 0;

        while(off <= length) {
            // hintmask/cntrmask are followed by raw mask bytes
            if (isHint && vstem > 0) {
                int vbytes = (vstem + 7) / 8;

                // Mask bytes are raw, not numbers, so they are pushed as they are; the count comes
                // from stems seen before the hint operator.
                for(int i = vbytes; i > 0 && off <= length; --i) {
                    int pos = BinaryUtils.toUnsignedInt(data[off]);
                    this.stack.push(pos);
                    ++off;
                }

                isHint = false;
            }

            if (off > length) {
                break;
            }

            int v = BinaryUtils.toUnsignedInt(data[off++]);
            // Single byte: 32 to 246 minus 139, so 139 is 0 and 32 is -107.
            if (v >= 32 && v <= 246) {
                v -= 139;
                this.stack.push(v);
            } else {
                int i2;
                if (v >= 247 && v <= 250) {
                    if (off > length) {
                        break;
                    }
                    i2 = BinaryUtils.toUnsignedInt(data[off++]);
                    v -= 247;
                    // Two bytes: 247 0 gives 108 and 250 255 gives 1131.
                    v = v * 256 + i2 + 108;
                    this.stack.push(v);
                } else if (v >= 251 && v <= 254) {
                    if (off > length) {
                        break;
                    }
                    i2 = BinaryUtils.toUnsignedInt(data[off++]);
                    v -= 251;
                    // Negative mirror: 251 0 gives -108.
                    v = -v * 256 - i2 - 108;
                    this.stack.push(v);
                } else if (v == 255) {
                    // Needs four more bytes, off through off + 3.
                    if (off + 3 > length) {
                        break;
                    }
                    v = BinaryUtils.toUnsignedInt(data[off++]);
                    int v2 = BinaryUtils.toUnsignedInt(data[off++]);
                    int v3 = BinaryUtils.toUnsignedInt(data[off++]);
                    int v4 = BinaryUtils.toUnsignedInt(data[off++]);
                    int value = (v << 8 | v2) << 8 | v3;
                    value = value << 8 | v4;
                    if (this.format == 1) {
                        this.stack.push(value);
                    } else {
                        // Keeps only the integer part, truncated toward zero: 1.5 as 16.16 yields
                        // 1.
                        this.stack.push(value / 65536);
                    }
                } else if (v == 28 && this.format == 2) {
                    if (off + 1 > length) {
                        break;
                    }
                    v = BinaryUtils.toUnsignedInt(data[off++]);
                    i2 = BinaryUtils.toUnsignedInt(data[off++]);
                    // Casting to short gives the sign, so bytes 255 255 read as -1.
                    short s = (short)(v << 8 | i2);
                    this.stack.push((int) s);
                } else {
                    // Escaped operators are stored as 12 << 8 | second byte
                    if (v == 12) {
                        if (off > length) {
                            break;
                        }
                        v = BinaryUtils.toUnsignedInt(data[off++]);
                        v |= 3072;
                    }

                    switch(v) {
                        // hintmask and cntrmask set isHint, then all four add the stack's pair
                        // count to vstem, and every operator, these included, is then stored after
                        // its flushed operands.
                        case 19:
                        case 20:
                            isHint = true;
                        case 18:
                        case 23:
                            vstem += this.stack.size() / 2;
                        default:
                            this.flushOperands();
                            this.pending.addElement(v);
                    }
                }
            }
        }

        // Flushes trailing numbers that no operator followed.
        this.flushOperands();
        return this.pending;
    }
}
