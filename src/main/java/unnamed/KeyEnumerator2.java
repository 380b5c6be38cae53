package unnamed;

import java.util.Enumeration;

/**
 * Enumeration over the keys of a SyncHashTable; stepping through comes from HashIterator2.
 */
final class KeyEnumerator2
		extends HashIterator2
		implements Enumeration
{
	final SyncHashTable table;

	/**
	 * Constructs a key iterator over the specified map
	 */
	KeyEnumerator2(SyncHashTable powerPoint2007) {
		super(powerPoint2007);
		this.table = powerPoint2007;
	}

	@Override
	public boolean hasMoreElements()
	{
		return hasNext();
	}

	/**
	 * Moves the shared iterator forward.
	 */
	@Override
	public Object nextElement()
	{
		return nextNode().key;
	}
}
