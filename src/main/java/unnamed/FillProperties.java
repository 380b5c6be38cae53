/*
 * Keeps up to five fill kinds found as nested elements of namespace 24 plus a useBgFill flag from
 * the attributes. handleChild places each child in its own typed field by id, and anything
 * unmatched goes to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class FillProperties extends ElementBase {
   /**
    * Each fill field holds at most one element; several of them can be set at once if the document
    * has several fill children.
    */
   public ChartRefs blipFill;
   public TagWithMod gradFill;
   public FooterInfo grpFill;
   public ContentElement3 pattFill;
   public BodyProperties solidFill;
   public Boolean useBgFill;

   public FillProperties(int namespace, int elementId) {
      super(namespace, elementId);
   }

   @Override
   public void attachChild(int namespace, int elementId, ChildElement3 child) {
      // Ids map one to one: 824 gradFill, 1319 pattFill, 1760 solidFill, 1807 blipFill, 1970
      // grpFill. A repeated id keeps the last child, and a child of another type makes the cast
      // throw ClassCastException.
      if(namespace == 24) {
         switch(elementId) {
         case 824:
            this.setGradFill((TagWithMod)child);
            return;
         case 1319:
            this.setPattFill((ContentElement3)child);
            return;
         case 1760:
            this.setSolidFill((BodyProperties)child);
            return;
         case 1807:
            this.setBlipFill((ChartRefs)child);
            return;
         case 1970:
            this.setGrpFill((FooterInfo)child);
            return;
         default:
            break;
         }
      }

      super.attachChild(namespace, elementId, child);
   }

   public void setPattFill(ContentElement3 pattFill) {
      this.pattFill = pattFill;
   }

   public void setBlipFill(ChartRefs blipFill) {
      this.blipFill = blipFill;
   }

   public void setGradFill(TagWithMod gradFill) {
      this.gradFill = gradFill;
   }

   public void setUseBgFill(Boolean useBgFill) {
      this.useBgFill = useBgFill;
   }

   public void setSolidFill(BodyProperties solidFill) {
      this.solidFill = solidFill;
   }

   public void setGrpFill(FooterInfo grpFill) {
      this.grpFill = grpFill;
   }

   @Override
   public void startElement(String namespaceUri, String localName, String qName, Attributes attributes) {
      // Only the unqualified useBgFill attribute is read; when it is absent the field stays null.
      String value = attributes.getValue("useBgFill");
      if(value != null) {
         this.setUseBgFill(BooleanParser.valueOf(value));
      }

      super.startElement(namespaceUri, localName, qName, attributes);
   }
}
