package unnamed;

public class TypedChildHost extends XmlElement3 {

    public TypedChildHost(int parentCode, int ordinal) {
		super(parentCode, ordinal);
	}

	public FormatValueElement formatValue;

    public ContentElement content;

    public DecimalElement decimal;

    public ValElement valElement;
    
    @Override
    public void attachChild(int namespace, int ordinal, ChildElement3 obj) {
        // Only namespace 35 children with the four listed ordinals are kept; any other child is
        // passed to the superclass.
        switch(namespace) {
            case 35:
                switch(ordinal) {
                case 1310:
                    setDecimal((DecimalElement) obj);
                    break;
                case 1301:
                    // Each setter replaces the previous child, so a repeated element keeps the
                    // last one read.
                    setFormatValue((FormatValueElement) obj);
                    break;
                case 1309:
                    setContent((ContentElement) obj);
                    break;
                case 1447:
                    setValElement((ValElement) obj);
                    break;
                    default: {
                            super.attachChild(namespace, ordinal, obj);
                        }
                        break;
                }
                break;
            default:{
                    super.attachChild(namespace, ordinal, obj);
                }
                break;
        }
    }


	public void setValElement(ValElement child) {
		valElement  = child;
    }

	public void setFormatValue(FormatValueElement child) {
		formatValue = child;
    }

	public void setContent(ContentElement child) {
		content = child;
    }

	public void setDecimal(DecimalElement child) {
		decimal = child;
	}
}
