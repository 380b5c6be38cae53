/*
 * An event whose source is the given Page.
 */
package unnamed;

import java.util.EventObject;

public class SourceEvent extends EventObject {
	public SourceEvent(final Page page) {
		super(page);
	}
}
