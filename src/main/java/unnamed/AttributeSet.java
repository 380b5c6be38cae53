/*
 * Turns an element's attributes into typed fields and takes three group-28 children: extension,
 * calculation and sortOrder. startElement reads each attribute independently. Text values are kept
 * as they are, booleans go through BoolValue, count through Long.parseLong, and iconSet,
 * memberValueDatatype and parentSet through the inherited getInteger and getLong. Every field is
 * set before super.startElement runs.
 */
package unnamed;

import org.xml.sax.Attributes;

public class AttributeSet extends ElementBase {

	public AttributeSet(int grp, int code) {
		super(grp, code);
	}
	
	 public String allCaption;
	 public String allUniqueName;
	 public String caption;
	 public String defaultMemberUniqueName;
	 public String dimensionUniqueName;
	 public String displayFolder;
	 public Long parentSet;
	 public String uniqueName;
	 public String measureGroup;
	 public Boolean attribute;
	 public Boolean keyAttribute;
	 public Boolean measures;
	 /**
	  * count is a primitive long, so a missing count attribute leaves 0, which can't be told apart
	  * from an explicit "0". The boxed fields instead stay null when their attribute is absent.
	  */
	 public long count;
	 public Boolean oneField;
	 public Boolean time;
	 public Boolean unbalanced;
	 public Boolean unbalancedGroup;
	 public Integer iconSet;
	 public Integer memberValueDatatype;
	 public Boolean set;

	 public Boolean hidden;
	 public Boolean measure;
	 
	 
	 public CalcProperties calculation;
	 public ChildListHandler2 extension;
	 public CountedListElement10 sortOrder;

	public void setAllCaption(String value) {
		this.allCaption = value;
		
	}

	public void setAllUniqueName(String value) {
		this.allUniqueName = value;
		
	}

	public void setDefaultMemberUniqueName(String value) {
		this.defaultMemberUniqueName = value;
		
	}


	public void setSet(Boolean value) {
		this.set = value;
		
	}

	public void setDimensionUniqueName(String value) {
		this.dimensionUniqueName = value;
		
	}

	public void setCaption(String value) {
		this.caption = value;
		
	}

	public void setDisplayFolder(String value) {
		this.displayFolder = value;
		
	}

	public void setParentSet(Long value) {
		this.parentSet = value;
		
	}

	public void setUniqueName(String value) {
		this.uniqueName = value;
		
	}

	public void setMeasureGroup(String value) {
		this.measureGroup = value;
		
	}

	public void setAttribute(Boolean value) {
		this.attribute = value;
		
	}

	public void setKeyAttribute(Boolean value) {
		this.keyAttribute = value;
		
	}

	public void setMeasures(Boolean value) {
		this.measures = value;
		
	}

	public void setCount(long l) {
		this.count = l;
		
	}

	public void setOneField(Boolean value) {
		this.oneField = value;
		
	}

	public void setTime(Boolean value) {
		this.time = value;
	}

	public void setUnbalanced(Boolean value) {
		this.unbalanced = value;
		
	}

	public void setUnbalancedGroup(Boolean value) {
		this.unbalancedGroup = value;
		
	}

	public void setIconSet(Integer value) {
		this.iconSet = value;
		
	}

	public void setMemberValueDatatype(Integer value) {
		this.memberValueDatatype = value;
		
	}
	
	@Override
	public void attachChild(int grp, int code, ChildElement3 child) {
		
		// Code 824 means extension here only because the group is 28; ChartHolder2 maps the same
		// code under group 24 to a different type. Both numbers together select the handler, and
		// unclaimed children go to the base class.
		if (grp == 28) {
			switch (code) {
			// A repeated child with the same code replaces the earlier one, and a child of another
			// type fails the cast with ClassCastException.
			case 824:
				setExtension((ChildListHandler2) child);
				return;
			case 849:
				setCalculation((CalcProperties) child);
				return;
			case 949:
				setSortOrder((CountedListElement10) child);
				return;
			
			}
		}
		super.attachChild(grp, code, child);
	}

	public void setSortOrder(CountedListElement10 child) {
		this.sortOrder = child;

		
	}

