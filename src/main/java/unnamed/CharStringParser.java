/*
 * Decodes a window of bytes as a stream of operands and operators that share one stack. Operand
 * bytes push an Integer or Float onto the stack. An operator byte pops the operands it takes and
 * stores them in the result map under its code. Two-byte operators are keyed as 0x0C00 plus the
 * second byte. Parsing stops quietly at the window end or at a truncated operand, returning
 * whatever was decoded so far.
 */
package unnamed;

import java.util.HashMap;
import java.util.Stack;

/**
 * Parses operand and operator bytes into a map from each operator to its
 * operands.
 */
public class CharStringParser {
	private byte[] data;
	/**
	 * offset and len mark the window to decode, and parse clamps them to the array bounds.
	 */
	private int offset, len;

	public CharStringParser(byte[] data) {
		this.data = data;
		this.offset = 0;
		this.len = data.length;
	}
	
	public CharStringParser(byte[] data, int offset, int len) {
		this.data = data;
		this.offset = offset;
		this.len = len;
	}
	
	/**
	 * A missing or non-numeric entry reads as 0. An operator with too few operands still gets a
	 * full array, padded with zeros at the front.
	 */
	private float popFloat(Stack stack) {
		if (stack.isEmpty())
			return 0;
		Object obj = stack.pop();
		if (obj instanceof Integer)
			return ((Integer) obj).floatValue();
		else if (obj instanceof Float)
			return ((Float) obj).floatValue();
		else
			return 0;
	}

	/**
	 * Returns null for an empty stack or for a Float, and the Float is still popped off.
	 */
	private Integer popInteger(Stack stack) {
		if (stack.isEmpty())
			return null;
		Object obj = stack.pop();
		return obj instanceof Integer ? (Integer) obj : null;
	}
	
	/**
	 * Nibble 0xD appends nothing. 0xF never reaches here, because parse stops on it.
	 */
	private void appendDigit(StringBuilder builder, byte digit) {
		if (digit <= 9) {
			builder.append(Byte.toString(digit));
		} else if (digit == 0xA)
			builder.append(".");
		else if (digit == 0xB)
			builder.append("E");
		else if (digit == 0xC)
			builder.append("E-");
		else if (digit == 0xE)
			builder.append("-");
		return;
	}
	
