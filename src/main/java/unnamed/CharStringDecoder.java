/*
 * Turns a byte range of operand and operator data into a map from operator number to operands.
 * decodeOperators walks the bytes once and pushes each decoded number onto a stack. When it meets
 * an operator byte, which is either one byte or 12 followed by a second byte, it pops that
 * operator's operands and stores them under the operator number. The decoder keeps no state
 * between calls, so decodeOperators can run again on the same range.
 */
package unnamed;

import java.util.HashMap;
import java.util.Stack;

public class CharStringDecoder {

    /**
     * Held as passed in, so changes the caller makes to the array show up in the next decode.
     */
    private byte[] data;
    private int offset;
    private int len;

    public CharStringDecoder(byte[] data) {
        this.data = data;
        this.offset = 0;
        this.len = data.length;
    }

    /**
     * Only bytes offset through offset+len-1 are decoded; with len 0 decodeOperators returns an
     * empty map.
     */
    public CharStringDecoder(byte[] data, int offset, int len) {
        this.data = data;
        this.offset = offset;
        this.len = len;
    }

    /**
     * Stack entries are Integer or Float; any other object reads as 0.
     */
    private float popFloat(Stack stack) {
        Object elem = stack.pop();
        if (elem instanceof Integer) {
            return ((Integer)elem).floatValue();
        } else if (elem instanceof Float) {
            return ((Float)elem).floatValue();
        } else {
            return 0;
        }
    }

    /**
     * Maps one nibble of a real-number operand to text: 0-9 are digits, 0xa is a decimal point,
     * 0xb an exponent, 0xc a negative exponent and 0xe a minus sign; 0xf never reaches here
     * because the caller stops on it.
     */
    private void appendNibble(StringBuilder buf, byte nibble) {
        if (nibble <= 9) {
            String num = Byte.toString(nibble);
            buf.append(num);
        } else if (nibble == 0xa) {
            buf.append(".");
        } else if (nibble == 0xb) {
            buf.append("E");
        } else if (nibble == 0xc) {
            buf.append("E-");
        } else if (nibble == 0xe) {
            buf.append("-");
        }
    }

