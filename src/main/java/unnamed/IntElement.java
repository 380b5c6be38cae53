/*
 * ElementList subclass that adds nothing beyond passing its element type to the parent
 * constructor.
 */
package unnamed;

/**
 * A representation of a element with an integer value.
 */
public class IntElement extends ElementList {

	/**
     * Constructs an Integer element of the given type.
     *
     * @param type the element type
	 */
	public IntElement (int type)
	{
		super (type);
	}
}
