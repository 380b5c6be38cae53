/*
 * Reads a relationship-style element: the relationship id, and the target, title and speaker-note
 * flag that the other version also reads, plus its list children in namespace 24 (custom shows,
 * the slide list, extensions and show properties). Other children go to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

/**
 * Fields stay null until the matching attribute or child is seen, and a repeated one replaces the
 * earlier value.
 */
public class RelationshipElement extends ElementBase {
   public String id;
   public String target;
   public String title;
   public Boolean showSpeakerNotes;
   public RangeElement2 showProperties;
   public SlideListElement slideList;
   public CustomShowListPart customShowList;
   public ExtensionListPart extensionList;

   public RelationshipElement(int namespace, int aname) {
      super(namespace, aname);
   }

   @Override
   public void attachChild(int namespace, int aname, ChildElement3 kid) {
      // Each cast assumes the child was created as that type for the tag; any other tag or
      // namespace goes to ElementBase.attachChild.
      if (namespace == 24) {
         switch (aname) {
            case 586:
               setCustomShowList((CustomShowListPart) kid);
               return;
            case 824:
               setSlideList((SlideListElement) kid);
               return;
            case 1719:
               setExtensionList((ExtensionListPart) kid);
               return;
            case 1729:
               setShowProperties((RangeElement2) kid);
               return;
         }
      }
      super.attachChild(namespace, aname, kid);
   }

   @Override
   public ChildElement3 createChild(int ns, int tagId) {
      // Only the slide list child is created here; the other three stored tags get whatever
      // ElementBase.createChild returns, which the casts in attachChild then depend on.
      if (ns == 24 && tagId == 824) {
         return new SlideListElement(ns, tagId);
      }
      return super.createChild(ns, tagId);
   }

   public void setId(String v) {
      this.id = v;
   }

   public void setTarget(String target) {
      this.target = target;
   }

   public void setTitle(String title) {
      this.title = title;
   }

   public void setShowSpeakerNotes(Boolean value) {
      this.showSpeakerNotes = value;
   }

   public void setShowProperties(RangeElement2 showProperties) {
      this.showProperties = showProperties;
   }

   public void setSlideList(SlideListElement slideList) {
      this.slideList = slideList;
   }

   public void setCustomShowList(CustomShowListPart customShowList) {
      this.customShowList = customShowList;
   }

   public void setExtensionList(ExtensionListPart extensionList) {
      this.extensionList = extensionList;
   }

   @Override
   public void startElement(String namespaceURI, String localName,
         String qName, Attributes attl) {
      // The id is looked up by namespace URI and local name, the other three by qualified name
      // alone; absent attributes leave the fields as they are, and ElementBase still handles the
      // start tag afterwards.
      String s = attl.getValue(
            "http://schemas.openxmlformats.org/officeDocument/2006/relationships",
            "id");

      if (null != s) {
         this.setId(s);
      }
      s = attl.getValue("showSpeakerNotes");
      if (s != null) {
         setShowSpeakerNotes(BooleanParser.valueOf(s));
      }
      s = attl.getValue("target");
      if (s != null) {
         setTarget(s);
      }
      s = attl.getValue("title");
      if (s != null) {
         setTitle(s);
      }

      super.startElement(namespaceURI, localName, qName, attl);
   }
}
