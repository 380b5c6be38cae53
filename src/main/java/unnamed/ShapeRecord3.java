/*
 * Collects the parsed children of one element into typed public fields, one field per recognised
 * namespace-and-tag pair. addChild is the single entry point: it matches namespaces 16, 27 and 35,
 * casts the child to the class expected for that tag, calls the matching setter and returns; any
 * pair it does not list goes to ElementBase.addChild instead. createChild supplies the two
 * container objects that namespace 35 tags 889 and 801 need, and these are the objects addChild
 * later casts back. Single-valued fields keep the last child seen, while three repeating kinds
 * accumulate in lists that stay null until their first item.
 */
package unnamed;

import java.util.ArrayList;

public class ShapeRecord3 extends ElementBase {

	/**
	 * Filled from namespace 35 tag 748; like every single-valued field here it is null until that
	 * child arrives.
	 */
	public NamedValue namedValue;
	/**
	 * The only field fed from namespace 27, by tag 1631.
	 */
	public ItemListElement2 itemList;
	public MarkupElement452 extra;
	public ObjectListHandler objectHandler;
	/**
	 * The numbered ValueElement7 fields do not follow tag order: valueElement1 comes from tag 702,
	 * valueElement2 from tag 1692 and valueElement4 from tag 1704, so read the cases in addChild
	 * before relying on a number.
	 */
	public ValueElement7 valueElement1;
	public ValueElement7 valueElement2;
	public ValueElement7 valueElement3;
	public ValueElement7 valueElement4;
	public ValueElement7 valueElement5;
	public ValueElement7 valueElement6;
	public ValueElement7 valueElement7;
	public ValueElement7 valueElement8;
	/**
	 * Filled by setTextAttributes from tag 1926; that setter is the one whose name does not match
	 * its field.
	 */
	public TextAttributes attributes;
	public ValueElement7 valueElement9;
	public ValueElement7 valueElement10;
	public ValueElement7 valueElement11;
	/**
	 * Fed by tag 1816, which sits between valueElement8 and valueElement10 (tags 1814 and 1815)
	 * and stringValue (tag 1817).
	 */
	public StyleSettings styleSettings;
	public ValueElement7 valueElement12;
	public StringValueElement3 stringValue;
	public ValueElement7 valueElement13;
	public WordValElement wordVal;
	/**
	 * Fed by tag 1276, whereas language below is fed by tag 1275; both hold the same element type.
	 */
	public LanguageElement language2;
	public ValueElement7 valueElement14;
	public ValueElement7 valueElement15;
	public LanguageElement language;
	public ValueElement7 valueElement16;
	public ValueElement7 valueElement17;
	public ValueElement7 valueElement18;
	public ValueElement7 valueElement19;
	/**
	 * valueA to valueD come from the consecutive tags 752, 753, 754 and 755, and valueE and valueF
	 * come from tags 1015 and 656.
	 */
	public ValueElement2 valueA;
	public MarkupElement613 view;
	public ValueElement2 valueB;
	public MarkupElement616 writeProtection;
	public ValueElement2 valueC;
	public PercentElement percent;
	public ValueElement2 valueD;
	public ValueElement7 valueElement20;
	public ValueElement7 valueElement21;
	/**
	 * itemContainer3 (tag 801) and itemContainer (tag 889) are the two children that createChild
	 * builds itself, so their classes must match the casts in addChild.
	 */
	public ItemContainer3 itemContainer3;
	public ValueElement7 valueElement22;
	public ItemContainer itemContainer;
	public PassthroughElement3 forceUpgrade;
	public ValueElement7 valueElement23;
	public ValueElement7 valueElement24;
	/**
	 * Same type as objectHandler but a different source: objectHandler2 comes from tag 978 and
	 * objectHandler from tag 1666.
	 */
	public ObjectListHandler objectHandler2;
	public ValueElement7 valueElement25;
	/**
	 * Raw list of AppProperties from tag 204, kept in arrival order with duplicates; it stays null
	 * when no such child appeared, so readers must check for null rather than for an empty list.
	 */
	public java.util.List appPropertiesList;
	public ValueElement7 valueElement26;
	public ValueElement7 valueElement27;
	public ValueElement2 valueE;
	public ValueElement7 valueElement28;
	public ValueElement7 valueElement29;
	public ValueElement7 valueElement30;
	public ValueElement7 valueElement31;
	/**
	 * Raw list of ValueElement11 from tag 265, with the same null-until-first rule as
	 * appPropertiesList.
	 */
	public java.util.List valueList;
	/**
	 * Unlike valueList, listSeparator, clickAndTypeStyle, decimalSymbol and defaultTableStyle each
	 * hold a single ValueElement11, taken from the tag that matches the name.
	 */
	public ValueElement11 listSeparator;
	public ColumnProps columnProps;
	/**
	 * Each field named after an element is fed by that tag, all in namespace 35 except mathPr.
	 */
	public MarkupElement507 mailMerge;
	public ValueElement7 valueElement32;
	/**
	 * Set only from namespace 16; a tag 1201 arriving in namespace 35 is not matched and goes to
	 * ElementBase.
	 */
	public FallbackElement146 mathPr;
	public ValueElement7 valueElement33;
	public ValueElement7 valueElement34;
	public ValueElement7 valueElement35;
	public ValueElement7 valueElement36;
	/**
	 * integer1 to integer4 come from tags 361, 549, 692 and 693.
	 */
	public IntegerElement2 integer1;
	public ValueElement7 valueElement37;
	public ValueElement7 valueElement38;
	public ValueElement7 valueElement39;
	public ValueElement7 valueElement40;
	public ValueElement7 valueElement41;
	public ValueElement7 valueElement42;
	public ValueElement7 valueElement43;
	/**
	 * Raw list of MarkupElement567 from tag 1738, null until the first one is added.
	 */
	public java.util.List smartTagTypeList;
	public GroupElement2 group;
	public MarkupElement541 proofState;
	public KindElement kindElement;
	/**
	 * pageSizeRecord comes from tag 1532, revisionTracking from tag 1562 and listContainer4 from
	 * tag 1590.
	 */
	public PageSizeRecord pageSizeRecord;
	public ValueElement11 clickAndTypeStyle;
	public ValueElement7 valueElement44;
	public TableStyleHandler tableStyleHandler;
	public ValueElement7 valueElement45;
	public IntegerElement2 integer2;
	public RevisionTrackingElement revisionTracking;
	public ValueElement11 decimalSymbol;
	public ListContainer4 listContainer4;
	public ValueElement11 defaultTableStyle;
	public ValueElement7 valueElement46;
	public ValueElement2 valueF;
	public ValueElement7 valueElement47;
	public ValueElement7 valueElement48;
	public ValueElement7 valueElement49;
	public IntegerElement2 integer3;
	public ValueElement7 valueElement50;
	public MarkupElement423 clrSchemeMapping;
	public IntegerElement2 integer4;
	/**
	 * Fed by tag 1621, inside the run of tags 1616 to 1622 that also fills valueElement46, 47, 49,
	 * 50 and 51.
	 */
	public SolutionHandler solutionHandler;
	public MarkupElement454 documentProtection;
	public ValueElement7 valueElement51;

/**
 * Passes namespace and tag to ElementBase unchanged and sets no field of its own, so every child
 * field starts null.
 */
public ShapeRecord3 (int namespace, int tag)
{
 super(namespace, tag);

}
/**
 * Like every set method here it replaces any earlier value without a check, so a repeated tag
 * keeps only its last child and passing null clears the field.
 */
public void setValueElement27(ValueElement7 value)
{
 this.valueElement27 = value;
}

public void setValueElement28(ValueElement7 value)
{
 this.valueElement28 = value;
}

public void setValueElement30(ValueElement7 value)
{
 this.valueElement30 = value;
}

public void setValueElement32(ValueElement7 value)
{
 this.valueElement32 = value;
}

public void setValueElement33(ValueElement7 value)
{
 this.valueElement33 = value;
}

public void setValueElement35(ValueElement7 value)
{
 this.valueElement35 = value;
}

public void setValueElement38(ValueElement7 value)
{
 this.valueElement38 = value;
}

public void setValueElement40(ValueElement7 value)
{
 this.valueElement40 = value;
}

public void setValueElement42(ValueElement7 value)
{
 this.valueElement42 = value;
}

public void setValueElement48(ValueElement7 value)
{
 this.valueElement48 = value;
}

public void setValueElement1(ValueElement7 value)
{
 this.valueElement1 = value;
}

public void setValueElement3(ValueElement7 value)
{
 this.valueElement3 = value;
}

public void setValueElement5(ValueElement7 value)
{
 this.valueElement5 = value;
}

public void setValueElement7(ValueElement7 value)
{
 this.valueElement7 = value;
}

public void setValueElement9(ValueElement7 value)
{
 this.valueElement9 = value;
}

public void setValueElement11(ValueElement7 value)
{
 this.valueElement11 = value;
}

public void setValueElement12(ValueElement7 value)
{
 this.valueElement12 = value;
}

public void setValueElement13(ValueElement7 value)
{
 this.valueElement13 = value;
}

public void setValueElement14(ValueElement7 value)
{
 this.valueElement14 = value;
}

public void setValueElement16(ValueElement7 value)
{
 this.valueElement16 = value;
}

public void setValueElement18(ValueElement7 value)
{
 this.valueElement18 = value;
}

public void setValueElement20(ValueElement7 value)
{
 this.valueElement20 = value;
}

public void setValueElement21(ValueElement7 value)
{
 this.valueElement21 = value;
}

public void setValueElement22(ValueElement7 value)
{
 this.valueElement22 = value;
}

public void setValueElement23(ValueElement7 value)
{
 this.valueElement23 = value;
}

public void setValueElement24(ValueElement7 value)
{
 this.valueElement24 = value;
}

// dispatches a parsed child element to its field by namespace and tag
@Override
public void attachChild(int namespace, int tag, ChildElement3 child)
{
 // Namespace 16 handles only tag 1201; any other tag drops out of the switch and, like every
 // unmatched pair, reaches super.addChild below. Each case returns, so at most one field is
 // touched per call.
 if(namespace==16){ switch(tag) { case 1201: setMathPr((FallbackElement146)child);return; } }
 // Namespace 27 likewise handles a single tag.
 if(namespace==27){ switch(tag) { case 1631: setItemList((ItemListElement2)child);return; } }
 // Tags 204, 265 and 1738 append to lists; every other case replaces a field. Each cast assumes
 // the tag fixes the child's class: attachChild(35, 1692, child) stores child in valueElement2 and
 // throws ClassCastException if it is not a ValueElement7, while attachChild(35, 9999, child) matches
 // nothing and falls through to super.addChild.
 if(namespace==35){ switch(tag) { case 204: addAppProperties((AppProperties)child);return;
case 218: setValueElement27((ValueElement7)child);return;
case 239: setValueElement28((ValueElement7)child);return;
case 240: setValueElement30((ValueElement7)child);return;
case 265: addValue((ValueElement11)child);return;
case 266: setColumnProps((ColumnProps)child);return;
case 280: setValueElement32((ValueElement7)child);return;
case 281: setValueElement33((ValueElement7)child);return;
case 360: setValueElement35((ValueElement7)child);return;
case 361: setInteger1((IntegerElement2)child);return;
case 362: setValueElement38((ValueElement7)child);return;
case 375: setValueElement40((ValueElement7)child);return;
case 376: setValueElement42((ValueElement7)child);return;
case 441: setGroup((GroupElement2)child);return;
case 468: setKindElement((KindElement)child);return;
case 486: setClickAndTypeStyle((ValueElement11)child);return;
case 498: setClrSchemeMapping((MarkupElement423)child);return;
case 537: setTableStyleHandler((TableStyleHandler)child);return;
case 549: setInteger2((IntegerElement2)child);return;
case 651: setDecimalSymbol((ValueElement11)child);return;
case 656: setValueF((ValueElement2)child);return;
case 657: setDefaultTableStyle((ValueElement11)child);return;
case 690: setValueElement48((ValueElement7)child);return;
case 692: setInteger3((IntegerElement2)child);return;
case 693: setInteger4((IntegerElement2)child);return;
case 702: setValueElement1((ValueElement7)child);return;
case 706: setValueElement3((ValueElement7)child);return;
case 707: setValueElement5((ValueElement7)child);return;
case 708: setValueElement7((ValueElement7)child);return;
case 710: setValueElement9((ValueElement7)child);return;
case 711: setValueElement11((ValueElement7)child);return;
case 716: setValueElement12((ValueElement7)child);return;
case 721: setValueElement13((ValueElement7)child);return;
case 722: setValueElement14((ValueElement7)child);return;
case 727: setValueElement16((ValueElement7)child);return;
case 728: setValueElement18((ValueElement7)child);return;
case 745: setExtra((MarkupElement452)child);return;
case 747: setDocumentProtection((MarkupElement454)child);return;
case 748: setNamedValue((NamedValue)child);return;
case 752: setValueA((ValueElement2)child);return;
case 753: setValueB((ValueElement2)child);return;
case 754: setValueC((ValueElement2)child);return;
case 755: setValueD((ValueElement2)child);return;
case 785: setValueElement20((ValueElement7)child);return;
case 786: setValueElement21((ValueElement7)child);return;
case 801: setItemContainer3((ItemContainer3)child);return;
case 817: setValueElement22((ValueElement7)child);return;
case 889: setItemContainer((ItemContainer)child);return;
case 894: setForceUpgrade((PassthroughElement3)child);return;
case 901: setValueElement23((ValueElement7)child);return;
case 965: setValueElement24((ValueElement7)child);return;
case 978: setObjectHandler2((ObjectListHandler)child);return;
case 990: setValueElement25((ValueElement7)child);return;
case 994: setValueElement26((ValueElement7)child);return;
case 1015: setValueE((ValueElement2)child);return;
case 1029: setValueElement29((ValueElement7)child);return;
case 1125: setValueElement31((ValueElement7)child);return;
case 1130: setListSeparator((ValueElement11)child);return;
case 1178: setMailMerge((MarkupElement507)child);return;
case 1231: setValueElement34((ValueElement7)child);return;
case 1275: setLanguage((LanguageElement)child);return;
case 1276: setLanguage2((LanguageElement)child);return;
case 1279: setValueElement36((ValueElement7)child);return;
case 1463: setValueElement37((ValueElement7)child);return;
case 1464: setValueElement39((ValueElement7)child);return;
case 1466: setValueElement41((ValueElement7)child);return;
case 1468: setValueElement43((ValueElement7)child);return;
case 1473: setProofState((MarkupElement541)child);return;
case 1532: setPageSizeRecord((PageSizeRecord)child);return;
case 1551: setValueElement44((ValueElement7)child);return;
case 1552: setValueElement45((ValueElement7)child);return;
case 1562: setRevisionTracking((RevisionTrackingElement)child);return;
case 1590: setListContainer4((ListContainer4)child);return;
case 1616: setValueElement46((ValueElement7)child);return;
case 1617: setValueElement47((ValueElement7)child);return;
case 1618: setValueElement49((ValueElement7)child);return;
case 1620: setValueElement50((ValueElement7)child);return;
case 1621: setSolutionHandler((SolutionHandler)child);return;
case 1622: setValueElement51((ValueElement7)child);return;
case 1666: setObjectHandler((ObjectListHandler)child);return;
case 1692: setValueElement2((ValueElement7)child);return;
case 1704: setValueElement4((ValueElement7)child);return;
case 1738: addSmartTagType((MarkupElement567)child);return;
case 1798: setValueElement6((ValueElement7)child);return;
case 1814: setValueElement8((ValueElement7)child);return;
case 1815: setValueElement10((ValueElement7)child);return;
case 1816: setStyleSettings((StyleSettings)child);return;
case 1817: setStringValue((StringValueElement3)child);return;
case 1828: setWordVal((WordValElement)child);return;
case 1926: setTextAttributes((TextAttributes)child);return;
case 1960: setValueElement15((ValueElement7)child);return;
case 2002: setValueElement17((ValueElement7)child);return;
case 2012: setValueElement19((ValueElement7)child);return;
case 2037: setView((MarkupElement613)child);return;
case 2083: setWriteProtection((MarkupElement616)child);return;
case 2101: setPercent((PercentElement)child);return;
}
}

 // Reached for namespaces other than 16, 27 and 35 and for tags those switches do not list,
 // leaving such children to ElementBase.
 super.attachChild(namespace, tag, child);

}
public void setClrSchemeMapping(MarkupElement423 value)
{
 this.clrSchemeMapping = value;
}

public void setMailMerge(MarkupElement507 value)
{
 this.mailMerge = value;
}

public void setGroup(GroupElement2 value)
{
 this.group = value;
}

public void setWriteProtection(MarkupElement616 value)
{
 this.writeProtection = value;
}

public void setKindElement(KindElement value)
{
 this.kindElement = value;
}

public void setStringValue(StringValueElement3 value)
{
 this.stringValue = value;
}

public void setPageSizeRecord(PageSizeRecord value)
{
 this.pageSizeRecord = value;
}

public void setTableStyleHandler(TableStyleHandler value)
{
 this.tableStyleHandler = value;
}

public void setItemList(ItemListElement2 value)
{
 this.itemList = value;
}

public void setRevisionTracking(RevisionTrackingElement value)
{
 this.revisionTracking = value;
}

public void setObjectHandler2(ObjectListHandler value)
{
 this.objectHandler2 = value;
}

public void setWordVal(WordValElement value)
{
 this.wordVal = value;
}

public void setStyleSettings(StyleSettings value)
{
 this.styleSettings = value;
}

public void setExtra(MarkupElement452 value)
{
 this.extra = value;
}

public void setMathPr(FallbackElement146 value)
{
 this.mathPr = value;
}

public void setValueF(ValueElement2 value)
{
 this.valueF = value;
}

public void setNamedValue(NamedValue value)
{
 this.namedValue = value;
}

public void addSmartTagType(MarkupElement567 value)
{
 // The list is created on the first call only; later calls append, so two tag 1738 children give a
 // list of size 2.
 if(this.smartTagTypeList==null) this.smartTagTypeList=new ArrayList();
 this.smartTagTypeList.add(value);
}

public void setItemContainer(ItemContainer value)
{
 this.itemContainer = value;
}

public void setSolutionHandler(SolutionHandler value)
{
 this.solutionHandler = value;
}

public void setProofState(MarkupElement541 value)
{
 this.proofState = value;
}

public void setItemContainer3(ItemContainer3 value)
{
 this.itemContainer3 = value;
}

public void setLanguage(LanguageElement value)
{
 this.language = value;
}

public void setPercent(PercentElement value)
{
 this.percent = value;
}

public void addAppProperties(AppProperties value)
{
 if(this.appPropertiesList==null) this.appPropertiesList=new ArrayList();
 // Same lazy creation as addSmartTagType.
 this.appPropertiesList.add(value);
}

public void setListContainer4(ListContainer4 value)
{
 this.listContainer4 = value;
}

public void setDocumentProtection(MarkupElement454 value)
{
 this.documentProtection = value;
}

public void setView(MarkupElement613 value)
{
 this.view = value;
}

public void setValueElement25(ValueElement7 value)
{
 this.valueElement25 = value;
}

public void setValueElement47(ValueElement7 value)
{
 this.valueElement47 = value;
}

public void setValueElement49(ValueElement7 value)
{
 this.valueElement49 = value;
}

public void setValueElement2(ValueElement7 value)
{
 this.valueElement2 = value;
}

public void setValueElement4(ValueElement7 value)
{
 this.valueElement4 = value;
}

public void setValueElement6(ValueElement7 value)
{
 this.valueElement6 = value;
}

public void setValueElement8(ValueElement7 value)
{
 this.valueElement8 = value;
}

public void setValueElement10(ValueElement7 value)
{
 this.valueElement10 = value;
}

public void setValueElement36(ValueElement7 value)
{
 this.valueElement36= value;
}

public void setValueElement15(ValueElement7 value)
{
 this.valueElement15=value;
}

public void setValueElement17(ValueElement7 value)
{
 this.valueElement17=value;
}

public void setValueElement19(ValueElement7 value)
{
 this.valueElement19=value;
}

public void setForceUpgrade(PassthroughElement3 value)
{
 this.forceUpgrade=value;
}

public void setValueElement45(ValueElement7 value)
{
 this.valueElement45=value;
}

public void setValueElement44(ValueElement7 value)
{
 this.valueElement44=value;
}

public void setClickAndTypeStyle(ValueElement11 value)
{
 this.clickAndTypeStyle=value;
}

public void setDecimalSymbol(ValueElement11 value)
{
 this.decimalSymbol=value;
}

public void setDefaultTableStyle(ValueElement11 value)
{
 this.defaultTableStyle=value;
}

public void setValueElement46(ValueElement7 value)
{
 this.valueElement46=value;
}

public void setValueE(ValueElement2 value)
{
 this.valueE=value;
}

public void setListSeparator(ValueElement11 value)
{
 this.listSeparator=value;
}

public void setValueElement34(ValueElement7 value)
{
 this.valueElement34=value;
}

public void setValueElement39(ValueElement7 value)
{
 this.valueElement39= value;
}

public void setValueElement41(ValueElement7 value)
{
 this.valueElement41= value;
}

public void setValueElement43(ValueElement7 value)
{
 this.valueElement43 = value;
}

public void setValueElement37(ValueElement7 value)
{
 this.valueElement37 = value;
}

public void setInteger1(IntegerElement2 value)
{
 this.integer1 = value;
}

public void setValueElement50(ValueElement7 value)
{
 this.valueElement50 = value;
}

public void setValueElement51(ValueElement7 value)
{
 this.valueElement51 = value;
}

public void setInteger3(IntegerElement2 value)
{
 this.integer3 = value;
}

public void setInteger4(IntegerElement2 value)
{
 this.integer4 = value;
}

public void setInteger2(IntegerElement2 value)
{
 this.integer2 = value;
}

public void setValueElement26(ValueElement7 value)
{
 this.valueElement26 = value;
}

public void setValueElement29(ValueElement7 value)
{
 this.valueElement29 = value;
}

public void setValueElement31(ValueElement7 value)
{
 this.valueElement31 = value;
}

public void setValueA(ValueElement2 value)
{
 this.valueA = value;
}

public void setValueB(ValueElement2 value)
{
 this.valueB = value;
}

public void setValueC(ValueElement2 value)
{
 this.valueC = value;
}

public void setValueD(ValueElement2 value)
{
 this.valueD = value;
}

public void setColumnProps(ColumnProps value)
{
 this.columnProps = value;
}

public void addValue(ValueElement11 value)
{
 if(this.valueList==null) this.valueList=new ArrayList();
 // Lazily created like the other lists; within the code shown, addChild case 265 is its only
 // caller.
 this.valueList.add(value);
}

@Override
public ChildElement3 createChild(int namespace, int tag)
{
 // Only namespace 35 tags 889 and 801 get a concrete class here; every other pair, including the
 // other namespace 35 tags, is built by ElementBase.createChild. The classes returned must stay in
 // step with the casts in addChild cases 889 and 801.
 if(namespace==35){ switch(tag) { case 889: return new ItemContainer(namespace, tag);case 801: return new ItemContainer3(namespace, tag); } }

 return super.createChild(namespace, tag);

}
public void setObjectHandler(ObjectListHandler value)
{
 this.objectHandler = value;
}

public void setTextAttributes(TextAttributes value)
{
 // Writes the field named attributes, not one named textAttributes.
 this.attributes = value;
}

public void setLanguage2(LanguageElement value)
{
 this.language2 = value;
}


}
