package unnamed;

import java.util.Iterator;

/**
 * Iterator that returns each entry's value instead of the entry itself.
 */
final class NodeIterator extends AbstractIterator implements Iterator
{
	final ColorProfile owner;

	NodeIterator( final ColorProfile profile )
	{
		super( profile );
		this.owner = profile;
	}

	@Override
	public Object next( )
	{
		return nextEntry( ).value;
	}
}
