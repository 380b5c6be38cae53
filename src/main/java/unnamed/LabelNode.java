/*
 * Serializable node with a bounding box, a level and a label, which can be chained through prev
 * and next into a two-way list.
 */
package unnamed;

import java.io.Serializable;

public class LabelNode implements Serializable {

	private static final long serialVersionUID = 1L;

	public int left;
	public int top;
	public int right;
	public int bottom;
	public LabelNode prev;
	public LabelNode next;
	public int level;
	public String label;

	public LabelNode() {
	}

	public LabelNode(int level, String label) {
		this.level = level;
		this.label = label;
	}

	public static LabelNode of(int level, String label) {
		return new LabelNode(level, label);
	}

	@Override
	public String toString() {
		// Null for a node made with the no-argument constructor.
		return label;
	}
}
