package unnamed;

import java.io.Serializable;

/**
 * A plain serializable node whose label doubles as its display text through toString.
 */
public class TreeNode2 implements Serializable {
	private static final long serialVersionUID = 1L;

	public int id;
	public String label;
	public TreeNode2 leftChild;
	public TreeNode2 rightChild;
	public int weightA;
	public int weightB;
	public int weightC;
	public int weightD;

	public TreeNode2() {
	}

	/**
	 * The first argument becomes the id and the second the label.
	 */
	public TreeNode2(int rangeCount, String type) {
		id = rangeCount;
		label = type;
	}

	public static TreeNode2 create(int rangeCount, String type) {
		return new TreeNode2(rangeCount, type);
	}

	@Override
	public String toString() {
		return label;
	}
}
