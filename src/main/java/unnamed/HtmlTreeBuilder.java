/*
 * Builds an element's subtree by reading nodes from the ParserContext until the element is closed,
 * either by its matching end tag, by a tag named in its closing lists, or by end of input. Nested
 * elements that this builder also handles are not visited recursively: the enclosing element is
 * pushed onto treeRaiders and the loop continues inside the child. Elements owned by another
 * handler are delegated to that handler's visit. finishElement gives each completed element an end
 * element before it is attached or returned.
 */
package unnamed;

import java.util.Vector;

/**
 * Tree builder for HTML-like markup: builds the children of an element from the parser's node
 * stream and closes elements implicitly where the markup leaves out end tags.
 */

public class HtmlTreeBuilder extends ResetVisitor {

	@Override
	public XmlElement visit(XmlElement element, ParserContext context, ItemList treeRaiders) {
		/* a self-closing element is its own end */
		if (element.isSelfClosing()) {
			element.setEndElement(element);
		} else {
			SourceNode nextNode;
			// Each pass ends with handle as the element to continue in; the loop stops once
			// nextNode is null after the stack of open elements has been unwound.
			do {
				nextNode = context.nextNode(false);
				XmlElement handle;

				if (nextNode != null) {
					if (nextNode instanceof XmlElement) {
						XmlElement nextElement = (XmlElement) nextNode;
						String nextTag = nextElement.getTagName();

						if (nextElement.isEndTag() && nextTag.equals(element.getTagName())) {
							/* the matching end tag closes this element */
							element.setEndElement(nextElement);
							handle = element;
							nextNode = null;
						} else if (closesTag(element, nextElement)) {
							/* the next tag closes this element implicitly: step back so that it is read again */
							context.setPosition(nextElement.getStartPosition());
							handle = element;
							nextNode = null;
						} else if (!nextElement.isEndTag()) {
							ElementHandler3 handler = nextElement.getHandler();
							if (handler != null) {
								if (handler == this) {
									// A self-closing child of this builder is completed and
									// attached at once, with nothing pushed.
									if (nextElement.isSelfClosing()) {
										nextElement.setEndElement(nextElement);
										finishElement(nextElement, context);
										appendChild(element, nextElement);
										handle = element;
									} else {
										/* keep the current element open and continue inside the new one */
										treeRaiders.add(element);
										handle = nextElement;
									}
								} else {
									/* delegate building the element to its handler */
									nextNode = handler.visit(nextElement, context, treeRaiders);
									appendChild(element, nextNode);
									handle = element;
								}
							} else {
								// An element with no handler is attached as it is, without
								// finishElement.
								appendChild(element, nextElement);
								handle = element;
							}
						} else {
							/* an end tag that doesn't match: look for the open element it closes */
							Vector v = new Vector();
							XmlAttribute attrib = new XmlAttribute(nextTag, null);
							v.addElement(attrib);
							// A throwaway element whose only attribute is the end tag's name is
							// built just to learn which handler owns that tag.
							ElementHandler3 handler = context.getElementFactory().createElement(context.getLocation(), nextElement.getStartPosition(), nextElement.getEndPosition(), v).getHandler();
							if (handler != null && handler == this) {
								int handlerPos = -1;
								// Searches from the innermost open element outward and stops at
								// the first one with the same name or one that the end tag closes
								// implicitly.
								for (int i = treeRaiders.size() - 1; -1 == handlerPos && i >= 0; i--) {
									XmlElement neighbor = (XmlElement) treeRaiders.get(i);
									if (nextTag.equals(neighbor.getTagName())) {
										handlerPos = i;
									} else if (closesTag(neighbor, nextElement)) {
										handlerPos = i;
									}
								}

								if (-1 != handlerPos) {
									/* close everything opened after the matching element */
									finishElement(element, context);
									appendChild((XmlElement) treeRaiders.get(treeRaiders.size() - 1), element);

									for (int i = treeRaiders.size() - 1; i > handlerPos; i--) {
										XmlElement neighbor = (XmlElement) treeRaiders.remove(i);
										finishElement(neighbor, context);
										appendChild((XmlElement) treeRaiders.get(i - 1), neighbor);
									}

									handle = (XmlElement) treeRaiders.remove(handlerPos);
									nextNode = null;
								} else {
									// An end tag that matches no open element stays in the tree as
									// an ordinary child.
									appendChild(element, nextElement);
									handle = element;
								}
							} else {
								appendChild(element, nextElement);
								handle = element;
							}
						}
					} else {
						appendChild(element, nextNode);
						// Nodes that are not elements are attached to the current element and
						// reset.
						nextNode.reset();
						handle = element;
					}
				} else {
					// End of input: the current element is done and is closed by the unwind below.
					handle = element;
				}

				/* once the current element is done, go back to the innermost open one */
				if (nextNode == null) {
					int size = treeRaiders.size();
					if (size != 0) {
						nextNode = treeRaiders.get(size - 1);
						if (nextNode instanceof XmlElement) {
							XmlElement parent = (XmlElement) nextNode;
							// Only ancestors whose handler is this builder are popped; the
							// finished child is attached and reading continues inside the parent.
							if (parent.getHandler() == this) {
								treeRaiders.remove(--size);
								finishElement(handle, context);
								appendChild(parent, handle);
							} else {
								// An ancestor owned by another handler stays on the stack for that
								// handler's caller, and the loop ends with the current element.
								parent = handle;
								nextNode = null;
							}
							element = parent;
							continue;
						}
						// A non-element on top of the stack also ends the loop.
						element = handle;
						nextNode = null;
						continue;
					}
				}
				element = handle;
			} while (nextNode != null);
		}

		// The returned element is the outermost one closed in this call, which after unwinding can
		// be an ancestor of the element passed in.
		finishElement(element, context);
		return element;
	}

	protected void appendChild(XmlElement item, SourceNode fragment) {
		/* make sure item has a child list */
		if (item.getScope() == null) {
			item.setScope(new ItemList());
		}

		fragment.addOperand (item);

		item.getScope().add(fragment);
	}

	protected void finishElement(XmlElement item, ParserContext context) {
		/* create a closing element where the markup had none */
		if (item.getEndElement() == null) {
			// An element closed implicitly or by end of input gets a zero-width end element at the
			// reader's current position.
			item.setEndElement(parseFragment(item, context, context.getLocation(), context.getReader().getPosition()));
		}

		item.getEndElement().addOperand(item);

		item.reset();
	}

	protected XmlElement parseFragment(XmlElement item, 
			ParserContext context, 
			ParserLocation label, 
			int pos) {
		// The synthetic end tag is named by a slash before the element name and is passed as the
		// single attribute, with start and end both at pos.
		String tag = "/" + item.getName();

		Vector v = new Vector();
		XmlAttribute attrib = new XmlAttribute (tag, (String) null);
		v.addElement(attrib);

		return context.getElementFactory().createElement(label, pos, pos, v);
	}

	public final boolean closesTag (XmlElement opener, XmlElement closure) {
		boolean result = false;
		String supercedor = closure.getTagName();
		String[] closed;
		// An end tag is checked against the opener's closing end tags and a start tag against its
		// closing start tags, ignoring case. E.g. if getClosingStartTags returns "p", a start tag
		// P closes the opener. The matching-end-tag test in visit uses case-sensitive equals
		// instead.
		if (closure.isEndTag()) {
			closed = opener.getClosingEndTags();
		} else {
			closed = opener.getClosingStartTags();
		}
		for (int i = 0; i < closed.length; i++)
			if (supercedor.equalsIgnoreCase(closed[i])) {
				result = true;
				break;
			}
		return result;
	}
}
