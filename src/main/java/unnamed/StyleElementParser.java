/*
 * Handles a style element during HTML tree building. It pairs the element with its closing tag,
 * creates an empty closing element when the next node does not match, and links the element into
 * its parent's scope and operand list.
 */
package unnamed;

import java.util.Vector;

public class StyleElementParser extends HtmlTreeBuilder
{
    @Override
	public MarkupElement transform( MarkupElement el, ParserContext context, ItemList postpone ) throws AppException
	{
        SourceNode parent = context.readRawText();
        int start_pos = context.getPosition();
        SourceNode child = context.nextNode();
        // Only a matching closing tag is accepted; anything else is pushed back
        if( child != null && ( !(child instanceof MarkupElement) || !((MarkupElement)child).isEmpty() || !((MarkupElement)child).getTagName().equals( el.getClassNames()[0] ) ) )
        {
            context.setPosition( start_pos );
            child = null;
        }
        if( child == null )
        {
            // The created closing tag starts and ends at start_pos, so it covers no source text.
            Attribute at = new Attribute( "/style", (String) null );
            Vector ats = new Vector();
            ats.addElement( at );
            child = context.getElementFactory().createShapeWithItems( context.getLocation(), start_pos, start_pos, ats );
        }
        el.appendChild( (MarkupElement)child );
        // Without a parent, the element gets no scope and is linked only from its closing tag.
        if( parent != null )
        {
            el.setScope( new ItemList( parent ) );
            parent.addOperand( el );
        }
        child.addOperand( el );
        el.reset();
        return el;
	}
}
