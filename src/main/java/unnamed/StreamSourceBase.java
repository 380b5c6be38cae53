/*
 * Body base that stores an Element2 context, initially null, does nothing on dispose, and leaves
 * the input stream to subclasses.
 */
package unnamed;

import java.io.InputStream;

public abstract class StreamSourceBase implements Body {

	protected StreamSourceBase() {
	}

	@Override
	public Element2 getParent() {
		return context;
	}

	@Override
	public void setParent(Element2 context) {
		this.context = context;
	}

	@Override
	public void dispose() {
	}

	private Element2 context = null;

	public abstract InputStream getInputStream();

}
