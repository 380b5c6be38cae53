/*
 * Element node used during SAX parsing: createChild builds child nodes, and addChildElement then
 * attaches each finished child, routed by namespace and numeric element id into one typed field.
 * The bwMode value comes from the start tag instead of a child. Any child or attribute not handled
 * here goes to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class SectionElement4 extends ElementBase {
   public SlideMasterPart slideMasterPart;
   public ContainerElement8 containerElement;
   public ChildRecordSet containerNode;
   public HandoutPart handoutPart;
   public EmptyElement layoutListPart;
   public NotesSlidePart notesSlidePart;
   public LineShapeElement tagListPart;
   public PresentationPart presentationPart;
   public TransformElement transformElement;
   /**
    * Filled from the start-tag attribute, unlike the other fields, which hold child elements.
    */
   public BwMode2 bwMode;
   public ProviderRouter providerRouter;
   public ConstructedValue constructedValue;

   public SectionElement4(int namespace, int elementId) {
      super(namespace, elementId);
   }

   /**
    * Only namespace 0 is routed. Each id stores the child in its own field and overwrites any
    * earlier child with that id, so the last one wins. The cast throws ClassCastException if the
    * child built for that id has another type. Any other namespace or id, such as namespace 1 with
    * id 347, goes to ElementBase.addChildElement unchanged.
    */
   @Override
   public void addChildElement(int namespace, int elementId, ChildElement3 child) {
      if(namespace == 0) {
         switch(elementId) {
         case 347:
            this.setSlideMasterPart((SlideMasterPart)child);
            return;
         case 772:
            this.setContainerElement((ContainerElement8)child);
            return;
         case 774:
            this.setContainerNode((ChildRecordSet)child);
            return;
         case 824:
            this.setConstructedValue((ConstructedValue)child);
            return;
         case 927:
            this.setHandoutPart((HandoutPart)child);
            return;
         case 956:
            this.setLayoutListPart((EmptyElement)child);
            return;
         case 1273:
            this.setNotesSlidePart((NotesSlidePart)child);
            return;
         case 1394:
            this.setTagListPart((LineShapeElement)child);
            return;
         case 1629:
            this.setProviderRouter((ProviderRouter)child);
            return;
         case 1748:
            this.setPresentationPart((PresentationPart)child);
            return;
         case 2089:
            this.setTransformElement((TransformElement)child);
            return;
         }
      }

      super.addChildElement(namespace, elementId, child);
   }

   public void setNotesSlidePart(NotesSlidePart notesSlidePart) {
      this.notesSlidePart = notesSlidePart;
   }

   public void setLayoutListPart(EmptyElement layoutListPart) {
      this.layoutListPart = layoutListPart;
   }

   public void setTransformElement(TransformElement transformElement) {
      this.transformElement = transformElement;
   }

   public void setConstructedValue(ConstructedValue constructedValue) {
      this.constructedValue = constructedValue;
   }

   public void setProviderRouter(ProviderRouter providerRouter) {
      this.providerRouter = providerRouter;
   }

   public void setTagListPart(LineShapeElement tagListPart) {
      this.tagListPart = tagListPart;
   }

   public void setSlideMasterPart(SlideMasterPart slideMasterPart) {
      this.slideMasterPart = slideMasterPart;
   }

   public void setContainerNode(ChildRecordSet containerNode) {
      this.containerNode = containerNode;
   }

   public void setContainerElement(ContainerElement8 containerElement) {
      this.containerElement = containerElement;
   }

   public void setBwMode(BwMode2 bwMode) {
      this.bwMode = bwMode;
   }

   public void setHandoutPart(HandoutPart handoutPart) {
      this.handoutPart = handoutPart;
   }

   public void setPresentationPart(PresentationPart presentationPart) {
      this.presentationPart = presentationPart;
   }

   /**
    * Only id 2089 in namespace 0 gets a dedicated TransformElement here, which matches the cast in
    * addChildElement. Every other id, including the ten others routed there, is built by
    * ElementBase.createChild, and it must yield the type addChildElement casts to for that id.
    */
   @Override
   public ChildElement3 createChild(int namespace, int elementId) {
      if(namespace == 0) {
         switch(elementId) {
         case 2089:
            return new TransformElement(namespace, elementId);
         }
      }

      return super.createChild(namespace, elementId);
   }

   /**
    * bwMode is looked up by qualified name and is optional; when it is absent the field keeps its
    * earlier value, null for a fresh node. The attribute is parsed before ElementBase sees the
    * tag.
    */
   @Override
   public void startElement(String uri, String localName, String qName, Attributes attributes) {
      String value;
      if((value = attributes.getValue("bwMode")) != null) {
         this.setBwMode(BwMode2.fromValue(value));
      }

      super.startElement(uri, localName, qName, attributes);
   }
}
