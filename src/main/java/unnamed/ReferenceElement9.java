/*
 * Element node whose group 1 children with six type codes each fill one typed field through a
 * setter; a repeated type keeps only the last child. Other children go to XmlElement3. Type 824
 * here means a text body, while in NamedElement4 the same code under group 4 is a hyperlink, so a
 * code has meaning only together with its group.
 */
package unnamed;

public class ReferenceElement9 extends XmlElement3 {

	public DrawingGroupElement defaultStyle;

	public ListElement textBody;

	public LongValueElement2 shapeProperties;

	public ConnectionRef connection;

	public ObjectDispatcher listStyle;

	public ShapePropertyElement cellRef;

	public ReferenceElement9(int group, int type) {
		super(group, type);
	}

	@Override
	public void attachChild(int group, int type, ChildElement3 object) {
		// The cast in each case assumes the parser delivers the matching class for that group and
		// type pair.
		switch (group) {
		case 1:
			switch (type) {
			case 1027:
				setShapeProperties((LongValueElement2)object);
				return;
			case 824:
				setTextBody((ListElement)object);
				return;
			case 1760:
				setCellRef((ShapePropertyElement)object);
				return;
			case 1197:
				setDefaultStyle((DrawingGroupElement)object);
				return;
			case 1976:
				setListStyle((ObjectDispatcher)object);
				return;
			case 615:
				setConnection((ConnectionRef)object);
				return;
			}
			break;
		}
		super.attachChild(group, type, object);
	}

	public void setTextBody(ListElement textBody) {
		this.textBody = textBody;
	}

	public void setConnection(ConnectionRef connection) {
		this.connection = connection;
	}

	public void setDefaultStyle(DrawingGroupElement defaultStyle) {
		this.defaultStyle = defaultStyle;

	}

	public void setCellRef(ShapePropertyElement cellRef) {
		this.cellRef = cellRef;
	}

	public void setListStyle(ObjectDispatcher listStyle) {
		this.listStyle = listStyle;
	}

	public void setShapeProperties(LongValueElement2 shapeProperties) {
		this.shapeProperties = shapeProperties;
	}
}
