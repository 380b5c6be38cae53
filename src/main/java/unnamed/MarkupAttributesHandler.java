/*
 * Reads five optional on/off attributes of a WordprocessingML element into OptionalBoolean fields,
 * then lets the base class process the element. XmlElement3 handles all children.
 */
package unnamed;

import org.xml.sax.Attributes;

public class MarkupAttributesHandler extends XmlElement3
{
   /**
    * Each of these fields stays null when its attribute is absent.
    */
   public OptionalBoolean formatting;
   public OptionalBoolean comments;
   public OptionalBoolean inkAnnotations;
   public OptionalBoolean insDel;
   public OptionalBoolean markup;

   public void setComments(OptionalBoolean comments)
   {
      this.comments = comments;
   }

   public void setInkAnnotations(OptionalBoolean inkAnnotations)
   {
      this.inkAnnotations = inkAnnotations;
   }

   public void setInsDel(OptionalBoolean insDel)
   {
      this.insDel = insDel;
   }

   public void setMarkup(OptionalBoolean markup)
   {
      this.markup = markup;
   }

   public void setFormatting(OptionalBoolean formatting)
   {
      this.formatting = formatting;
   }

   public MarkupAttributesHandler(int namespaceId, int nameId)
   {
      super(namespaceId, nameId);
   }

   @Override
   public void attachChild(int namespaceId, int nameId, ChildElement3 obj)
   {
      super.attachChild(namespaceId, nameId, obj);
   }

   @Override
   public void startElement(String s, String s1, String s2, Attributes attributes)
   {
      // Lookups use the namespace URI and local name, so any prefix bound to this namespace
      // matches, but an attribute with no namespace does not.
      Object obj;
      obj = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "comments");
      if(obj != null)
         setComments(new OptionalBoolean(((String) (obj))));
      obj = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "formatting");
      if(obj != null)
         setFormatting(new OptionalBoolean(((String) (obj))));
      obj = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "inkAnnotations");
      if(obj != null)
         setInkAnnotations(new OptionalBoolean(((String) (obj))));
      obj = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "insDel");
      if(obj != null)
         setInsDel(new OptionalBoolean(((String) (obj))));
      obj = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "markup");
      if(obj != null)
         setMarkup(new OptionalBoolean(((String) (obj))));
      // Called last, after all five fields have been set.
      super.startElement(s, s1, s2, attributes);
      return;
   }
}
