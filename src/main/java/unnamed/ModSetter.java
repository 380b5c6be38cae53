/*
 * Builds a tagged XML element with four typed child slots. setByTag sends class-0 tags 497, 824,
 * 880 and 884 to their setters, casting the value first, and passes every other tag to the parent.
 */
package unnamed;

public class ModSetter extends XmlElement3 {

   public FormatElementHandler context;
   public FallbackElement13 request;
   public ChartStyleElement extension;
   public ChildListElement node;


   public ModSetter(int tagClass, int tagNumber) {
      super(tagClass, tagNumber);
   }

   @Override
   public void setByTag(int tagClass, int tagNumber, ChildElement3 value) {
      if(tagClass == 0) {
         // A value of the wrong type for its tag fails the cast with ClassCastException before any
         // field is assigned.
         switch(tagNumber) {
         case 497:
            this.setExtension((ChartStyleElement)value);
            return;
         case 824:
            this.setNode((ChildListElement)value);
            return;
         case 880:
            this.setContext((FormatElementHandler)value);
            return;
         case 884:
            this.setRequest((FallbackElement13)value);
            return;
         }
      }

      // Reached for any tag class other than 0 and for unlisted numbers, so the parent decides how
      // those tags are handled.
      super.setByTag(tagClass, tagNumber, value);
   }

   public void setNode(ChildListElement newNode) {
      this.node = newNode;
   }

   public void setRequest(FallbackElement13 newRequest) {
      this.request = newRequest;
   }

   public void setContext(FormatElementHandler newContext) {
      this.context = newContext;
   }

   public void setExtension(ChartStyleElement newExtension) {
      this.extension = newExtension;
   }
}
