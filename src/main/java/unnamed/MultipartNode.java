/*
 * The body of a multipart entity: its subtype, the body parts that ContainerNode keeps, and the
 * raw preamble (first) and epilogue (second) bytes around them.
 */
package unnamed;

public class MultipartNode extends ContainerNode {

	private final String subType;
	private ByteSequence first = null;
	private ByteSequence second = null;

	public MultipartNode(final String subType) {
		super(subType);
		this.subType = subType;
	}

	public String getSubType() {
		return subType;
	}

	public void setFirst(final ByteSequence first) {
		this.first = first;
	}

	public ByteSequence getFirst() {
		return first;
	}

	public void setSecond(final ByteSequence second) {
		this.second = second;
	}

	public ByteSequence getSecond() {
		return second;
	}
}
