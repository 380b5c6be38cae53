/*
 * Base for elements that own an ordered list of children. Callers see the list read-only, and the
 * container's parent is passed down so that every child reports the same parent as the container.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public abstract class ContainerNode implements ItemContainer2 {

	protected List children= new LinkedList ();

	private Element2 parent= null;

	private String name;

	public ContainerNode ( final String name ) {
		this.name= name;
	}

	@Override public Element2 getShading () {
		return parent;
	}

	@Override public List getItems () {
		return Collections.unmodifiableList ( children );
	}

	@Override public void setShading ( final Element2 item ) {
		parent= item;
		for ( final Iterator iterator= children.iterator (); iterator.hasNext (); ) {
			final Element2 element= (Element2)iterator.next ();
			element.setParent ( item );
		}
	}

	/**
	 * A null item is rejected. An added item takes the container's current parent, and later
	 * setParent calls update it too.
	 */
	@Override public void attachTo ( final Element2 item ) {
		if ( item == null )
			throw new IllegalArgumentException ();
		children.add ( item );
		item.setParent ( parent );
	}

	@Override public void dispose () {
		for ( final Iterator iterator= children.iterator (); iterator.hasNext (); )
			( (Element2)iterator.next () ).dispose ();
	}
}