	public void setExtension(ChildListHandler2 child) {
		this.extension = child;
		
	}

	public void setCalculation(CalcProperties child) {
		this.calculation = child;
		
	}

	public void setHidden(Boolean value) {
		this.hidden = value;
		
	}

	public void setMeasure(Boolean value) {
		this.measure = value;
	}
	
	
	@Override
	public void startElement(String uri, String localName, String name,
			Attributes attributes) {
		String v1;
		
		// Each check is independent, so the order of the reads has no effect. A missing attribute
		// leaves its field untouched rather than resetting it.
		v1 = attributes.getValue("allCaption");
		if (v1 != null) {
			setAllCaption(v1);
			
		}
		v1 = attributes.getValue("allUniqueName");
		if (v1 != null) {
			setAllUniqueName(v1);
			
		}
		v1 = attributes.getValue("attribute");
		if (v1 != null) {
			setAttribute(BooleanParser.valueOf(v1));
			
		}
		v1 = attributes.getValue("caption");
		if (v1 != null) {
			setCaption(v1);			
		}
		
		v1 = attributes.getValue("count");
		if (v1 != null) {
			// Long.parseLong accepts only a plain decimal integer: "12" gives 12, while "1.0" or
			// "abc" throws NumberFormatException out of startElement. In that case the later
			// attributes and super.startElement are never handled.
			setCount(Long.parseLong(v1));			
		}
		
		v1 = attributes.getValue("defaultMemberUniqueName");
		if (v1 != null) {
			setDefaultMemberUniqueName(v1);			
		}
		
		v1 = attributes.getValue("dimensionUniqueName");
		if (v1 != null) {
			setDimensionUniqueName(v1);			
		}
		
		v1 = attributes.getValue("displayFolder");
		if (v1 != null) {
			setDisplayFolder(v1);			
		}
		v1 = attributes.getValue("hidden");
		if (v1 != null) {
			setHidden(BooleanParser.valueOf(v1));
			
		}
		v1 = attributes.getValue("iconSet");
		if (v1 != null) {
			// getInteger is inherited and returns the boxed Integer that setIconSet stores. The
			// same helper converts memberValueDatatype below.
			setIconSet(getInteger(v1));
			
		}
		v1 = attributes.getValue("keyAttribute");
		if (v1 != null) {
			setKeyAttribute(BooleanParser.valueOf(v1));
			
		}
		
		v1 = attributes.getValue("measure");
		if (v1 != null) {
			setMeasure(BooleanParser.valueOf(v1));
			
		}
		
		v1 = attributes.getValue("measureGroup");
		if (v1 != null) {
			setMeasureGroup(v1);
			
		}
		
		v1 = attributes.getValue("measures");
		if (v1 != null) {
			setMeasures(BooleanParser.valueOf(v1));
			
		}

		v1 = attributes.getValue("memberValueDatatype");
		if (v1 != null) {
			setMemberValueDatatype(getInteger(v1));
			
		}

		v1 = attributes.getValue("oneField");
		if (v1 != null) {
			setOneField(BooleanParser.valueOf(v1));
			
		}
		
		v1 = attributes.getValue("parentSet");
		if (v1 != null) {
			// parentSet is a boxed Long converted by the inherited getLong, unlike count, which
			// goes through Long.parseLong into a primitive.
			setParentSet(getLong(v1));
			
		}
		
		v1 = attributes.getValue("set");
		if (v1 != null) {
			setSet(BooleanParser.valueOf(v1));
			
		}
		
		v1 = attributes.getValue("time");
		if (v1 != null) {
			setTime(BooleanParser.valueOf(v1));
			
		}
		
		v1 = attributes.getValue("unbalanced");
		if (v1 != null) {
			setUnbalanced(BooleanParser.valueOf(v1));
			
		}
		
		v1 = attributes.getValue("unbalancedGroup");
		if (v1 != null) {
			setUnbalancedGroup(BooleanParser.valueOf(v1));
			
		}
		
		v1 = attributes.getValue("uniqueName");
		if (v1 != null) {
			setUniqueName(v1);
			
		}
		
		// Runs last, so the base class handles the element only after every field above is filled.
		super.startElement(uri, localName, name, attributes);
	}
}
