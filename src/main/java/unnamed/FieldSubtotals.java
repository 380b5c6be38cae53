/*
 * Holds the parsed state of one XML element: nullable Long and Boolean attribute values, an
 * optional subtotal-settings child and a list of LongValueNode data items. During parsing,
 * startElement copies attributes into the fields through the setters, createChild builds
 * LongValueNode children for node 2085, and attachChild routes finished module 28 children into
 * subtotalSettings or dataItems. Anything this class does not recognise is passed up to
 * XmlElement3.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class FieldSubtotals extends XmlElement3
{
	/**
	 * Module 28 children are stored by node number: 824 becomes the subtotal settings, replacing
	 * any earlier one, and 2085 is appended to dataItems. Each return skips the superclass, so the
	 * child is not handled twice. The casts throw ClassCastException if a child of another type
	 * arrives with those numbers.
	 */
	@Override
	public void attachChild(int module, int node, ChildElement3 child)
	{
		if (module == 28)
		{
			switch (node)
			{
					case 824:
					{
							setSubtotalSettings((ItemListElement18)child);
							return;
					}
					case 2085:
					{
							addDataItem((LongValueNode)child);
							return;
					}
			}
		}
		super.attachChild(module, node, child);
	}
	/**
	 * Only node 2085 of module 28 gets a LongValueNode here; every other child, including node
	 * 824, is created by the superclass, so this switch and the one in attachChild must agree on
	 * 2085.
	 */
	@Override
	public ChildElement3 createChild(int module, int node)
	{
		if (module == 28)
		{
			switch (node)
			{
					case 2085:{
					   return (ChildElement3)new LongValueNode(module,node);
					}
			}
		}
        return super.createChild(module,node);
    }

	/**
	 * Raw list that stays null until the first addDataItem call, so readers must treat null as no
	 * items.
	 */
	public List dataItems;

	/**
	 * Each attribute field below stays null when its attribute was absent from the element, which
	 * is distinct from false or zero.
	 */
	public Long count;

	public Long field;

	public Boolean maxSubtotal;

	public Boolean minSubtotal;

	public Boolean productSubtotal;

	public Boolean stdDevPSubtotal;

	public Boolean stdDevSubtotal;

	public Boolean sumSubtotal;

	public Boolean varPSubtotal;

	public Boolean varSubtotal;

	public Boolean avgSubtotal;

	public Boolean countASubtotal;

	public Boolean byPosition;

	public Boolean countSubtotal;

	public Boolean relative;

	public Boolean selected;

	public Boolean defaultSubtotal;

	public ItemListElement18 subtotalSettings;

	public FieldSubtotals(int module, int node){
		super(module,node);
	}

	public void setCount(Long a){
		this.count = a;
	}

	public void setField(Long a){
		this.field = a;
	}

	public void setMaxSubtotal(Boolean a){
		this.maxSubtotal = a;
	}

	public void setMinSubtotal(Boolean a){
		this.minSubtotal = a;
	}

	public void setProductSubtotal(Boolean a){
		this.productSubtotal = a;
	}

	public void setStdDevPSubtotal(Boolean a){
		this.stdDevPSubtotal = a;
	}

	public void setStdDevSubtotal(Boolean a){
		this.stdDevSubtotal = a;
	}

	public void setSumSubtotal(Boolean a){
		this.sumSubtotal = a;
	}

	public void setVarPSubtotal(Boolean a){
		this.varPSubtotal = a;
	}

	public void setVarSubtotal(Boolean a){
		this.varSubtotal = a;
	}

	public void setAvgSubtotal(Boolean a){
		this.avgSubtotal = a;
	}

	public void setCountASubtotal(Boolean a){
		this.countASubtotal = a;
	}

	public void setByPosition(Boolean a){
		this.byPosition = a;
	}

	public void setCountSubtotal(Boolean a){
		this.countSubtotal = a;
	}

	public void setRelative(Boolean a){
		this.relative = a;
	}

	public void setSelected(Boolean a){
		this.selected = a;
	}

	public void setDefaultSubtotal(Boolean a){
		this.defaultSubtotal = a;
	}

	public void setSubtotalSettings(ItemListElement18 a){
		this.subtotalSettings = a;
	}

	public void addDataItem(LongValueNode dataItem) {
		// Creates the list lazily, so an element without 2085 children leaves dataItems null;
		// duplicates are kept in arrival order.
		if (this.dataItems == null) this.dataItems = new ArrayList<>();
		this.dataItems.add(dataItem);
	}

/**
 * Each attribute is read by its exact name and applied only when present, so a missing attribute
 * never overwrites an earlier value; count and field go through getLong, the rest through
 * BooleanParser.valueOf. The superclass runs last, after all fields are set.
 */
@Override
	public void startElement(String module, String node, String subnode, Attributes attributes)
	{
		String tempPropVal;
		tempPropVal = attributes.getValue("avgSubtotal");
		if (tempPropVal != null) setAvgSubtotal(BooleanParser.valueOf(tempPropVal));
		tempPropVal = attributes.getValue("byPosition");
		if (tempPropVal != null) setByPosition(BooleanParser.valueOf(tempPropVal));
		tempPropVal = attributes.getValue("count");
		if (tempPropVal != null) setCount(getLong(tempPropVal));
		tempPropVal = attributes.getValue("countASubtotal");
		if (tempPropVal != null) setCountASubtotal(BooleanParser.valueOf(tempPropVal));
		tempPropVal = attributes.getValue("countSubtotal");
		if (tempPropVal != null) setCountSubtotal(BooleanParser.valueOf(tempPropVal));
		tempPropVal = attributes.getValue("defaultSubtotal");
		if (tempPropVal != null) setDefaultSubtotal(BooleanParser.valueOf(tempPropVal));
		tempPropVal = attributes.getValue("field");
		if (tempPropVal != null) setField(getLong(tempPropVal));
		tempPropVal = attributes.getValue("maxSubtotal");
		if (tempPropVal != null) setMaxSubtotal(BooleanParser.valueOf(tempPropVal));
		tempPropVal = attributes.getValue("minSubtotal");
		if (tempPropVal != null) setMinSubtotal(BooleanParser.valueOf(tempPropVal));
		tempPropVal = attributes.getValue("productSubtotal");
		if (tempPropVal != null) setProductSubtotal(BooleanParser.valueOf(tempPropVal));
		tempPropVal = attributes.getValue("relative");
		if (tempPropVal != null) setRelative(BooleanParser.valueOf(tempPropVal));
		tempPropVal = attributes.getValue("selected");
		if (tempPropVal != null) setSelected(BooleanParser.valueOf(tempPropVal));
		tempPropVal = attributes.getValue("stdDevPSubtotal");
		if (tempPropVal != null) setStdDevPSubtotal(BooleanParser.valueOf(tempPropVal));
		tempPropVal = attributes.getValue("stdDevSubtotal");
		if (tempPropVal != null) setStdDevSubtotal(BooleanParser.valueOf(tempPropVal));
		tempPropVal = attributes.getValue("sumSubtotal");
		if (tempPropVal != null) setSumSubtotal(BooleanParser.valueOf(tempPropVal));
		tempPropVal = attributes.getValue("varPSubtotal");
		if (tempPropVal != null) setVarPSubtotal(BooleanParser.valueOf(tempPropVal));
		tempPropVal = attributes.getValue("varSubtotal");
		if (tempPropVal != null) setVarSubtotal(BooleanParser.valueOf(tempPropVal));
		super.startElement(module,node,subnode,attributes);
	}

}
