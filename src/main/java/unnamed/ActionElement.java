/*
 * Holds the attributes and child elements of one parsed XML element. When the element starts, each
 * of eight attributes (action, edge, eol, ra, ref, rId, sId, ua) that is present is converted and
 * stored through its setter, and then the superclass start handling runs. An absent attribute
 * leaves its field as it was: null for the object fields and 0 for the two long ids. Children
 * attached under namespace 28 with element codes 1527, 1564 or 1996 go into a list that is created
 * on demand; every other child goes to the superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ActionElement extends ElementBase {
	public TableEditType action;
	public Boolean edge;
	public Boolean endOfLine;
	public String reference;
	/**
	 * Stays 0 when no rId attribute is present, as does shapeId when sId is missing.
	 */
	public long relationId;
	public Boolean relativeAnchor;
	public long shapeId;
	public Boolean useAnchor;
	/**
	 * Null until the first addChild call; after that it holds children in the order they were
	 * attached.
	 */
	public List children;

	public ActionElement(final int namespace, final int element) {
		super(namespace, element);
	}

	public void setReference(final String v) {
		this.reference = v;
	}

	@Override
	public void attachChild(final int namespace, final int element, final ChildElement3 child) {
		// Only the namespace and element codes decide where a child goes. A matching code with any
		// other namespace falls through to the superclass.
		switch (namespace) {
		case 28:
			switch (element) {
			case 1527:
			case 1564:
			case 1996:
				// The cast assumes the child is an ElementBase; any other type throws
				// ClassCastException here.
				addChild((ElementBase) child);
				break;
			default:
				super.attachChild(namespace, element, child);
				break;
			}
			break;
		default:
			super.attachChild(namespace, element, child);
		}
	}

	public void setAction(final TableEditType v) {
		this.action = v;
	}

	public void setEdge(final Boolean v) {
		this.edge = v;
	}

	public void addChild(final ElementBase v) {
		// Creates the list on first use, so code that reads children must handle null when nothing
		// was attached.
		if (this.children == null) this.children = new ArrayList();
		this.children.add(v);
	}

	public void setEndOfLine(final Boolean v) {
		this.endOfLine = v;
	}

	public void setRelationId(final long v) {
		this.relationId = v;
	}

	public void setShapeId(final long v) {
		this.shapeId = v;
	}

	public void setRelativeAnchor(final Boolean v) {
		this.relativeAnchor = v;
	}

	public void setUseAnchor(final Boolean v) {
		this.useAnchor = v;
	}

	@Override
	public void startElement(final String namespaceURI, final String localName, final String qualifiedName, final Attributes attrs) {
		String propAction = attrs.getValue("action");
		if (propAction != null)
			setAction(TableEditType.fromValue(propAction));

		String propEdge = attrs.getValue("edge");
		if (propEdge != null)
			setEdge(BooleanParser.valueOf(propEdge));

		String propEndOfLine = attrs.getValue("eol");
		if (propEndOfLine != null)
			setEndOfLine(BooleanParser.valueOf(propEndOfLine));

		String propRelativeAnchor = attrs.getValue("ra");
		if (propRelativeAnchor != null)
			setRelativeAnchor(BooleanParser.valueOf(propRelativeAnchor));

		String propReference = attrs.getValue("ref");
		if (propReference != null)
			setReference(propReference);

		String propRelationId = attrs.getValue("rId");
		// Long.parseLong accepts only decimal digits with an optional sign. For example "12"
		// becomes 12, while "x1" throws NumberFormatException, which skips the remaining
		// attributes and the superclass call.
		if (propRelationId != null)
			setRelationId(Long.parseLong(propRelationId));

		String propShapeId = attrs.getValue("sId");
		if (propShapeId != null)
			setShapeId(Long.parseLong(propShapeId));

		String propUseAnchor = attrs.getValue("ua");
		if (propUseAnchor != null)
			setUseAnchor(BooleanParser.valueOf(propUseAnchor));

		// Runs after every field is set, so the superclass start handling sees the fully populated
		// element.
		super.startElement(namespaceURI, localName, qualifiedName, attrs);
	}
}