	public HashMap parse() {
		byte[] data = this.data;
		Stack stack = new Stack();
		// Keys are the boxed operator codes, so a repeated operator replaces its earlier entry.
		HashMap result = new HashMap();
		int i = Math.max(offset, 0);
		// maxLen is the last readable index inside both the window and the array. For example,
		// offset 2 and len 5 on a 6-byte array give maxLen 5.
		int maxLen = Math.min(offset + len, data.length) - 1;
		while (i <= maxLen) {
			int b0 = i++;
			int b0u = ByteUtils.toUnsignedByte(data[b0]);
			Integer operand = null;
			int charstringOperand = -1;

			if (b0u >= 32 && b0u <= 246) {
				// One-byte integer: 139 gives 0, 32 gives -107 and 246 gives 107.
				operand = new Integer(b0u - 139);
				stack.push(operand);
			} else {
				if (b0u >= 247 && b0u <= 250) {
					// A missing second byte ends parsing instead of reading past the window.
					if (b0 + 1 > maxLen)
						break;
					int b1 = ByteUtils.toUnsignedByte(data[b0+1]);
					// Two-byte positive integer: 247 then 0 gives 108, and 250 then 255 gives
					// 3*256+255+108 = 1131.
					operand = new Integer((b0u - 247) * 256 + b1 + 108);
					stack.push(operand);
					i++;
				} else
				if (b0u >= 251 && b0u <= 254) {
					if (b0 + 1 > maxLen)
						break;
					int b1 = ByteUtils.toUnsignedByte(data[b0+1]);
					// Negative mirror of the case above: 251 then 0 gives -108, and 254 then 255
					// gives -1131.
					operand = new Integer(-(b0u - 251) * 256 - b1 - 108);
					stack.push(operand);
					i++;
				}
				else
				if (b0u == 28) {
					if (i + 1 > maxLen)
						break;
					int b0x = i++;
					int b10 = ByteUtils.toUnsignedByte(data[b0x]); 
					i++;
					int b1 = ByteUtils.toUnsignedByte(data[b0x+1]);
					// The two following bytes are read as a signed big-endian short, so 0x01
					// 0x00 gives 256 and 0xFF 0xFF gives -1.
					operand = new Integer((short) ((b10 << 8) | b1));
					stack.push(operand);
				}
				else
				if (b0u == 29) {
					if (i + 3 > maxLen)
						break;
					int b0x = i++;
					int b10 = ByteUtils.toUnsignedByte(data[b0x]);
					int b0y = i++;
					int b20 = ByteUtils.toUnsignedByte(data[b0y]);
					int b0z = i++;
					int b30 = ByteUtils.toUnsignedByte(data[b0z]);
					int b21 = i++;
					int b31 = ByteUtils.toUnsignedByte(data[b21]);
					// Four bytes big-endian. A first byte of 0x80 or more yields a negative int.
					operand = new Integer((b10 << 24) | (b20 << 16) | (b30 << 8) | b31);
					stack.push(operand);
				}
				else
				if (b0u == 30) {
					// real number packed as nibbles, ended by a 0xF nibble
					StringBuilder builder = new StringBuilder();
					boolean terminate = false;
					do {
						// Running past the window ends the number with the digits read so far.
						if (i > maxLen)
							break;
						int individualBytes = ByteUtils.toUnsignedByte(data[i++]);
						byte leftByte = (byte) (individualBytes >> 4);
						byte rightByte = (byte) (individualBytes & 0xF);
						// A leading 0xF nibble ends the number before this byte adds anything. For
						// example, bytes 0x1A 0x5F build "1.5" and push 1.5f.
						if (leftByte == 0xF)
							break;
						appendDigit(builder, leftByte);
						if (rightByte != 0xF)
							appendDigit(builder, rightByte);
						else
							terminate = true;
					} while (!terminate);
					Float floatVal;
					try {
						floatVal = new Float(Float.parseFloat(builder.toString()));
					} catch (NumberFormatException e) {
						// An empty or malformed digit string, such as "E", pushes 0 instead of
						// failing.
						floatVal = new Float(0);
					}
					stack.push(floatVal);
				}
				else {
					// 12 introduces a two-byte operator
					if (b0u == 12) {
						if (i > maxLen)
							break;
						int b1 = ByteUtils.toUnsignedByte(data[i++]);
						// For example, 12 followed by 7 becomes 0x0C07.
						charstringOperand = 0x0C00 | b1;
					} else
						charstringOperand = b0u;
					switch (charstringOperand) {
					case 6:
					case 7:
					case 8:
					case 9:
					case 14:
					case 0x0C0C:
					case 0x0C0D:
					case 0x0C17: {
						// Takes every operand on the stack, filling the array from the end so it
						// keeps push order. An empty stack records nothing and leaves any earlier
						// entry for this code in place.
						operand = new Integer(stack.size());
						if (operand.intValue() > 0) {
							Float arrayOfOperands[] = new Float[operand.intValue()];
							for (int j = operand.intValue() - 1; j >= 0; j--)
								arrayOfOperands[j] = new Float(popFloat(stack));

							result.put(charstringOperand, arrayOfOperands);
						}
						break;
					}

					case 5: {
						// Takes exactly four values, with the last pushed going last. Extra
						// operands below them stay on the stack for the next operator.
						Float pair1[] = new Float[4];
						pair1[3] = new Float(popFloat(stack));
						pair1[2] = new Float(popFloat(stack));
						pair1[1] = new Float(popFloat(stack));
						pair1[0] = new Float(popFloat(stack));
						result.put(charstringOperand, pair1);
						break;
					}

					case 0:
					case 1:
					case 2:
					case 3:
					case 4:
					case 10:
					case 11:
					case 13:
					case 15:
					case 16:
					case 17:
					case 19:
					case 20:
					case 21:
					case 0x0C00:
					case 0x0C01:
					case 0x0C02:
					case 0x0C03:
					case 0x0C04:
					case 0x0C05:
					case 0x0C06:
					case 0x0C08:
					case 0x0C09:
					case 0x0C0A:
					case 0x0C0B:
					case 0x0C0E:
					case 0x0C11:
					case 0x0C12:
					case 0x0C13:
					case 0x0C14:
					case 0x0C15:
					case 0x0C16:
					case 0x0C1F:
					case 0x0C20:
					case 0x0C21:
					case 0x0C22:
					case 0x0C23:
					case 0x0C24:
					case 0x0C25:
					case 0x0C26: {
						// Only the top operand is kept, as the Integer or Float it was pushed as,
						// and the rest stay on the stack.
						if (!stack.isEmpty())
							result.put(charstringOperand, stack.pop());
						break;
					}

					case 18:
						// Both operands are popped even when one is missing or a Float, and in
						// that case nothing is recorded. Span2 gets the last-pushed value first.
						Integer pairOfTriads[] = new Integer[2];
						pairOfTriads[1] = popInteger(stack);
						pairOfTriads[0] = popInteger(stack);
						if (pairOfTriads[1] != null && pairOfTriads[0] != null) {
							Span2 span = new Span2(pairOfTriads[1].intValue(), pairOfTriads[0].intValue());
							result.put(charstringOperand, span);
						}
						break;

					case 0x0C1E:
						// Three integers are kept in push order, and any null drops the whole
						// entry.
						Integer triple[] = new Integer[3];
						triple[2] = popInteger(stack);
						triple[1] = popInteger(stack);
						triple[0] = popInteger(stack);
						if (triple[0] != null && triple[1] != null && triple[2] != null) {
							IntTriple ints = new IntTriple(triple[0], triple[1], triple[2]);
							result.put(charstringOperand, ints);
						}
						break;

					case 0x0C07: {
						Float pair6[] = new Float[6];
						pair6[5] = new Float(popFloat(stack));
						pair6[4] = new Float(popFloat(stack));
						pair6[3] = new Float(popFloat(stack));
						pair6[2] = new Float(popFloat(stack));
						pair6[1] = new Float(popFloat(stack));
						pair6[0] = new Float(popFloat(stack));
						result.put(charstringOperand, pair6);
						break;
					}

					// Unknown operators record nothing and leave their operands on the stack.
					default:
						break;
					}
				}
			}
		}
		stack.clear();
		return result;
	}
}
