package unnamed;

import org.xml.sax.Attributes;

/**
 * Reads the comments, formatting, inkAnnotations, insDel and markup flags from attributes.
 * Children go to the base handler unchanged.
 */
public class MarkupAttributesHandler extends XmlElement3
{
   public BoolFlag formatting;
   public BoolFlag comments;
   public BoolFlag inkAnnotations;
   public BoolFlag insDel;
   public BoolFlag markup;

   public void setComments(BoolFlag comments)
   {
      this.comments = comments;
   }

   public void setInkAnnotations(BoolFlag inkAnnotations)
   {
      this.inkAnnotations = inkAnnotations;
   }

   public void setInsDel(BoolFlag insDel)
   {
      this.insDel = insDel;
   }

   public void setMarkup(BoolFlag markup)
   {
      this.markup = markup;
   }

   public void setFormatting(BoolFlag formatting)
   {
      this.formatting = formatting;
   }

   public MarkupAttributesHandler(int ccpType, int pointer)
   {
      super(ccpType, pointer);
   }

   @Override
   public void handleChild(int cppTypeNo, int id, ChildElement3 obj)
   {
      super.handleChild(cppTypeNo, id, obj);
   }

   @Override
   public void startElement(String s, String s1, String s2, Attributes attributes)
   {
      Object obj;
      // Looked up only in the WordprocessingML main namespace. An attribute that is absent or
      // outside it leaves its field as it was.
      obj = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "comments");
      if(obj != null)
         setComments(new BoolFlag(((String) (obj))));
      obj = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "formatting");
      if(obj != null)
         setFormatting(new BoolFlag(((String) (obj))));
      obj = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "inkAnnotations");
      if(obj != null)
         setInkAnnotations(new BoolFlag(((String) (obj))));
      obj = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "insDel");
      if(obj != null)
         setInsDel(new BoolFlag(((String) (obj))));
      obj = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "markup");
      if(obj != null)
         setMarkup(new BoolFlag(((String) (obj))));
      // The fields are set before the base handler sees the element.
      super.startElement(s, s1, s2, attributes);
      return;
   }
}
