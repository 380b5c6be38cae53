/*
 * Visits an element by calling its reset method and returning that same element.
 */
package unnamed;

import java.io.Serializable;

public class ResetVisitor implements Transformer, Serializable
{

	@Override
	public MarkupElement transform(MarkupElement node, ParserContext element, ItemList metadata)
	{
		node.reset();
		return node;
	}

}
