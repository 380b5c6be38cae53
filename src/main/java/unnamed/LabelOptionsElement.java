/*
 * Holds the data-label options of a chart element parsed from XML. attachChild routes each
 * namespace-1 child id into its own typed field and keeps only the text of the separator child.
 * createChild builds the ReferenceElement10 for id 1969 itself, so the element it creates is the
 * one the 1969 cast in attachChild expects. The superclass handles every other id and namespace.
 */
package unnamed;

public class LabelOptionsElement extends XmlElement3 {
   /**
    * Each field holds the last child attached for its id, because a repeated id calls the same
    * setter and replaces the earlier one.
    */
   public ValueElement39 valueElement;
   public BooleanValueElement2 showBubbleSize;
   public BooleanValueElement2 showCatName;
   public BooleanValueElement2 showLegendKey;
   public BooleanValueElement2 showPercent;
   public BooleanValueElement2 showSerName;
   public BooleanValueElement2 showVal;
   public ListElement list;
   public NumberFormatElement numberFormat;
   public ShapePropertyElement spPr;
   public ReferenceElement10 reference;
   public GroupRangeElement groupRange;
   public ObjectDispatcher dispatcher;
   /**
    * Filled from ids 666 and 1027, separately from the show flags above.
    */
   public BooleanValueElement2 booleanValue;
   public LongValueElement2 longValue;
   public String separator;

   public LabelOptionsElement(int namespace, int id) {
      super(namespace, id);
   }

   public void setShowBubbleSize(BooleanValueElement2 showBubbleSize) {
      this.showBubbleSize = showBubbleSize;
   }

   public void setShowCatName(BooleanValueElement2 showCatName) {
      this.showCatName = showCatName;
   }

   public void setShowLegendKey(BooleanValueElement2 showLegendKey) {
      this.showLegendKey = showLegendKey;
   }

   public void setShowPercent(BooleanValueElement2 showPercent) {
      this.showPercent = showPercent;
   }

   public void setShowSerName(BooleanValueElement2 showSerName) {
      this.showSerName = showSerName;
   }

   public void setShowVal(BooleanValueElement2 showVal) {
      this.showVal = showVal;
   }

   public void setSeparator(String separator) {
      this.separator = separator;
   }

   @Override
   public void attachChild(int namespace, int id, ChildElement3 element) {
      switch(namespace) {
      case 1:
         switch(id) {
         case 616:
            // Every cast assumes the child type that belongs to its id, and a mismatch throws
            // ClassCastException.
            this.setValueElement((ValueElement39) element);
            return;
         case 666:
            this.setBooleanValue((BooleanValueElement2) element);
            return;
         case 824:
            this.setList((ListElement) element);
            return;
         case 1027:
            this.setLongValue((LongValueElement2) element);
            return;
         case 1091:
            this.setGroupRange((GroupRangeElement) element);
            return;
         case 1301:
            this.setNumberFormat((NumberFormatElement) element);
            return;
         case 1653:
            // The child is cast to XmlElement3 and only its getText result is kept. The element
            // itself is not stored.
            this.setSeparator(((XmlElement3) element).getText());
            return;
         case 1689:
            this.setShowBubbleSize((BooleanValueElement2) element);
            return;
         case 1690:
            this.setShowCatName((BooleanValueElement2) element);
            return;
         case 1696:
            this.setShowLegendKey((BooleanValueElement2) element);
            return;
         case 1699:
            this.setShowPercent((BooleanValueElement2) element);
            return;
         case 1701:
            this.setShowSerName((BooleanValueElement2) element);
            return;
         case 1702:
            this.setShowVal((BooleanValueElement2) element);
            return;
         // 1760 expects a ShapePropertyElement, 1969 a ReferenceElement10 and 1976 an ObjectDispatcher.
         case 1760:
            this.setSpPr((ShapePropertyElement) element);
            return;
         case 1969:
            this.setReference((ReferenceElement10) element);
            return;
         case 1976:
            this.setDispatcher((ObjectDispatcher) element);
            return;
         }
      }

      // Reached for ids not listed above and for every namespace other than 1.
      super.attachChild(namespace, id, element);
   }

   public void setList(ListElement listElement) {
      this.list = listElement;
   }

   public void setNumberFormat(NumberFormatElement numberFormatElement) {
      this.numberFormat = numberFormatElement;
   }

   public void setSpPr(ShapePropertyElement spPr) {
      this.spPr = spPr;
   }

   public void setGroupRange(GroupRangeElement groupRangeElement) {
      this.groupRange = groupRangeElement;
   }

   public void setReference(ReferenceElement10 refElement) {
      this.reference = refElement;
   }

   public void setValueElement(ValueElement39 valueElement) {
      this.valueElement = valueElement;
   }

   @Override
   public ChildElement3 createChild(int namespace, int id) {
      switch(namespace) {
      case 1:
         switch(id) {
         case 1969:
            // The new element gets the same namespace and id it was requested with.
            return new ReferenceElement10(namespace, id);
         }
      }

      // All other pairs, including other ids in namespace 1, are built by the superclass.
      return super.createChild(namespace, id);
   }

   public void setDispatcher(ObjectDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   public void setBooleanValue(BooleanValueElement2 booleanValue) {
      this.booleanValue = booleanValue;
   }

   public void setLongValue(LongValueElement2 longValue) {
      this.longValue = longValue;
   }
}
