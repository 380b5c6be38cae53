package unnamed;

import java.util.Enumeration;

/**
 * Enumeration over the keys of a ColorProfile; stepping through comes from AbstractIterator.
 */
final class KeyEnumerator2
		extends AbstractIterator
		implements Enumeration
{
	final ColorProfile table;

	/**
	 * Constructs a key iterator over the specified map
	 */
	KeyEnumerator2(ColorProfile powerPoint2007) {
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
		return nextEntry().key;
	}
}
