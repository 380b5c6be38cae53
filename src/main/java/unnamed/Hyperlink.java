/*
 * Floating position of a WordprocessingML table (w:tblpPr, element 1899 of namespace 35): offsets,
 * anchors, the horizontal alignment and the distances from text, read from its attributes.
 * TableRenderer.applyTablePr copies them into the table's layout fields.
 */
package unnamed;

import org.xml.sax.Attributes;

public class Hyperlink extends ElementBase {

	public Measure2 horizontalOffset;
	public Measure2 verticalOffset;
	public HAnchor horizontalAnchor;
	public AreaKind verticalAnchor;
	public XAlign alignment;
	public Measure2 margin;
	public Measure2 spacingAfter;

	public Hyperlink(int namespaceId, int elemId) {
		super(namespaceId, elemId);
	}

	@Override
	public void startElement(String namespaceUri, String localName, String qName, Attributes attrs) {
		String ns = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
		String val = attrs.getValue(ns, "tblpX");
		if (val != null) {
			horizontalOffset = new Measure2(val);
		}
		val = attrs.getValue(ns, "tblpY");
		if (val != null) {
			verticalOffset = new Measure2(val);
		}
		val = attrs.getValue(ns, "horzAnchor");
		if (val != null) {
			horizontalAnchor = HAnchor.fromValue(val);
		}
		val = attrs.getValue(ns, "vertAnchor");
		if (val != null) {
			verticalAnchor = AreaKind.fromLabel(val);
		}
		val = attrs.getValue(ns, "tblpXSpec");
		if (val != null) {
			alignment = XAlign.fromValue(val);
		}
		val = attrs.getValue(ns, "leftFromText");
		if (val != null) {
			margin = new Measure2(val);
		}
		val = attrs.getValue(ns, "bottomFromText");
		if (val != null) {
			spacingAfter = new Measure2(val);
		}
		super.startElement(namespaceUri, localName, qName, attrs);
	}
}
