/*
 * Holds a name child followed by an optional flags child and an optional string child, so the
 * string sits at index 1 or 2 depending on whether flags are present. The getters and setOptional
 * tell the two layouts apart by size and by the type found at index 1.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * A sequence of a name, optional flags and an optional trailing string.
 */
public class SequenceElement extends SequenceNode {

	public SequenceElement(DocumentSource name, BooleanValue flags) {
		this(name, flags, null);
	}

	public SequenceElement(DocumentSource name, BooleanValue flags, OctetString optional) {
		super(3);
		addChild(name);
		// A false flag is left out, and getFlags then reports a new false value because no flags
		// child is present.
		if (flags.booleanValue()) {
			addChild(flags);
		}
		if (optional != null) {
			addChild(optional);
		}
	}
	
	public SequenceElement(AsnDecoder decoder, InputStream in, int length) throws IOException {
		super(decoder, in, length);
	}

	/**
	 * Child references are copied in order into a new three-slot container.
	 */
	public SequenceElement(SequenceNode node) {
		super(3);
		int size = node.size();
		for (int i = 0; i < size; i++) {
			addChild(node.getChild(i));
		}
	}
	
	public final void setOptional(OctetString optional) {
		if (optional != null) {
			// With three children the string is at index 2. With two, index 1 is either an
			// existing string, which is replaced, or the flags, in which case the string is
			// appended. A null argument changes nothing.
			if (size() == 3) {
				setChild(2, optional);
			} else if (size() == 2) {
				if (getChild(1) instanceof OctetString) {
					setChild(1, optional);
				} else {
					addChild(optional);
				}
			} else if (size() == 1) {
				addChild(optional);
			}
		}
	}

	public final OctetString getName() {
		return (OctetString) getChild(0);
	}

	public final BooleanValue getFlags() {
		if (size() > 1) {
			Atom a = getChild(1);
			if (a instanceof BooleanValue) {
				return (BooleanValue) a;
			}
		}
		return new BooleanValue(false);
	}

	/**
	 * Index 1 counts as the string only when it is an OctetString; otherwise null is returned.
	 */
	public final OctetString getOptional () {
		if (size() > 2) {
			return (OctetString) getChild(2);
		} else if (size() > 1) {
			Atom optional = getChild(1);
			if (optional instanceof OctetString) {
				return (OctetString) optional;
			}
		}
		return null;
	}
}
