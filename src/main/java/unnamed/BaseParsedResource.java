/*
 * Adapts a Listener to SourceContext by delegating the name, body and text. It falls back to
 * ContentDecoder.DEFAULT for a null style, and toRichText reuses inner when it is already a
 * ResourceRef.
 */
package unnamed;

public abstract class BaseParsedResource implements SourceContext {
	protected final Listener inner;
	protected final ContentDecoder defaultStyle;

	protected BaseParsedResource(Listener inner, ContentDecoder defaultStyle) {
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

	protected ResourceRef toRichText() {
		return (inner instanceof ResourceRef) ? (ResourceRef)inner : new ResourceRef(inner.getName(), inner.getBody());
	}

	@Override
	public String toString() {
		return inner.toString();
	}
}
