/*
 * Parser element for a shape entry. startElement stores the grpId, spid and uiExpand attributes in
 * fields. addChild keeps two known child kinds from namespace 24 and passes all others to
 * ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ShapeElementHandler extends ElementBase
{
   public CustomShowListPart child;
   public ChartRefHandler anchor;
   public String shapeId;
   public Boolean expanded;
   public long groupId;

   public ShapeElementHandler(int namespaceId, int indexedName)
   {
      super(namespaceId, indexedName);
   }

   @Override
   public void attachChild(int namespaceId, int indexedName, ChildElement3 newChild)
   {
      // Indexed name 0x0150 becomes child and 0x0157 becomes anchor; a later child of the same
      // kind replaces the earlier one. The casts throw ClassCastException if the object has
      // another type.
      if (namespaceId == 24)
      {
         switch (indexedName)
         {
         case 0x0150:
            this.setChild((CustomShowListPart)newChild);
            return;
         case 0x0157:
            this.setAnchor((ChartRefHandler)newChild);
            return;
         default:
            break;
         }
      }

      super.attachChild(namespaceId, indexedName, newChild);
   }

   public void setChild(CustomShowListPart newValue)
   {
      this.child = newValue;
   }

   public void setAnchor(ChartRefHandler newValue)
   {
      this.anchor = newValue;
   }

   public void setShapeId(String newValue)
   {
      this.shapeId = newValue;
   }

   public void setExpanded(Boolean newValue)
   {
      this.expanded = newValue;
   }

   public void setGroupId(long newValue)
   {
      this.groupId = newValue;
   }

   @Override
   public void startElement(String uri, String localName, String name, Attributes attributes)
   {
      // Long.parseLong throws NumberFormatException on non-numeric text, which skips the remaining
      // attributes and the base handling. An absent attribute leaves its field as it was: groupId
      // 0, the others null.
      String value = attributes.getValue("grpId");
      if (value != null)
         setGroupId(Long.parseLong(value));

      value = attributes.getValue("spid");
      if (value != null)
         setShapeId(value);

      value = attributes.getValue("uiExpand");
      if (value != null)
         setExpanded(BooleanParser.valueOf(value));

      // The base handler runs only after this element's fields are set.
      super.startElement(uri, localName, name, attributes);
   }
}
