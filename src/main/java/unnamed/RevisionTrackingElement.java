/*
 * Records five revision-display settings read from the start tag's attributes. startElement looks
 * each one up by local name in the WordprocessingML main namespace and wraps any value present in
 * a new OptionalBoolean. It does this before calling the base startElement. An absent attribute
 * leaves its field as it was, null unless set earlier. Children get no special handling.
 */
package unnamed;

import org.xml.sax.Attributes;

public class RevisionTrackingElement extends ElementBase {
   public OptionalBoolean insDel;
   public OptionalBoolean markup;
   public OptionalBoolean formatting;
   public OptionalBoolean comments;
   public OptionalBoolean inkAnnotations;

   public RevisionTrackingElement(int group, int type) {
      super(group, type);
   }

   public void setFormatting(OptionalBoolean formatting) {
      this.formatting = formatting;
   }

   public void setComments(OptionalBoolean comments) {
      this.comments = comments;
   }

   public void setInkAnnotations(OptionalBoolean inkAnnotations) {
      this.inkAnnotations = inkAnnotations;
   }

   public void setInsDel(OptionalBoolean insDel) {
      this.insDel = insDel;
   }

   public void setMarkup(OptionalBoolean markup) {
      this.markup = markup;
   }

   /**
    * Adds nothing here; every child reaches the base class.
    */
   @Override
   public void attachChild(int group, int type, ChildElement3 child) {
      super.attachChild(group, type, child);
   }

   @Override
   public void startElement(String uri, String localName, String qName, Attributes attributes) {
      // Lookup is by namespace and local name, so an attribute written without that namespace is
      // not seen.
      String commentsValue = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "comments");
      if(commentsValue != null) {
         // The raw attribute text goes to OptionalBoolean unparsed.
         this.setComments(new OptionalBoolean(commentsValue));
      }

      String formattingValue = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "formatting");
      if(formattingValue != null) {
         this.setFormatting(new OptionalBoolean(formattingValue));
      }

      String inkValue = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "inkAnnotations");
      if(inkValue != null) {
         this.setInkAnnotations(new OptionalBoolean(inkValue));
      }

      String insDelValue = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "insDel");
      if(insDelValue != null) {
         this.setInsDel(new OptionalBoolean(insDelValue));
      }

      String markupValue = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "markup");
      if(markupValue != null) {
         this.setMarkup(new OptionalBoolean(markupValue));
      }

      super.startElement(uri, localName, qName, attributes);
   }
}
