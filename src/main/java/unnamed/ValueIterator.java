/*
 * Iterates a CharKeyedMap's entries through HashIterator, returning each entry's value.
 */
package unnamed;

import java.util.Iterator;

final class ValueIterator extends HashIterator implements Iterator {

	final CharKeyedMap owner;
	
	ValueIterator(CharKeyedMap owner)
	{
		super(owner);
		this.owner = owner;
	}
	
	
    @Override
    public Object next() 
    {
        return nextEntry().value;
    }

}
