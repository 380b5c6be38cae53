/*
 * Stores the alignment value parsed from a SAX element. startElement reads the val attribute in
 * the WordprocessingML main namespace, converts it with LockState.fromValue and then hands control
 * to the base class; addChild adds nothing of its own.
 */
package unnamed;

import org.xml.sax.Attributes;

public class AlignmentValueElement
extends ElementBase
{
   public LockState alignment;
   
   public AlignmentValueElement(int namespace, int elementId)
   {
      super(namespace, elementId);
   }
   
   @Override
   public void attachChild(int namespace, int elementId, ChildElement3 child)
   {
      super.attachChild(namespace, elementId, child);
   }
   
   public void setAlignment(LockState alignment)
   {
      this.alignment = alignment;
   }
   
   @Override
   public void startElement(String namespaceURI, String localName,
      String qName, Attributes attrs)
   {
      // The lookup uses namespace URI and local name, so an unqualified val attribute is not
      // matched and alignment keeps its previous value.
      String attr = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
      if (attr != null) {
         setAlignment(LockState.fromValue(attr));
      }
      super.startElement(namespaceURI, localName, qName, attrs);
   }

}
