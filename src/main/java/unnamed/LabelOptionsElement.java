package unnamed;

/**
 * Collects label options from child elements, and keeps the separator only as the child's text
 * rather than as an element.
 */
public class LabelOptionsElement extends XmlElement3 {
   public ValueElement39 valueElement;
   public BooleanValueElement2 flag1689;
   public BooleanValueElement2 flag1690;
   public BooleanValueElement2 flag1696;
   public BooleanValueElement2 flag1699;
   public BooleanValueElement2 flag1701;
   public BooleanValueElement2 flag1702;
   public ListElement list;
   public NumberFormatElement numberFormat;
   public ShapePropertyElement layout;
   public ReferenceElement10 reference;
   public GroupRangeElement groupRange;
   public ObjectDispatcher dispatcher;
   public BooleanValueElement2 booleanValue;
   public LongValueElement2 longValue;
   public String separator;

   public LabelOptionsElement(int namespace, int id) {
      super(namespace, id);
   }

   public void setFlag1689(BooleanValueElement2 flag1689) {
      this.flag1689 = flag1689;
   }

   public void setFlag1690(BooleanValueElement2 flag1690) {
      this.flag1690 = flag1690;
   }

   public void setFlag1696(BooleanValueElement2 flag1696) {
      this.flag1696 = flag1696;
   }

   public void setFlag1699(BooleanValueElement2 flag1699) {
      this.flag1699 = flag1699;
   }

   public void setFlag1701(BooleanValueElement2 flag1701) {
      this.flag1701 = flag1701;
   }

   public void setFlag1702(BooleanValueElement2 flag1702) {
      this.flag1702 = flag1702;
   }

   public void setSeparator(String separator) {
      this.separator = separator;
   }

   @Override
   public void attachChild(int namespace, int id, ChildElement3 element) {
      // Only namespace 1 is mapped here. Any other namespace or id goes to the base class, which
      // decides how to store it.
      switch(namespace) {
      case 1:
         switch(id) {
         // Each id expects one specific element type, and a mismatch throws ClassCastException.
         // For example, 666 and the 1689 to 1702 flags must all be BooleanValueElement2.
         case 616:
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
         // The separator child is read for its text alone, so it must be an XmlElement3 and only
         // its text is stored.
         case 1653:
            this.setSeparator(((XmlElement3) element).getText());
            return;
         // Each flag id has its own setter, so a flag that appears again replaces the earlier
         // value rather than adding to it.
         case 1689:
            this.setFlag1689((BooleanValueElement2) element);
            return;
         case 1690:
            this.setFlag1690((BooleanValueElement2) element);
            return;
         case 1696:
            this.setFlag1696((BooleanValueElement2) element);
            return;
         case 1699:
            this.setFlag1699((BooleanValueElement2) element);
            return;
         case 1701:
            this.setFlag1701((BooleanValueElement2) element);
            return;
         case 1702:
            this.setFlag1702((BooleanValueElement2) element);
            return;
         // 1760 expects a ShapePropertyElement, 1969 a ReferenceElement10 and 1976 an ObjectDispatcher.
         case 1760:
            this.setLayout((ShapePropertyElement) element);
            return;
         case 1969:
            this.setReference((ReferenceElement10) element);
            return;
         case 1976:
            this.setDispatcher((ObjectDispatcher) element);
            return;
         }
      }

      super.attachChild(namespace, id, element);
   }

   public void setList(ListElement listElement) {
      this.list = listElement;
   }

   public void setNumberFormat(NumberFormatElement numberFormatElement) {
      this.numberFormat = numberFormatElement;
   }

   public void setLayout(ShapePropertyElement chartLayout) {
      this.layout = chartLayout;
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

   /**
    * Only reference children (id 1969) are built here, so addChild always receives a
    * ReferenceElement10 for that id. Every other child type comes from the base class.
    */
   @Override
   public ChildElement3 createChild(int namespace, int id) {
      switch(namespace) {
      case 1:
         switch(id) {
         // The child is created with the same namespace and id that addChild then switches on.
         case 1969:
            return new ReferenceElement10(namespace, id);
         }
      }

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
