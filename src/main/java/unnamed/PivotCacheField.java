/*
 * Holds one pivot-cache field element built during XML parsing. startElement copies its plain,
 * unqualified attributes into the public fields, and addChild routes finished child elements into
 * the object slots or the item list. The base class sees the attributes only after this class has
 * read them, and it receives every child this class does not claim. An absent attribute leaves its
 * boxed field null, so null means "not given" rather than false or zero.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class PivotCacheField extends ElementBase {
	public String name;
	public String caption;
	public String propertyName;
	public String formula;

	public Integer sqlType;
	public Integer hierarchy;

	public Boolean serverField;
	public Boolean databaseField;
	public Boolean uniqueList;
	public Boolean memberPropertyField;

	public FieldSummaryCell extension;

	/**
	 * Created on the first item, so it stays null when the element had no item children; items
	 * keep document order.
	 */
	public List items;
	public ChildListHandler2 fieldProperties;
	public MarkupElement117 tableStyle;

	public Long mappingCount;
	public Long level;
	public Long numFmtId;

	public PivotCacheField(int namespace, int elemCode) {
		super(namespace, elemCode);
	}

	public void setCaption(String arg) {
		this.caption = arg;
	}

	public void setDatabaseField(Boolean obj) {
		this.databaseField = obj;
	}

	public void setMemberPropertyField(Boolean obj) {
		this.memberPropertyField = obj;
	}

	/**
	 * Only four selector codes in namespace 28 are claimed here. Each cast assumes the parent
	 * built the matching type, and a mismatch throws ClassCastException. A single-valued child
	 * replaces any earlier child with the same code, while item children accumulate.
	 */
	@Override
	public void attachChild(int namespace, int selector, ChildElement3 child) {
		switch (namespace) {
		case 28:
			switch (selector) {
			case 1671:
				this.setExtension((FieldSummaryCell) child);
				return;
			case 1245:
				this.addItem((ShapeItem) child);
				return;
			case 846:
				this.setTableStyle((MarkupElement117) child);
				return;
			case 824:
				this.setFieldProperties((ChildListHandler2) child);
				return;
			}
			break;
		}

		super.attachChild(namespace, selector, child);
	}

	public void setExtension(FieldSummaryCell obj) {
		this.extension = obj;
	}

	public void setTableStyle(MarkupElement117 obj) {
		this.tableStyle = obj;
	}

	public void addItem(ShapeItem obj) {
		if (items == null)
			items = new ArrayList();
		items.add(obj);
	}

	public void setFieldProperties(ChildListHandler2 obj) {
		this.fieldProperties = obj;
	}

	public void setServerField(Boolean obj) {
		this.serverField = obj;
	}

	public void setUniqueList(Boolean obj) {
		this.uniqueList = obj;
	}

	public void setNumFmtId(Long obj) {
		this.numFmtId = obj;
	}

	public void setLevel(Long obj) {
		this.level = obj;
	}

	public void setHierarchy(Integer obj) {
		this.hierarchy = obj;
	}

	public void setSqlType(Integer obj) {
		this.sqlType = obj;
	}

	public void setName(String arg) {
		this.name = arg;
	}

	public void setPropertyName(String arg) {
		this.propertyName = arg;
	}

	/**
	 * Each attribute is looked up by local name with no namespace. Booleans go through
	 * BooleanParser.valueOf and numbers through the inherited getInteger and getLong, so a value that
	 * is present but malformed is handled however those helpers handle it.
	 */
	@Override
	public void startElement(String url, String tagName,
			String qualifiedName, Attributes atts) {
		String arg = atts.getValue("caption");
		if (arg != null)
			this.setCaption(arg);

		arg = atts.getValue("databaseField");
		if (arg != null)
			this.setDatabaseField(BooleanParser.valueOf(arg));

		arg = atts.getValue("formula");
		if (arg != null)
			this.setFormula(arg);

		arg = atts.getValue("hierarchy");
		if (arg != null)
			this.setHierarchy((getInteger(arg)));

		arg = atts.getValue("level");
		if (arg != null)
			this.setLevel((getLong(arg)));

		arg = atts.getValue("mappingCount");
		if (arg != null)
			this.setMappingCount((getLong(arg)));

		arg = atts.getValue("memberPropertyField");
		if (arg != null)
			this.setMemberPropertyField(BooleanParser.valueOf(arg));

		arg = atts.getValue("name");
		if (arg != null)
			this.setName(arg);

		arg = atts.getValue("numFmtId");
		if (arg != null)
			this.setNumFmtId((getLong(arg)));

		arg = atts.getValue("propertyName");
		if (arg != null)
			this.setPropertyName(arg);

		arg = atts.getValue("serverField");
		if (arg != null)
			this.setServerField(BooleanParser.valueOf(arg));

		arg = atts.getValue("sqlType");
		if (arg != null)
			this.setSqlType((getInteger(arg)));

		arg = atts.getValue("uniqueList");
		if (arg != null)
			this.setUniqueList(BooleanParser.valueOf(arg));

		super.startElement(url, tagName, qualifiedName, atts);
	}

	public void setMappingCount(Long obj) {
		this.mappingCount = obj;
	}

	public void setFormula(String arg) {
		this.formula = arg;
	}
}
