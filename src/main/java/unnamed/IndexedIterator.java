/*
 * Walks an ElementList by index, from 0 up to the child count read at construction, so children
 * added later are not visited; remove is unsupported.
 */
package unnamed;

import java.util.Iterator;

class IndexedIterator implements Iterator {
	private ElementList source;
	private int len;
	private int index;

	public IndexedIterator(ElementList source) {
		this.source = source;
		this.len = source.getChildCount();
		this.index = 0;
	}

	@Override
	public ElementItem next() {
		return this.source.getChild(this.index++);
	}

	@Override
	public boolean hasNext() {
		return this.index < this.len;
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}


}
