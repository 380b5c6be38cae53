/*
 * Builds an element's subtree by reading nodes from the ParserContext until the element is closed,
 * either by its matching end tag, by a tag named in its closing lists, or by end of input. Nested
 * elements that this builder also handles are not visited recursively: the enclosing element is
 * pushed onto treeRaiders and the loop continues inside the child. Elements owned by another
 * handler are delegated to that handler's transform. finishElement gives each completed element an end
 * element before it is attached or returned.
 */
package unnamed;

import java.util.Vector;

/**
 * Tree builder for HTML-like markup: builds the children of an element from the parser's node
 * stream and closes elements implicitly where the markup leaves out end tags.
 */

public class HtmlTreeBuilder extends PlcFinisher {

	@Override
	public MarkupElement transform(MarkupElement element, ParserContext context, ItemList treeRaiders) throws AppException {
		/* a self-closing element is its own end */
		if (element.isInline()) {
			element.appendChild(element);
		} else {
			SourceNode nextNode;
			// Each pass ends with handle as the element to continue in; the loop stops once
			// nextNode is null after the stack of open elements has been unwound.
			do {
				nextNode = context.nextNode();
				MarkupElement handle;

				if (nextNode != null) {
					if (nextNode instanceof MarkupElement) {
						MarkupElement nextElement = (MarkupElement) nextNode;
						String nextTag = nextElement.getTagName();

						if (nextElement.isEmpty() && nextTag.equals(element.getTagName())) {
							/* the matching end tag closes this element */
							element.appendChild(nextElement);
							handle = element;
							nextNode = null;
						} else if (closesTag(element, nextElement)) {
							/* the next tag closes this element implicitly: step back so that it is read again */
							context.setPosition(nextElement.getStartPosition());
							handle = element;
							nextNode = null;
						} else if (!nextElement.isEmpty()) {
							Transformer handler = nextElement.getStyle();
							if (handler != null) {
								if (handler == this) {
									// A self-closing child of this builder is completed and
									// attached at once, with nothing pushed.
									if (nextElement.isInline()) {
										nextElement.appendChild(nextElement);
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
									nextNode = handler.transform(nextElement, context, treeRaiders);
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
							Attribute attrib = new Attribute(nextTag, (String) null);
							v.addElement(attrib);
							// A throwaway element whose only attribute is the end tag's name is
							// built just to learn which handler owns that tag.
							Transformer handler = context.getElementFactory().createShapeWithItems(context.getLocation(), nextElement.getStartPosition(), nextElement.getEndPosition(), v).getStyle();
							if (handler != null && handler == this) {
								int handlerPos = -1;
								// Searches from the innermost open element outward and stops at
								// the first one with the same name or one that the end tag closes
								// implicitly.
								for (int i = treeRaiders.size() - 1; -1 == handlerPos && i >= 0; i--) {
									MarkupElement neighbor = (MarkupElement) treeRaiders.get(i);
									if (nextTag.equals(neighbor.getTagName())) {
										handlerPos = i;
									} else if (closesTag(neighbor, nextElement)) {
										handlerPos = i;
									}
								}

								if (-1 != handlerPos) {
									/* close everything opened after the matching element */
									finishElement(element, context);
									appendChild((MarkupElement) treeRaiders.get(treeRaiders.size() - 1), element);

									for (int i = treeRaiders.size() - 1; i > handlerPos; i--) {
										MarkupElement neighbor = (MarkupElement) treeRaiders.remove(i);
										finishElement(neighbor, context);
										appendChild((MarkupElement) treeRaiders.get(i - 1), neighbor);
									}

									handle = (MarkupElement) treeRaiders.remove(handlerPos);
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
						if (nextNode instanceof MarkupElement) {
							MarkupElement parent = (MarkupElement) nextNode;
							// Only ancestors whose handler is this builder are popped; the
							// finished child is attached and reading continues inside the parent.
							if (parent.getStyle() == this) {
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

	protected void appendChild(MarkupElement item, SourceNode fragment) {
		/* make sure item has a child list */
		if (item.getScope() == null) {
			item.setScope(new ItemList());
		}

		fragment.addOperand (item);

		item.getScope().add(fragment);
	}

	protected void finishElement(MarkupElement item, ParserContext context) {
		/* create a closing element where the markup had none */
		if (item.getParent2() == null) {
			// An element closed implicitly or by end of input gets a zero-width end element at the
			// reader's current position.
			item.appendChild(parseFragment(item, context, context.getLocation(), context.getPosition()));
		}

		item.getParent2().addOperand(item);

		item.reset();
	}

	protected MarkupElement parseFragment(MarkupElement item, 
			ParserContext context, 
			ParserLocation label, 
			int pos) {
		// The synthetic end tag is named by a slash before the element name and is passed as the
		// single attribute, with start and end both at pos.
		String tag = "/" + item.getTagName();

		Vector v = new Vector();
		Attribute attrib = new Attribute (tag, (String) null);
		v.addElement(attrib);

		return context.getElementFactory().createShapeWithItems(label, pos, pos, v);
	}

	public final boolean closesTag (MarkupElement opener, MarkupElement closure) {
		boolean result = false;
		String supercedor = closure.getTagName();
		String[] closed;
		// An end tag is checked against the opener's closing end tags and a start tag against its
		// closing start tags, ignoring case. E.g. if getClosingStartTags returns "p", a start tag
		// P closes the opener. The matching-end-tag test in visit uses case-sensitive equals
		// instead.
		if (closure.isEmpty()) {
			closed = opener.getOptionalAttributes();
		} else {
			closed = opener.getRequiredAttributes();
		}
		for (int i = 0; i < closed.length; i++)
			if (supercedor.equalsIgnoreCase(closed[i])) {
				result = true;
				break;
			}
		return result;
	}
}
