/*
 * Builds the subtree of a TreeNode3 from the parser's node stream: the nodes that follow the start
 * tag become its children until its end tag, a tag that closes it implicitly or the end of the
 * input, where it gets an end tag of its own. A nested tag with a builder of its own is built by
 * that builder first.
 */
package unnamed;

import java.io.Serializable;
import java.util.Vector;

public class NodeFactory implements Transformer, Serializable {

    @Override
    public MarkupElement transform(MarkupElement elem, ParserContext context, ItemList stack) throws AppException {
        if (!elem.isInline()) {
            String name = elem.getTagName();
            stack.add(elem);
            for (SourceNode node = context.nextNode(); node != null; node = context.nextNode()) {
                if (node instanceof MarkupElement) {
                    MarkupElement tag = (MarkupElement) node;
                    if (tag.isEmpty() && name.equals(tag.getTagName())) {
                        tag.addOperand(elem);
                        elem.appendChild(tag);
                        break;
                    }
                    if (closes(elem, tag) || closesOpen(stack, tag)) {
                        // read the tag again for the element that it belongs to
                        context.setPosition(tag.getStartPosition());
                        break;
                    }
                    if (!tag.isEmpty() && tag.getStyle() != null) {
                        node = tag.getStyle().transform(tag, context, stack);
                    }
                }
                if (elem.getScope() == null) {
                    elem.setScope(new ItemList());
                }
                node.addOperand(elem);
                elem.getScope().add(node);
            }
            stack.remove(stack.size() - 1);
            if (elem.getParent2() == null) {
                Vector attributes = new Vector();
                attributes.addElement(new Attribute("/" + name, (String) null));
                int position = context.getPosition();
                MarkupElement end = new HtmlTag(context.getLocation(), position, position, attributes);
                end.addOperand(elem);
                elem.appendChild(end);
            }
        }
        elem.reset();
        return elem;
    }

    /**
     * A start tag closes the element when the element names it among its required attributes, an
     * end tag when it is named among its optional ones.
     */
    protected boolean closes(MarkupElement elem, MarkupElement tag) {
        String[] names = tag.isEmpty() ? elem.getOptionalAttributes() : elem.getRequiredAttributes();
        String name = tag.getTagName();
        for (int i = 0; i < names.length; i++) {
            if (names[i].equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * An end tag of an element opened further out closes the ones opened inside it.
     */
    protected boolean closesOpen(ItemList stack, MarkupElement tag) {
        if (tag.isEmpty()) {
            for (int i = stack.size() - 2; i >= 0; i--) {
                if (tag.getTagName().equals(((MarkupElement) stack.get(i)).getTagName())) {
                    return true;
                }
            }
        }
        return false;
    }
}
