/*
 * A parsed XML element node that reads two namespaced attributes, element and uri, into fields
 * when it starts, and collects the child nodes it recognizes. createChild builds dedicated node
 * types for three (namespace, id) pairs and leaves all other pairs to the superclass. attachChild
 * then routes each finished child: id 607 in namespace 35 becomes the properties node, a fixed set
 * of ids in namespaces 16 and 35 goes into the children list in arrival order, and any other pair
 * falls through to the superclass. The children list is created lazily, so it stays null for an
 * element that accepts no children.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class CustomXmlElement extends XmlElement3 {
   /**
    * Set only by attachChild for id 607 in namespace 35; a second such child replaces the first.
    */
   public MarkupElement435 properties;
   /**
    * Raw list of XmlElement3 children, null until the first one is added.
    */
   public List children;
   public String element;
   public String uri;

   public CustomXmlElement(int ns, int id) {
      super(ns, id);
   }

   @Override
   public void attachChild(int ns1, int id1, ChildElement3 child) {
      // For every id listed here and in namespace 35, the child must be an XmlElement3, because it
      // is cast before being added.
      if (ns1 == 16) {
         switch (id1) {
            case 1321:
               this.addChild((XmlElement3)child);
               return;
            case 1322:
               this.addChild((XmlElement3)child);
               return;
         }
      }

      if (ns1 == 35) {
         switch (id1) {
            case 364:
               this.addChild((XmlElement3)child);
               return;
            case 365:
               this.addChild((XmlElement3)child);
               return;
            case 532:
               this.addChild((XmlElement3)child);
               return;
            case 533:
               this.addChild((XmlElement3)child);
               return;
            case 598:
               this.addChild((XmlElement3)child);
               return;
            case 599:
               this.addChild((XmlElement3)child);
               return;
            case 600:
               this.addChild((XmlElement3)child);
               return;
            case 601:
               this.addChild((XmlElement3)child);
               return;
            case 602:
               this.addChild((XmlElement3)child);
               return;
            case 603:
               this.addChild((XmlElement3)child);
               return;
            case 604:
               this.addChild((XmlElement3)child);
               return;
            case 605:
               this.addChild((XmlElement3)child);
               return;
            case 606:
               this.addChild((XmlElement3)child);
               return;
            case 607:
               // This is the only id stored apart from the list, and the child must be a
               // MarkupElement435.
               this.setProperties((MarkupElement435)child);
               return;
            case 663:
               this.addChild((XmlElement3)child);
               return;
            case 1043:
               this.addChild((XmlElement3)child);
               return;
            case 1237:
               this.addChild((XmlElement3)child);
               return;
            case 1238:
               this.addChild((XmlElement3)child);
               return;
            case 1239:
               this.addChild((XmlElement3)child);
               return;
            case 1240:
               this.addChild((XmlElement3)child);
               return;
            case 1241:
               this.addChild((XmlElement3)child);
               return;
            case 1242:
               this.addChild((XmlElement3)child);
               return;
            case 1398:
               this.addChild((XmlElement3)child);
               return;
            case 1399:
               this.addChild((XmlElement3)child);
               return;
            case 1472:
               this.addChild((XmlElement3)child);
               return;
            case 1639:
               this.addChild((XmlElement3)child);
               return;
            case 1900:
               this.addChild((XmlElement3)child);
               return;
         }
      }

      // Unmatched pairs, such as namespace 16 ids other than 1321 and 1322, are left to the
      // superclass.
      super.attachChild(ns1, id1, child);
   }

   public void setProperties(MarkupElement435 value) {
      this.properties = value;
   }

   @Override
   public ChildElement3 createChild(int ns1, int id1) {
      // Id 598 nests another CustomXmlElement, so these elements can contain each other to any
      // depth; attachChild later adds both 598 and 1639 nodes to the children list.
      if (ns1 == 35) {
         switch (id1) {
            case 598:
               return new CustomXmlElement(ns1, id1);
            case 1639:
               return new ContainerElement6(ns1, id1);
         }
      }

      if (ns1 == 16) {
         switch (id1) {
            case 1321:
               return new ChildElementContainer(ns1, id1);
         }
      }

      // Other pairs get whatever node the superclass creates.
      return super.createChild(ns1, id1);
   }

   /**
    * Appends in call order; duplicates are kept.
    */
   public void addChild(XmlElement3 child) {
      if (this.children == null) {
         this.children = new ArrayList();
      }

      this.children.add(child);
   }

   @Override
   public void startElement(String uri, String localName, String qName, Attributes attrs) {
      // Lookup is by the WordprocessingML main namespace URI plus local name, so an unqualified
      // element attribute is not picked up.
      String value = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "element");
      // A missing attribute leaves the field's earlier value as it was.
      if (value != null) {
         this.setElement(value);
      }

      value = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "uri");
      if (value != null) {
         this.setUri(value);
      }

      super.startElement(uri, localName, qName, attrs);
   }

   public void setElement(String value) {
      this.element = value;
   }

   public void setUri(String value) {
      this.uri = value;
   }
}
