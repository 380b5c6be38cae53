package unnamed;

// A node in the layout tree containing a parent node, a child node, a depth and an index
final class LayoutTreeNode
{
	LayoutTreeNode parent;
	TreeNode2 childNode;
	int depth;
	int index;
}
