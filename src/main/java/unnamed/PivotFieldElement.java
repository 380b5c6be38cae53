/*
 * Collects a pivot field's settings from one SAX start tag and its nested child elements into
 * public fields. startElement reads each attribute, converts it with BooleanParser.valueOf, getLong,
 * PivotAxis.fromValue or SortOrder.fromValue, stores it through the matching setter, and then
 * passes control to ElementBase.startElement. onChildElement receives finished child elements,
 * keeps three of them picked by category and id, and forwards all others to the base class.
 * Attribute fields and child fields are filled by separate callbacks and this class never reads
 * them back itself.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PivotFieldElement extends ElementBase {
   /**
    * Set only from a child element, never from an attribute; like items and layoutInfo it stays
    * null until that child arrives, and a repeated child replaces the earlier one.
    */
   public ListElement pivotArea;
   /**
    * Flags are boxed so null can mean the attribute was absent from the tag; no defaults are
    * filled in here, so readers must handle null rather than assume false.
    */
   public Boolean allDrilled;
   public Boolean autoShow;
   public Boolean avgSubtotal;
   public Boolean compact;
   public Boolean countASubtotal;
   public Boolean countSubtotal;
   public Boolean dataField;
   public Boolean dataSourceSort;
   public Boolean defaultAttributeDrillState;
   public Boolean defaultSubtotal;
   public Boolean dragOff;
   public Boolean dragToCol;
   public Boolean dragToData;
   public Boolean dragToPage;
   public Boolean dragToRow;
   public Boolean hiddenLevel;
   public Boolean hideNewItems;
   public Boolean includeNewItemsInFilter;
   public Boolean insertBlankRow;
   public Boolean insertPageBreak;
   /**
    * Counts and ids come from the inherited getLong and likewise stay null when their attribute is
    * missing.
    */
   public Long itemPageCount;
   public Boolean maxSubtotal;
   public Boolean measureFilter;
   public Boolean minSubtotal;
   public Boolean multipleItemSelectionAllowed;
   public Boolean nonAutoSortDefault;
   public Boolean productSubtotal;
   public Long rankBy;
   public Boolean showAll;
   public Boolean showDropDowns;
   public Boolean serverField;
   public ChildListHandler2 layoutInfo;
   public Boolean showPropAsCaption;
   public Boolean showPropCell;
   public Boolean showPropTip;
   /**
    * sortType and axis hold whatever the enum lookups return for the raw attribute text.
    */
   public SortOrder sortType;
   public PivotAxis axis;
   public Boolean stdDevPSubtotal;
   public Long numFmtId;
   public Boolean stdDevSubtotal;
   /**
    * String fields keep the attribute text exactly as given, with no trimming or conversion.
    */
   public String subtotalCaption;
   public Boolean subtotalTop;
   public String name;
   public Boolean sumSubtotal;
   public Boolean topAutoShow;
   public String uniqueMemberProperty;
   public Boolean varPSubtotal;
   public Boolean varSubtotal;
   public Boolean outline;
   public ColorGroupElement items;

   public PivotFieldElement(int category, int id) {
      super(category, id);
   }

   /**
    * Setters are bare assignments with no validation, so passing null clears a field that was set
    * before.
    */
   public void setMaxSubtotal(Boolean value) {
      this.maxSubtotal = value;
   }

   public void setMeasureFilter(Boolean value) {
      this.measureFilter = value;
   }

   public void setMinSubtotal(Boolean value) {
      this.minSubtotal = value;
   }

   public void setMultipleItemSelectionAllowed(Boolean value) {
      this.multipleItemSelectionAllowed = value;
   }

   public void setNonAutoSortDefault(Boolean value) {
      this.nonAutoSortDefault = value;
   }

   public void setOutline(Boolean value) {
      this.outline = value;
   }

   public void setProductSubtotal(Boolean value) {
      this.productSubtotal = value;
   }

   public void setShowAll(Boolean value) {
      this.showAll = value;
   }

   public void setShowDropDowns(Boolean value) {
      this.showDropDowns = value;
   }

   public void setShowPropAsCaption(Boolean value) {
      this.showPropAsCaption = value;
   }

   public void setShowPropCell(Boolean value) {
      this.showPropCell = value;
   }

   public void setShowPropTip(Boolean value) {
      this.showPropTip = value;
   }

   public void setStdDevPSubtotal(Boolean value) {
      this.stdDevPSubtotal = value;
   }

   public void setStdDevSubtotal(Boolean value) {
      this.stdDevSubtotal = value;
   }

   public void setSubtotalTop(Boolean value) {
      this.subtotalTop = value;
   }

   public void setSubtotalCaption(String value) {
      this.subtotalCaption = value;
   }

   public void setSumSubtotal(Boolean value) {
      this.sumSubtotal = value;
   }

   public void setUniqueMemberProperty(String value) {
      this.uniqueMemberProperty = value;
   }

   public void setTopAutoShow(Boolean value) {
      this.topAutoShow = value;
   }

   public void setVarPSubtotal(Boolean value) {
      this.varPSubtotal = value;
   }

   public void setVarSubtotal(Boolean value) {
      this.varSubtotal = value;
   }

   @Override
   public void attachChild(int category, int id, ChildElement3 child) {
      // Only category 28 is inspected here; the id picks the field, so category 28 with id 824
      // stores the child in layoutInfo and returns.
      if (category == 28) {
         switch(id) {
            case 283:
               // Each cast relies on the id implying the child's class; a child of another class
               // throws ClassCastException before any field changes.
               this.setItems((ColorGroupElement)child);
               // Returning here keeps a claimed child from also reaching the base handler.
               return;
            case 824:
               this.setLayoutInfo((ChildListHandler2)child);
               return;
            case 1068:
               this.setPivotArea((ListElement)child);
               return;
         }
      }

      // Any other category, or category 28 with an unmatched id such as 999, ends up in the base
      // handler.
      super.attachChild(category, id, child);
   }
   public void setSortType(SortOrder value) {
      this.sortType = value;
   }

   public void setPivotArea(ListElement value) {
      this.pivotArea = value;
   }

   public void setAxis(PivotAxis value) {
      this.axis = value;
   }

   public void setItems(ColorGroupElement value) {
      this.items = value;
   }

   public void setLayoutInfo(ChildListHandler2 value) {
      this.layoutInfo = value;
   }

   public void setServerField(Boolean value) {
      this.serverField = value;
   }

   public void setNumFmtId(Long value) {
      this.numFmtId = value;
   }

   public void setItemPageCount(Long value) {
      this.itemPageCount = value;
   }

   public void setAllDrilled(Boolean value) {
      this.allDrilled = value;
   }

   public void setRankBy(Long value) {
      this.rankBy = value;
   }

   public void setAutoShow(Boolean value) {
      this.autoShow = value;
   }

   public void setAvgSubtotal(Boolean value) {
      this.avgSubtotal = value;
   }

   public void setCompact(Boolean value) {
      this.compact = value;
   }

   public void setCountASubtotal(Boolean value) {
      this.countASubtotal = value;
   }

   public void setCountSubtotal(Boolean value) {
      this.countSubtotal = value;
   }

   public void setDataField(Boolean value) {
      this.dataField = value;
   }

   public void setDataSourceSort(Boolean value) {
      this.dataSourceSort = value;
   }

   public void setDefaultAttributeDrillState(Boolean value) {
      this.defaultAttributeDrillState = value;
   }

   public void setDefaultSubtotal(Boolean value) {
      this.defaultSubtotal = value;
   }

   public void setDragOff(Boolean value) {
      this.dragOff = value;
   }

   public void setDragToCol(Boolean value) {
      this.dragToCol = value;
   }

   public void setDragToData(Boolean value) {
      this.dragToData = value;
   }

   public void setDragToPage(Boolean value) {
      this.dragToPage = value;
   }

   public void setDragToRow(Boolean value) {
      this.dragToRow = value;
   }

   public void setHiddenLevel(Boolean value) {
      this.hiddenLevel = value;
   }

   public void setHideNewItems(Boolean value) {
      this.hideNewItems = value;
   }

   public void setIncludeNewItemsInFilter(Boolean value) {
      this.includeNewItemsInFilter = value;
   }

   public void setInsertBlankRow(Boolean value) {
      this.insertBlankRow = value;
   }

   public void setInsertPageBreak(Boolean value) {
      this.insertPageBreak = value;
   }

   public void setName(String value) {
      this.name = value;
   }

   @Override
   public void startElement(String uri, String localName, String qName, Attributes attributes) {
      // Each attribute is looked up by its name as written, so a prefixed form would not match; an
      // absent attribute leaves its field untouched, keeping any value set earlier on this object.
      String value = attributes.getValue("allDrilled");
      // flag and number are shared across all steps, but each is assigned before its use, so no
      // value carries over from one attribute to the next.
      Boolean flag;
      if (value != null) {
         // If a conversion throws, every later attribute and the base startElement are skipped,
         // while fields set before it keep their new values.
         flag = BooleanParser.valueOf(value);
         this.setAllDrilled(flag);
      }

      value = attributes.getValue("autoShow");
      if (value != null) {
         flag = BooleanParser.valueOf(value);
         this.setAutoShow(flag);
      }

      value = attributes.getValue("avgSubtotal");
      if (value != null) {
         flag = BooleanParser.valueOf(value);
         this.setAvgSubtotal(flag);
      }

      value = attributes.getValue("axis");
      if (value != null) {
         // axis is the first enum-valued attribute; its text is passed to PivotAxis.fromValue
         // unchanged and the result stored as is.
         PivotAxis axisValue = PivotAxis.fromValue(value);
         this.setAxis(axisValue);
      }

      value = attributes.getValue("compact");
      if (value != null) {
         flag = BooleanParser.valueOf(value);
         this.setCompact(flag);
      }

      value = attributes.getValue("countASubtotal");
      if (value != null) {
         flag = BooleanParser.valueOf(value);
         this.setCountASubtotal(flag);
      }

      value = attributes.getValue("countSubtotal");
      if (value != null) {
         flag = BooleanParser.valueOf(value);
         this.setCountSubtotal(flag);
      }

      value = attributes.getValue("dataField");
      if (value != null) {
         flag = BooleanParser.valueOf(value);
         this.setDataField(flag);
      }

      value = attributes.getValue("dataSourceSort");
      if (value != null) {
         flag = BooleanParser.valueOf(value);
         this.setDataSourceSort(flag);
      }

      value = attributes.getValue("defaultAttributeDrillState");
      if (value != null) {
         flag = BooleanParser.valueOf(value);
         this.setDefaultAttributeDrillState(flag);
      }

      value = attributes.getValue("defaultSubtotal");
      if (value != null) {
         flag = BooleanParser.valueOf(value);
         this.setDefaultSubtotal(flag);
      }

      value = attributes.getValue("dragOff");
      if (value != null) {
         flag = BooleanParser.valueOf(value);
         this.setDragOff(flag);
      }

      value = attributes.getValue("dragToCol");
      if (value != null) {
         flag = BooleanParser.valueOf(value);
         this.setDragToCol(flag);
      }

      value = attributes.getValue("dragToData");
      if (value != null) {
         flag = BooleanParser.valueOf(value);
         this.setDragToData(flag);
      }

      value = attributes.getValue("dragToPage");
      if (value != null) {
         flag = BooleanParser.valueOf(value);
         this.setDragToPage(flag);
      }

      value = attributes.getValue("dragToRow");
      if (value != null) {
         flag = BooleanParser.valueOf(value);
         this.setDragToRow(flag);
      }

      value = attributes.getValue("hiddenLevel");
      if (value != null) {
         flag = BooleanParser.valueOf(value);
         this.setHiddenLevel(flag);
      }

      value = attributes.getValue("hideNewItems");
      if (value != null) {
         flag = BooleanParser.valueOf(value);
         this.setHideNewItems(flag);
      }

      value = attributes.getValue("includeNewItemsInFilter");
      if (value != null) {
         flag = BooleanParser.valueOf(value);
         this.setIncludeNewItemsInFilter(flag);
      }

      value = attributes.getValue("insertBlankRow");
      if (value != null) {
         flag = BooleanParser.valueOf(value);
         this.setInsertBlankRow(flag);
      }

      value = attributes.getValue("insertPageBreak");
      if (value != null) {
         flag = BooleanParser.valueOf(value);
         this.setInsertPageBreak(flag);
      }

      value = attributes.getValue("itemPageCount");
      Long number;
      if (value != null) {
         // Numeric attributes go through the inherited getLong rather than a direct parse, so how
         // their text is read is decided in ElementBase.
         number = this.getLong(value);
         this.setItemPageCount(number);
      }

      value = attributes.getValue("maxSubtotal");
      if (value != null) {
         flag = BooleanParser.valueOf(value);
         this.setMaxSubtotal(flag);
      }

      value = attributes.getValue("measureFilter");
      if (value != null) {
         flag = BooleanParser.valueOf(value);
         this.setMeasureFilter(flag);
      }

      value = attributes.getValue("minSubtotal");
      if (value != null) {
         flag = BooleanParser.valueOf(value);
         this.setMinSubtotal(flag);
      }

      value = attributes.getValue("multipleItemSelectionAllowed");
      if (value != null) {
         flag = BooleanParser.valueOf(value);
         this.setMultipleItemSelectionAllowed(flag);
      }

      // name is stored as raw text; an empty attribute gives an empty string, not null, since only
      // a missing attribute yields null.
      value = attributes.getValue("name");
      if (value != null) {
         this.setName(value);
      }

      value = attributes.getValue("nonAutoSortDefault");
      if (value != null) {
         flag = BooleanParser.valueOf(value);
         this.setNonAutoSortDefault(flag);
      }

      value = attributes.getValue("numFmtId");
      if (value != null) {
         // numFmtId follows the same getLong path as itemPageCount, and number is simply
         // overwritten.
         number = this.getLong(value);
         this.setNumFmtId(number);
      }

      value = attributes.getValue("outline");
      if (value != null) {
         flag = BooleanParser.valueOf(value);
         this.setOutline(flag);
      }

      value = attributes.getValue("productSubtotal");
      if (value != null) {
         flag = BooleanParser.valueOf(value);
         this.setProductSubtotal(flag);
      }

      value = attributes.getValue("rankBy");
      if (value != null) {
         // rankBy also goes through getLong; an absent attribute keeps whatever rankBy held
         // before.
         number = this.getLong(value);
         this.setRankBy(number);
      }

      value = attributes.getValue("serverField");
      if (value != null) {
         flag = BooleanParser.valueOf(value);
         this.setServerField(flag);
      }

      value = attributes.getValue("showAll");
      if (value != null) {
         flag = BooleanParser.valueOf(value);
         this.setShowAll(flag);
      }

      value = attributes.getValue("showDropDowns");
      if (value != null) {
         flag = BooleanParser.valueOf(value);
         this.setShowDropDowns(flag);
      }

      value = attributes.getValue("showPropAsCaption");
      if (value != null) {
         flag = BooleanParser.valueOf(value);
         this.setShowPropAsCaption(flag);
      }

      value = attributes.getValue("showPropCell");
      if (value != null) {
         flag = BooleanParser.valueOf(value);
         this.setShowPropCell(flag);
      }

      value = attributes.getValue("showPropTip");
      if (value != null) {
         flag = BooleanParser.valueOf(value);
         this.setShowPropTip(flag);
      }

      // Steps run in attribute-name order rather than field order, which changes nothing unless a
      // step throws and cuts the rest short.
      value = attributes.getValue("sortType");
      if (value != null) {
         SortOrder order = SortOrder.fromValue(value);
         this.setSortType(order);
      }

      value = attributes.getValue("stdDevPSubtotal");
      if (value != null) {
         flag = BooleanParser.valueOf(value);
         this.setStdDevPSubtotal(flag);
      }

      value = attributes.getValue("stdDevSubtotal");
      if (value != null) {
         flag = BooleanParser.valueOf(value);
         this.setStdDevSubtotal(flag);
      }

      // subtotalCaption, like name and uniqueMemberProperty, needs no conversion and is copied
      // directly.
      value = attributes.getValue("subtotalCaption");
      if (value != null) {
         this.setSubtotalCaption(value);
      }

      value = attributes.getValue("subtotalTop");
      if (value != null) {
         flag = BooleanParser.valueOf(value);
         this.setSubtotalTop(flag);
      }

      value = attributes.getValue("sumSubtotal");
      if (value != null) {
         flag = BooleanParser.valueOf(value);
         this.setSumSubtotal(flag);
      }

      value = attributes.getValue("topAutoShow");
      if (value != null) {
         flag = BooleanParser.valueOf(value);
         this.setTopAutoShow(flag);
      }

      value = attributes.getValue("uniqueMemberProperty");
      if (value != null) {
         this.setUniqueMemberProperty(value);
      }

      value = attributes.getValue("varPSubtotal");
      if (value != null) {
         flag = BooleanParser.valueOf(value);
         this.setVarPSubtotal(flag);
      }

      value = attributes.getValue("varSubtotal");
      if (value != null) {
         flag = BooleanParser.valueOf(value);
         this.setVarSubtotal(flag);
      }

      // The base handler runs last, so every field from this tag is set by the time
      // ElementBase.startElement is entered.
      super.startElement(uri, localName, qName, attributes);
   }
}
