/*
 * Reads the val attribute of a WordprocessingML element as a PageFlow and stores it before the
 * base class processes the element.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValAttributeHandler extends XmlElement3
{
   public PageFlow val;

   public ValAttributeHandler(int ccpType, int pointer)
   {
      super(ccpType, pointer);
   }

   @Override
   public void attachChild(int cppTypeNo, int id, ChildElement3 obj)
   {
      super.attachChild(cppTypeNo, id, obj);
   }

   public void setVal(PageFlow val)
   {
      this.val = val;
   }

   @Override
   public void startElement(String s, String s1, String s2, Attributes attributes)
   {
      Object obj;
      // An absent val leaves the field unchanged; a present one is converted by PageFlow.fromName.
      obj = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
      if(obj != null)
         setVal(PageFlow.fromName(((String) (obj))));
      super.startElement(s, s1, s2, attributes);
      return;
   }
}
