/*
 * Collects the parsed children of one element into public fields. attachChild matches namespace-1
 * children against thirteen ids, casts each child to the type its field expects and stores it. Ids
 * 619 and 1963 can repeat and are appended to lazily created lists. The other eleven ids fill
 * single fields, and a later child with the same id overwrites them. Unmatched children go to
 * ElementBase.attachChild.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class MessageRouter extends ElementBase {
	public BodyProperties bodyProperties;
	public List extendedVarBinds;
	public List listItems;
	public DrawingChildElement contentProperties;
	public StyleReference styleReference;
	public ShapeElement2 nonVisualProperties;
	public SizeInfo extensionList;
	public TransformElement transform;
	public GeometryElement geometry;
	public ChildList childList;
	public LongValueElement2 primaryFill;
	public LongValueElement2 secondaryFill;
	public Theme theme;

	public MessageRouter(int namespace, int elementId) {
		super(namespace, elementId);
	}

	// Stores a parsed child element according to its namespace and element id.
	@Override
	public void attachChild(int namespace, int elementId, ChildElement3 child) {
		// A matched id returns before the base call, so the base class never sees it. A child
		// whose runtime type differs from the cast for its id throws ClassCastException.
		if(namespace == 1) {
			switch(elementId) {
			case 442:
				this.setNonVisualProperties((ShapeElement2)child);
				return;
			case 617:
				this.setContentProperties((DrawingChildElement)child);
				return;
			case 619:
				this.addListItem((TextRunElement)child);
				return;
			case 813:
				this.setGeometry((GeometryElement)child);
				return;
			case 824:
				this.setChildList((ChildList)child);
				return;
			// Ids 1027 and 1352 both carry a LongValueElement2 but are kept in separate fields.
			case 1027:
				this.setPrimaryFill((LongValueElement2)child);
				return;
			case 1197:
				this.setTransform((TransformElement)child);
				return;
			case 1352:
				this.setSecondaryFill((LongValueElement2)child);
				return;
			case 1741:
				this.setTheme((Theme)child);
				return;
			case 1760:
				this.setBodyProperties((BodyProperties)child);
				return;
			case 1963:
				this.addExtendedVarBind((ExtendedVarBind)child);
				return;
			case 1969:
				this.setExtensionList((SizeInfo)child);
				return;
			case 2020:
				this.setStyleReference((StyleReference)child);
				return;
			}
		}

		super.attachChild(namespace, elementId, child);
	}

	public void setChildList(ChildList childList) {
		this.childList = childList;
	}

	public void addExtendedVarBind(ExtendedVarBind varBind) {
		// Lazy creation leaves extendedVarBinds null, not empty, until the first id-1963 child
		// arrives, so readers must check for null.
		if(this.extendedVarBinds == null) {
			this.extendedVarBinds = new ArrayList();
		}

		this.extendedVarBinds.add(varBind);
	}

	public void setStyleReference(StyleReference styleReference) {
		this.styleReference = styleReference;
	}

	public void setContentProperties(DrawingChildElement contentProperties) {
		this.contentProperties = contentProperties;
	}

	public void addListItem(TextRunElement item) {
		// Uses the same lazy pattern: listItems is null until the first id-619 child, and then
		// keeps every item in arrival order.
		if(this.listItems == null) {
			this.listItems = new ArrayList();
		}

		this.listItems.add(item);
	}

	public void setNonVisualProperties(ShapeElement2 nonVisualProperties) {
		this.nonVisualProperties = nonVisualProperties;
	}

	public void setExtensionList(SizeInfo extensionList) {
		this.extensionList = extensionList;
	}

	public void setTransform(TransformElement transform) {
		this.transform = transform;
	}

	public void setGeometry(GeometryElement geometry) {
		this.geometry = geometry;
	}

	public void setBodyProperties(BodyProperties bodyProperties) {
		this.bodyProperties = bodyProperties;
	}

	/**
	 * This is a plain overwrite, so a second id-1027 child replaces the first.
	 */
	public void setPrimaryFill(LongValueElement2 fill) {
		this.primaryFill = fill;
	}

	/**
	 * Likewise replaces any earlier id-1352 value.
	 */
	public void setSecondaryFill(LongValueElement2 fill) {
		this.secondaryFill = fill;
	}

	public void setTheme(Theme theme) {
		this.theme = theme;
	}
}
