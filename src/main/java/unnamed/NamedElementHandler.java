/*
 * Takes a start tag's clrIdx, id, initials, lastIdx and name attributes into fields, then passes
 * the tag on to XmlElement3. For the id pair 24 and 824 it creates a ListItemHolder child, and
 * keeps that child once it is attached. Every other pair goes to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class NamedElementHandler extends XmlElement3
{

   public ListItemHolder childElement;

   public long clrIndex;

   public long id;

   public String initials;

   public long lastIndex;

   public String name;

   public NamedElementHandler(int pName, int pExtendedName)
   {
      super(pName, pExtendedName);
   }

   @Override
   public void attachChild(int pName, int pExtendedName, ChildElement3 pElemStream)
   {
      // The cast relies on the 24/824 child having been built by createChild below.
      if (pName == 24)
      {
         switch (pExtendedName)
         {
            case 824:
               setChildElement((ListItemHolder)pElemStream);
               return;
         }
      }
      super.attachChild(pName, pExtendedName, pElemStream);
   }

   public void setChildElement(ListItemHolder pChildElement)
   {
      this.childElement = pChildElement;
   }

   public void setInitials(String pInitials)
   {
      this.initials = pInitials;
   }

   @Override
   public ChildElement3 createChild(int pName, int pExtendedName)
   {
      if (pName == 24)
      {
         switch (pExtendedName)
         {
            case 824:
               return new ListItemHolder(pName, pExtendedName);
         }
      }
      return super.createChild(pName, pExtendedName);
   }

   public void setId(long pId)
   {
      this.id = pId;
   }

   public void setName(String pName)
   {
      this.name = pName;
   }

   @Override
   public void startElement(String pUri, String pLocalName, String pName, Attributes pAtts)
   {
      String atr_clrIdx = pAtts.getValue("clrIdx");
      if (atr_clrIdx != null) setClrIndex(Long.parseLong(atr_clrIdx));

      String atr_id = pAtts.getValue("id");
      if (atr_id != null) setId(Long.parseLong(atr_id));

      String atr_intials = pAtts.getValue("initials");
      if (atr_intials != null) setInitials(atr_intials);

      String atr_lastIdx = pAtts.getValue("lastIdx");
      if (atr_lastIdx != null) setLastIndex(Long.parseLong(atr_lastIdx));

      String atr_name = pAtts.getValue("name");
      if (atr_name != null) setName(atr_name);

      super.startElement(pUri, pLocalName, pName, pAtts);
   }

   public void setClrIndex(long pClrIndex)
   {
      this.clrIndex = pClrIndex;
   }

   public void setLastIndex(long pLastIndex)
   {
      this.lastIndex = pLastIndex;
   }
}
