package unnamed;

public class TextBodyFormatter extends NdrCodec {

	private final String text;
	private final boolean trimmed;
	private final boolean blockMode;

	public TextBodyFormatter(String s) {
		this(s, true);
	}

	public TextBodyFormatter(String s, boolean trimmed) {
		this(s, true, true);
	}

	public TextBodyFormatter(String s, boolean trimmed, boolean usePtr) {
		this.text = s;
		this.trimmed = trimmed;
		this.blockMode = usePtr;
	}

	@Override
	public TypedBase createRootNode() {
		UnicodeString us = new UnicodeString(text);
		// In block mode a null text is passed as a flag to the pointer node, with trimmed.
		return blockMode ? new UniqueFilter(us, trimmed, text == null) : new DefaultVersionedNode(us);
	}

}
