/*
 * Node type that only passes its element number to SimpleNode.
 */
package unnamed;

public class SizedElement2
		extends SimpleNode
{

	public SizedElement2(int element)
	{
		super(element);
	}
}
