/*
 * Stands for an element with no content of its own; every child goes straight to ElementBase.
 */
package unnamed;

public class EmptyElement extends ElementBase {

	public EmptyElement(int rootHash, int parentHash) {
		super(rootHash, parentHash);
	}
	
	@Override
	public void onChildElement(int rootHash, int parentHash,
			final ChildElement3 element) {
		super.onChildElement(rootHash, parentHash, element);
	}
	
}
