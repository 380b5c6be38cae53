/*
 * Visits an element by calling its reset method and returning that same element.
 */
package unnamed;

import java.io.Serializable;

public class ResetVisitor implements ElementHandler3, Serializable
{

	@Override
	public XmlElement visit(XmlElement node, ParserContext element, ItemList metadata)
	{
		node.reset();
		return node;
	}

}
