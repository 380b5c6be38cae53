package unnamed;

import org.xml.sax.Attributes;

/**
 * A drawing anchor element with from and to anchors, cell behaviour flags and
 * a z-order.
 */
public class DrawingAnchorElement extends XmlElement3
{
   /**
    * The first anchor of this drawing object.
    */
   public ColumnFilterElement fromAnchor;
   /**
    * The second anchor of this drawing object.
    */
   public ColumnFilterElement toAnchor;
   /**
    * If true, indicates that the first anchor for this drawing shall be moved
    * in correspondence with spreadsheet column or row resizing.
    */
   public Boolean moveWithCells;
   /**
    * If true, indicates that the second anchor for this drawing shall be moved
    * in correspondence with spreadsheet column or row resizing.
    */
   public Boolean sizeWithCells;
   /**
    * The z-order, read from the "z-order" attribute.
    */
   public Long z;
   
   public DrawingAnchorElement(int namespaceIndex, int localName)
   {
      super(namespaceIndex, localName);
   }
   
   /**
    * @param zIndex The z-order to set.
    */
   public void setZOrder(Long zIndex)
   {
      z = zIndex;
   }
   
   /**
    * @param moveWithCells The moveWithCells to set.
    */
   public void setMoveWithCells(Boolean moveWithCells)
   {
      this.moveWithCells = moveWithCells;
   }
   
   /**
    * @param sizeWithCells The sizeWithCells to set.
    */
   public void setSizeWithCells(Boolean sizeWithCells)
   {
      this.sizeWithCells = sizeWithCells;
   }
   
   @Override
   public void endSubElement(int namespaceIndex, int localName, ChildElement3 element)
   {
      // Only the two anchor children in namespace 7 are captured; everything else goes to the
      // superclass.
      if (namespaceIndex == 7)
      {
         switch(localName)
         {
            case 912:
               // The cast assumes the parser builds a ColumnFilterElement for this name.
               setFromAnchor((ColumnFilterElement)element);
               return;
            case 1947:
               setToAnchor((ColumnFilterElement)element);
               return;
         }
      }
      super.endSubElement(namespaceIndex, localName, element);
   }
   
   /**
    * @param fromAnchor The fromAnchor to set.
    */
   public void setFromAnchor(ColumnFilterElement fromAnchor)
   {
      this.fromAnchor = fromAnchor;
   }
   
   /**
    * @param toAnchor The toAnchor to set.
    */
   public void setToAnchor(ColumnFilterElement toAnchor)
   {
      this.toAnchor = toAnchor;
   }
   
   @Override
   public void startElement(String namespace, String localName, String qName,
                            Attributes atts)
   {
      // Each attribute is applied only if present; absent ones leave the fields null.
      String attVal = atts.getValue("moveWithCells");
      if (attVal != null)
         setMoveWithCells(BooleanParser.valueOf(attVal));
      attVal = atts.getValue("sizeWithCells");
      if (attVal != null)
         setSizeWithCells(BooleanParser.valueOf(attVal));
      attVal = atts.getValue("z-order");
      if (attVal != null)
         setZOrder(getLong(attVal));
      super.startElement(namespace, localName, qName, atts);
   }
}
