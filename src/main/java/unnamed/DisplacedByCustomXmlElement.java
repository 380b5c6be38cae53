/*
 * When its start tag is read, this element takes the displacedByCustomXml attribute in the
 * WordprocessingML namespace, converts it with Direction2.fromValue and stores it in displacedBy.
 * It then lets IdNumberElement handle the rest of the tag, and it passes child attachment straight
 * to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class DisplacedByCustomXmlElement extends IdNumberElement {

	public Direction2 displacedBy;

	public DisplacedByCustomXmlElement(int paramInt1, int paramInt2) {
		super(paramInt1, paramInt2);
	}

	@Override
	public void attachChild(int paramInt1, int paramInt2, ChildElement3 paramXmlTree) {
		super.attachChild(paramInt1, paramInt2, paramXmlTree);
	}

	public void setDisplacedBy(Direction2 paramDirection) {
		this.displacedBy = paramDirection;
	}

	@Override
	public void startElement(String paramString1, String paramString2, String paramString3,
			Attributes paramAttributes) {
		String str = paramAttributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
				"displacedByCustomXml");
		if (str != null) {
			setDisplacedBy(Direction2.fromValue(str));
		}
		super.startElement(paramString1, paramString2, paramString3, paramAttributes);
	}
}
