package unnamed;

/**
 * Adds nothing beyond passing the int straight to the TreeNode constructor.
 */
public class CountedBase extends TreeNode {

	public CountedBase(int i) {
		super(i);
	}
}
