/*
 * Holds the attributes and column children of a column-layout element. startElement reads
 * equalWidth, num, sep and space from the WordprocessingML namespace into typed fields, then hands
 * the start to the base class. attachChild collects children with namespace id 35 and local id 508
 * into a list. An attribute that is absent leaves its field null.
 */
package unnamed;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class Columns extends ElementBase {
	public BigInteger columnCount;
	public OptionalBoolean separator;
	public List columns;
	public Measure2 spacing;
	public OptionalBoolean equalWidth;

	public Columns(int localName, int nameSpaceId) {
		super(localName, nameSpaceId);
	}

	public void setSpacing(Measure2 value) {
		spacing = value;
	}

	public void setColumnCount(BigInteger value) {
		columnCount = value;
	}

	@Override
	public void attachChild(int namespaceId, int localElement, ChildElement3 child) {
		if (namespaceId == 35) {
			switch (localElement) {
			case 508:
				addColumn((ColumnSpec) child);
				return;
			default:
				break;
			}
		}
		super.attachChild(namespaceId, localElement, child);
	}

	public void addColumn(ColumnSpec column) {
		// The list is created lazily, so columns is null when no matching child was attached.
		if (columns == null) {
			columns = new ArrayList();
		}
		columns.add(column);
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) {
		// Each attribute is looked up by namespace URI plus local name, so an attribute without
		// the WordprocessingML namespace is not read.
		String value = attributes.getValue(
				"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
				"equalWidth");
		if (value != null) {
			setEqualWidth(new OptionalBoolean(value));
		}
		value = attributes.getValue(
				"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
				"num");
		if (value != null) {
			setColumnCount(parseBigInteger(value));
		}
		value = attributes.getValue(
				"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
				"sep");
		if (value != null) {
			setSeparator(new OptionalBoolean(value));
		}
		value = attributes.getValue(
				"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
				"space");
		if (value != null) {
			setSpacing(new Measure2(value));
		}
		super.startElement(uri, localName, qName, attributes);
	}

	public void setEqualWidth(OptionalBoolean value) {
		this.equalWidth = value;
	}

	public void setSeparator(OptionalBoolean value) {
		this.separator = value;
	}
}