    /**
     * Decodes the operator sequence of the data range.
     * 
     * @return A map of operator-number and operands.
     * It is up to the calling code to assign meaning to the operator numbers
     * and operands. 
     */
    public HashMap decodeOperators()
    {
        // Keys are boxed operator numbers, so an operator that appears twice keeps only its last
        // operands.
        HashMap decoded = new HashMap();
        StringBuilder buf = new StringBuilder();
        byte[] in = this.data;        
        Stack stack = new Stack();

        int i = this.offset;
        // end is inclusive, hence the <= in the loop.
        int end = this.offset + this.len - 1;
        while (i <= end) {
            int b0 = BinaryUtils.toUnsignedInt(in[i++]);
            // One-byte integers are b0 minus 139, so 32 gives -107, 139 gives 0 and 246 gives 107.
            if (b0 >= 32 && b0 <= 246) {
                int biased = b0 - 139;
                stack.push(Integer.valueOf(biased));
            } else if (b0 >= 247 && b0 <= 250) {
                int b1 = BinaryUtils.toUnsignedInt(in[i++]);
                int factor = b0 - 247;
                int value = factor*256 + b1 + 108;
                stack.push(Integer.valueOf(value));
            } else if (b0 >= 251 && b0 <= 254) {
                int b1 = BinaryUtils.toUnsignedInt(in[i++]);
                int factor = b0 - 251;
                int value = -factor*256 - b1 - 108;
                stack.push(Integer.valueOf(value));
            } else if (b0 == 0x1c) {
                int b1 = BinaryUtils.toUnsignedInt(in[i++]);
                int b2 = BinaryUtils.toUnsignedInt(in[i++]);
                // 16-bit big-endian value, sign-extended; a high bit of b1 makes it negative.
                int value = (short)((b1 << 8) | b2);
                stack.push(Integer.valueOf(value));
            } else if (b0 == 0x1d) {
                int b1 = BinaryUtils.toUnsignedInt(in[i++]);
                int b2 = BinaryUtils.toUnsignedInt(in[i++]);
                int b3 = BinaryUtils.toUnsignedInt(in[i++]);
                int b4 = BinaryUtils.toUnsignedInt(in[i++]);
                int value = (b1 << 24) | (b2 << 16) | (b3 << 8) | b4;
                stack.push(Integer.valueOf(value));
            } else if (b0 == 0x1e) {
                // decode encoded float, two nibbles per byte up to the 0xf terminator
                buf.setLength(0);
                byte nibble = 0;
                int b1 = 0;
                for(;;) {
                    b1 = BinaryUtils.toUnsignedInt(in[i++]);
                    nibble = (byte)(b1 >> 4);
                    if (nibble == 0xf) {
                        break;
                    }
                    appendNibble(buf, nibble);
                    nibble = (byte)(b1 & 0xf);
                    if (nibble == 0xf) {
                        break;
                    }
                    appendNibble(buf, nibble);
                }
                // Example: bytes 0x1e 0x2a 0x5f give the nibbles 2, a, 5 and then f, so the string
                // is "2.5" and 2.5 is pushed.
                String floatStr = buf.toString();
                float fvalue = Float.parseFloat(floatStr);
                stack.push(new Float(fvalue));
            } else {
                // Byte 12 is an escape that joins the next byte into a two-byte operator, so 12
                // followed by 7 becomes 0x0c07.
                if (b0 == 12) {
                    int b1 = BinaryUtils.toUnsignedInt(in[i++]);
                    b0 = (12 << 8) | b1;
                }
                // Bytes 0 to 31 and 255 land here; an operator number not listed below is ignored,
                // and its operands stay on the stack for the next operator.
                switch(b0) {
                    // single operand
                    case 0x00:
                    case 0x01:
                    case 0x02:
                    case 0x03:
                    case 0x04:
                    case 0x0a:
                    case 0x0b:
                    case 0x0d:
                    case 0x0f:
                    case 0x10:
                    case 0x11:
                    case 0x13:
                    case 0x14:
                    case 0x15:
                    case 0x0c00:
                    case 0x0c01:
                    case 0x0c02:
                    case 0x0c03:
                    case 0x0c04:
                    case 0x0c05:
                    case 0x0c06:
                    case 0x0c08:
                    case 0x0c09:
                    case 0x0c0a:
                    case 0x0c0b:
                    case 0x0c0e:
                    case 0x0c11:
                    case 0x0c12:
                    case 0x0c13:
                    case 0x0c14:
                    case 0x0c15:
                    case 0x0c16:
                    case 0x0c1f:
                    case 0x0c20:
                    case 0x0c21:
                    case 0x0c22:
                    case 0x0c23:
                    case 0x0c24:
                    case 0x0c25:
                    case 0x0c26:
                    {
                        // Pops only the top value and leaves deeper ones on the stack; popping an
                        // empty stack throws EmptyStackException.
                        decoded.put(b0, stack.pop());
                    }
                    break;
                    
                    // four operands
                    case 0x0005:
                    {
                        // The value pushed last becomes the last operand, so the array keeps push
                        // order p3 to p6.
                        Float p6 = popFloat(stack);
                        Float p5 = popFloat(stack);
                        Float p4 = popFloat(stack);
                        Float p3 = popFloat(stack);
                        Float[] operands = new Float[] { p3, p4, p5, p6};
                        decoded.put(b0,  operands);
                    }
                    break;
                    
                    // all operands on the stack
                    case 0x0006:
                    case 0x0007:
                    case 0x0008:
                    case 0x0009:
                    case 0x000e:
                    case 0x0c0c:
                    case 0x0c0d:
                    case 0x0c17:
                    {
                        // Takes every value left on the stack, including leftovers from operators
                        // that were ignored, and fills the array from the end so it keeps push
                        // order; an empty stack stores nothing.
                        int count = stack.size();
                        if (count > 0) {
                            Float[] operands = new Float[count];
                            for (int j = count-1; j >= 0; j--) {
                                operands[j] = popFloat(stack);
                            }
                            decoded.put(b0, operands);
                        }
                    }
                    break;
                    
                    // two integer operands
                    case 0x0012:
                    {
                        // Both values must be Integer, and a real-number operand here throws
                        // ClassCastException; first holds the value pushed last.
                        int first = (Integer)stack.pop();
                        int second = (Integer)stack.pop();
                        decoded.put(b0, new OperandPair(first, second));
                    }
                    break;
                    
                    // six operands
                    case 0x0c07:
                    {
                        // Same ordering as the four-operand case, with six values.
                        float p6 = popFloat(stack);
                        float p5 = popFloat(stack);
                        float p4 = popFloat(stack);
                        float p3 = popFloat(stack);
                        float p2 = popFloat(stack);
                        float p1 = popFloat(stack);
                        Float[] operands = new Float[] { p1, p2, p3, p4, p5, p6};
                        decoded.put(b0, operands);
                    }
                    break;
                    
                    // three integer operands
                    case 0x0c1e:
                    {
                        // Kept in push order; each value must be an Integer.
                        Integer third = (Integer)stack.pop();
                        Integer second = (Integer)stack.pop();
                        Integer first = (Integer)stack.pop();
                        Arguments3 operands = new Arguments3(first, second, third);
                        decoded.put(b0, operands);
                    }
                    break;
                    
                    default:
                        break;
                }
            }
        }
        // The stack is local, so this only drops leftover operands.
        stack.clear();
        return decoded;
    }
}
