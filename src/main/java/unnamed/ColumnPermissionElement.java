/*
 * SAX element, a BookmarkMarker variant, that reads the colFirst, colLast, ed and edGrp attributes
 * from the WordprocessingML main namespace. The column bounds are parsed to BigInteger, edGrp is
 * mapped through EditGroup.fromValue, and ed is kept as text. The base marker handling then sees
 * the same start event.
 */
package unnamed;

import java.math.BigInteger;

import org.xml.sax.Attributes;

public class ColumnPermissionElement extends BookmarkMarker {
	public EditGroup edGrp;

	public String ed;

	public BigInteger colFirst;

	public BigInteger colLast;

	public ColumnPermissionElement(int namespace, int tid) {
		super(namespace, tid);
	}

	@Override
	public void attachChild(int namespace, int tid, ChildElement3 e) {
		super.attachChild(namespace, tid, e);
	}

	public void setEdGrp(EditGroup edGrp) {
		this.edGrp = edGrp;
	}

	public void setEd(String ed) {
		this.ed = ed;
	}

	public void setColFirst(BigInteger colFirst) {
		this.colFirst = colFirst;
	}

	public void setColLast(BigInteger colLast) {
		this.colLast = colLast;
	}

	@Override
	public void startElement(String uri, String name, String qName, Attributes atts) {
		String str;
		// Lookup is by namespace URI and local name, so an unqualified colFirst, or one in another
		// namespace, is not read.
		str = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "colFirst");
		if (str != null)
			setColFirst(parseBigInteger(str));
		str = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "colLast");
		if (str != null)
			setColLast(parseBigInteger(str));
		str = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "ed");
		if (str != null)
			setEd(str);
		// An attribute that is absent leaves its field untouched, so a field set earlier keeps its
		// value.
		str = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "edGrp");
		if (str != null)
			setEdGrp(EditGroup.fromValue(str));
		// The base handler runs last, after all four fields have been set.
		super.startElement(uri, name, qName, atts);
	}
}
