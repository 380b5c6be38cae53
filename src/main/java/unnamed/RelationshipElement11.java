package unnamed;

public class RelationshipElement11 extends XmlElement3 {

	public String id;
	public BooleanValueElement2 relTarget;

	public RelationshipElement11(int index, int token) {
		super(index, token);
	}

	@Override
	public void attachChild(int index, int token, ChildElement3 item) {
		// Only a child in namespace index 1 with token 288 sets relTarget; all others go to the
		// base class.
		if (index == 1) {
			switch (token) {
			case 288:
				setRelTarget((BooleanValueElement2) item);
				break;
			default:
				super.attachChild(index, token, item);
				break;
			}
		} else {
			super.attachChild(index, token, item);
		}
	}

	public void setRelTarget(BooleanValueElement2 relTarget) {
		this.relTarget = relTarget;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public void startElement(java.lang.String uri, java.lang.String localName,
			java.lang.String qName, org.xml.sax.Attributes attrs) {
		// The id is looked up by namespace URI and local name, so an id attribute with no
		// namespace is ignored.
		java.lang.String val_r_id = attrs.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
		if (val_r_id != null) {
			setId(val_r_id);
		}
		super.startElement(uri, localName, qName, attrs);
	};

}
