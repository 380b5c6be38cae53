/*
 * Collects the attributes and one text child of a parsed XML element into public fields. During
 * SAX parsing, startElement copies each recognised attribute into its field and then hands control
 * to the base class. The createChild and addChild overrides work together to capture one child
 * element's text as value, and every other child is left to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class Cell extends ElementBase {

	public java.lang.String ref;
	public java.lang.Boolean hidden;
	public java.lang.Boolean locked;
	public java.lang.Boolean customHeight;
	public java.lang.Boolean deletedRow;
	public java.lang.Boolean deletedColumn;
	public java.lang.Boolean dataTable2D;
	public java.lang.Boolean dataTableRow;
	public java.lang.String r1;
	public java.lang.String r2;

	@SuppressWarnings("javadoc")
	public FormulaType cellType;
	public java.lang.Long sharedIndex;
	public java.lang.String value;

	public Cell(final int tag, final int flags) {
		super(tag, flags);
	}

	public void setRef(final java.lang.String ref) {
		this.ref = ref;
	}

	@Override
	public void attachChild(final int tag, final int flags, final ChildElement3 element) {
	
		// Only a child with tag 28 and flags 2023 is intercepted here. The cast to ElementBase
		// holds because createChild builds exactly that type for this pair, so the two overrides
		// must be changed together.
		if (tag == 28) {
			switch (flags) {
			case 2023:
				setValue(((ElementBase) element).getText());
				return;
			} // switch
		}
		super.attachChild(tag, flags, element);
	}

	public void setCellType(final FormulaType cellType) {
		this.cellType = cellType;
	}

	@Override
	public ChildElement3 createChild(final int tag, final int flags) {
	
		// Builds a plain ElementBase for the value child so that addChild can read its collected
		// text back; any other tag and flags pair is left to the base class.
		if (tag == 28) {
			switch (flags) {
			case 2023:
				return new ElementBase(tag, flags);
			} // switch
		}
		return super.createChild(tag, flags);
	}

	public void setSharedIndex(final java.lang.Long sharedIndex) {
		this.sharedIndex = sharedIndex;
	}

	public void setHidden(final java.lang.Boolean hidden) {
		this.hidden = hidden;
	}

	public void setLocked(final java.lang.Boolean locked) {
		this.locked = locked;
	}

	public void setCustomHeight(final java.lang.Boolean customHeight) {
		this.customHeight = customHeight;
	}

	public void setDeletedRow(final java.lang.Boolean deletedRow) {
		this.deletedRow = deletedRow;
	}

	public void setDeletedColumn(final java.lang.Boolean deletedColumn) {
		this.deletedColumn = deletedColumn;
	}

	@SuppressWarnings("javadoc")
	public void setValue(final java.lang.String value) {
		this.value = value;
	}

	@Override
	public void startElement(final String namespace, final String name, final String qname, final Attributes attrs) {
	
		// Each attribute is applied only when present, so a missing attribute leaves its field
		// null or keeps any value set before. Keys map to fields exactly as written here: for
		// example, aca goes to hidden and bx goes to locked.
		java.lang.String value;
		value = attrs.getValue("aca");
		if (value != null) {
			setHidden(unnamed.BooleanParser.valueOf(value));
		}
		value = attrs.getValue("bx");
		if (value != null) {
			setLocked(unnamed.BooleanParser.valueOf(value));
		}
		value = attrs.getValue("ca");
		if (value != null) {
			setCustomHeight(unnamed.BooleanParser.valueOf(value));
		}
		value = attrs.getValue("del1");
		if (value != null) {
			setDeletedRow(unnamed.BooleanParser.valueOf(value));
		}
		value = attrs.getValue("del2");
		if (value != null) {
			setDeletedColumn(unnamed.BooleanParser.valueOf(value));
		}
		value = attrs.getValue("dt2D");
		if (value != null) {
			setDataTable2D(unnamed.BooleanParser.valueOf(value));
		}
		value = attrs.getValue("dtr");
		if (value != null) {
			setDataTableRow(unnamed.BooleanParser.valueOf(value));
		}
		value = attrs.getValue("r1");
		if (value != null) {
			setR1(value);
		}
		value = attrs.getValue("r2");
		if (value != null) {
			setR2(value);
		}
		value = attrs.getValue("ref");
		if (value != null) {
			setRef(value);
		}

		value = attrs.getValue("si");
		if (value != null) {
			// The si text is converted by the inherited getLong before it is stored.
			setSharedIndex(getLong(value));
		}

		value = attrs.getValue("t");
		if (value != null) {
			setCellType(FormulaType.fromValue(value));
		}
		// All attribute fields are set before ElementBase.startElement runs.
		super.startElement(namespace, name, qname, attrs);
	}

	public void setDataTable2D(final java.lang.Boolean dataTable2D) {
		this.dataTable2D = dataTable2D;
	}

	public void setR1(final java.lang.String r1) {
		this.r1 = r1;
	}

	public void setDataTableRow(final java.lang.Boolean dataTableRow) {
		this.dataTableRow = dataTableRow;
	}

	public void setR2(final java.lang.String r2) {
		this.r2 = r2;
	}
}
