/*
 * Stores an element's children in an array that grows on demand, filled either by decoding nested
 * elements until a byte length is used up or by addChild. Indexed access is bounded by the number
 * of children added, not by the array capacity, and encoding hands the whole element to the given
 * serializer.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class ContainerElement8 extends Atom {
	private int childCount = 0;
	private Atom[] children;
	
	protected ContainerElement8(AsnTag tag) {
		this(tag, 10);
	}
	
	protected ContainerElement8(AsnTag tag, int size) {
		super(tag);
		children = new Atom[size];
	}

	public final Atom[] getChildren() {
		Atom[] atoms = new Atom[childCount];
		System.arraycopy(children, 0, atoms, 0, childCount);
		return atoms;
	}
	
	/**
	 * Only replaces an existing child and never raises the count.
	 */
	public final void setChild(int i, Atom child) {
		if (i >= childCount || i < 0) {
			throw new IndexOutOfBoundsException("ASN1Structured: get: index " + i + ", size " + childCount);
		}
		children[i] = child;
	}

	/**
	 * The loop stops once length reaches zero or below. For example, 10 bytes decoded as elements
	 * of 4 and 6 bytes give two children.
	 */
	protected final void readChildren(AsnDecoder decoder, InputStream in, int length) throws IOException
	{
		int[] key = new int[1];
		
		// the decoder reports the number of bytes consumed in key[0]
		while (length > 0) {
			addChild(decoder.decodeElement(in, key));
			length -= key[0];
		}
	}

	@Override
	public final void encode(PartSerializer encoder, OutputStream out) throws IOException {
		encoder.write(this, out);
	}

	/**
	 * A full array is doubled, so a 10-slot array holding 10 children grows to 20 before the
	 * eleventh is stored.
	 */
	public final void addChild(Atom child) {
		if (childCount == children.length) {
			Atom[] temp = new Atom[childCount + childCount];
			System.arraycopy(children, 0, temp, 0, childCount);
			children = temp;
		}
		children[childCount++] = child;
	}
	
	public final Atom getChild(int index) {
		if (index >= childCount || index < 0) {
			throw new IndexOutOfBoundsException("ASN1Structured: set: index " + index + ", size " + childCount);
		}
		return children[index];
	}
	
	public final int size() {
		return childCount;
	}
	
	/**
	 * Children are joined with ", " after the given prefix and closed with " }".
	 */
	public String toString(String newlineAndTabs) {
		StringBuilder sb = new StringBuilder(super.toString());
		sb.append(newlineAndTabs);
		for (int i = 0; i < childCount; i++) {
			sb.append(children[i]);
			if (i != childCount - 1) {
				sb.append(", ");
			}
		}
		return sb.append(" }").toString();
	}
}
