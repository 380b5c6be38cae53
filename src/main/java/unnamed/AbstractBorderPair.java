/*
 * Abstract tree listener that exposes two tree nodes as public border fields.
 */
package unnamed;

public abstract class AbstractBorderPair implements TreeListener {

	public TreeNode2 firstBorder;

	public TreeNode2 secondBorder;
}
