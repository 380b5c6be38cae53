/*
 * Base for element items that hold a start border and an end border as TreeItem nodes.
 */
package unnamed;

public abstract class AbstractBorderSet implements ElementItem
{
	public TreeItem startBorder;

	public TreeItem endBorder;
}
