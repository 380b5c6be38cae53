/*
 * Reads one XML element through SAX, keeping its caption, customRollUp, uniqueName and user
 * attributes and two of its child elements. startElement copies the attributes into fields and
 * then hands the tag to the superclass. readTag stores children from namespace 28 with tag 953 as
 * the extension list and tag 824 as the sort state, and passes every other child to the
 * superclass. Boolean attributes are converted with BooleanParser.
 */
package unnamed;

import org.xml.sax.Attributes;

public class CaptionedElement2 extends XmlElement3 {

   public String caption;
   public Boolean customRollUp;
   public MarkupElement142 extensionList;
   public ItemListElement18 sortState;
   public Boolean user;
   public String uniqueName;

   @Override
   public void readTag(int namespaceIndex, int tagId, ChildElement3 value) {
      // Only the two listed tag ids in namespace 28 are kept here; any other pair breaks out of
      // the switches and reaches super.readTag.
      switch (namespaceIndex) {
         case 28:

             switch (tagId) {
                case 953:
                  setExtensionList((MarkupElement142) value);
                  return;

                case 824:
                   setSortState((ItemListElement18) value);
                   return;
            }
            break;
      }
      super.readTag(namespaceIndex, tagId, value);
   }

   public CaptionedElement2(int namespaceIndex, int tagId) {
      super(namespaceIndex, tagId);
   }

   public void setExtensionList(MarkupElement142 extensionList) {
      this.extensionList = extensionList;
   }

   public void setSortState(ItemListElement18 sortState) {
      this.sortState = sortState;
   }

   public void setCaption(String caption) {
      this.caption = caption;
   }

   public void setCustomRollUp(java.lang.Boolean customRollUp) {
      this.customRollUp = customRollUp;
   }

   public void setUniqueName(String uniqueName) {
      this.uniqueName = uniqueName;
   }

   public void setUser(java.lang.Boolean user) {
      this.user = user;
   }

   @Override
   public void startElement(String namespaceUri, String elementName, String qualifiedName, Attributes attrs) {
      // Each attribute is optional; a missing one leaves its field at its earlier value, which is
      // null unless a setter ran before.
      String value = attrs.getValue("caption");
      if (value != null) {
         setCaption(value);
      }
      value = attrs.getValue("customRollUp");
      if (value != null) {
         setCustomRollUp(BooleanParser.valueOf(value));
      }
      value = attrs.getValue("uniqueName");
      if (value != null) {
         setUniqueName(value);
      }
      value = attrs.getValue("user");
      if (value != null) {
         setUser(BooleanParser.valueOf(value));
      }
      super.startElement(namespaceUri, elementName, qualifiedName, attrs);
   }

}
