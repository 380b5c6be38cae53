package unnamed;

public class TextNode extends StyledNode
{
//Fields

//Interface
		public TextNode(){
		super();
	}

	public TextNode(ParentNode parent){
		super();

		copyFrom(parent);
	}

	// returns the first child of the first child of our node,
	// if both our node and that child are containers
	private XmlElement2 getNestedNode(){
		// Yields the grandchild only when both the node and its first child are containers;
		// otherwise the result is null.
		XmlElement2 child = null;

		// first grab our top-level node
		child =
			getBodyNode();

		// did we find one?
		if (child != null){
			// does it hold children?
			if (child.hasChildren()){
				// yes, grab its first node
				child =
					child.getChild(0);

				// does that one hold children as well?
				if ((child != null) &&
						(child.hasChildren())){
					// this is the one we'll take
					child =
						child.getChild(0);
					}

				else
					// we didn't find one
					child = null;
				}

			// nope, not a nested value
			else
				// we didn't find one
				child =
					null;
			}

		// return what we found
		return
			child;
		}

	// returns our textual value
	public String getText(){
		// A missing nested node gives an empty string, never null.
		XmlElement2 child = null;

		// grab our nested node
		child =
			getNestedNode();

		// return our value
		return
			child == null ?
			"" :
			child.getValue();
		}
}
