/*
 * Reports a single class name, SPAN, sharing one array across calls.
 */
package unnamed;

public class SpanTagHandler extends TreeNode3
{

	private final static String[] tagNames =
	{ "SPAN" };

	@Override
	public String[] getClassNames()
	{
		return tagNames;
	}

}
