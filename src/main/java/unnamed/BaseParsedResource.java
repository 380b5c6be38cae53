/*
 * Adapts a NamedBody to SourceContext by delegating the name, body and text. It falls back to
 * ContentDecoder.DEFAULT for a null style, and toRichText reuses inner when it is already a
 * HeaderField.
 */
package unnamed;

public abstract class BaseParsedResource implements SourceContext {
	protected final NamedBody inner;
	protected final ContentDecoder defaultStyle;

	protected BaseParsedResource(NamedBody inner, ContentDecoder defaultStyle) {
		this.inner = inner;
		this.defaultStyle = defaultStyle == null ? ContentDecoder.DEFAULT : defaultStyle;
	}

	@Override
	public String getBody() {
		return inner.getBody();
	}

	@Override
	public String getName() {
		return inner.getName();
	}

	protected HeaderField toRichText() {
		return (inner instanceof HeaderField) ? (HeaderField)inner : new HeaderField(inner.getName(), inner.getBody());
	}

	@Override
	public String toString() {
		return inner.toString();
	}
}
