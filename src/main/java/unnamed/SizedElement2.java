package unnamed;

/**
 * Adds nothing to TreeNode beyond passing the element value through.
 */
public class SizedElement2
		extends TreeNode
{

	public SizedElement2(int element)
	{
		super(element);
	}
}
