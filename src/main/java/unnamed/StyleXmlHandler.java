/*
 * Handles an element by parsing its style attribute into a BorderStyle2 and keeping one
 * namespace-28, type-516 child as its frame. All other children go to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class StyleXmlHandler extends XmlElement3 {

  public StyleXmlHandler(int uri, int localName){
    super(uri,localName);
    }

  public BorderStyle2 style;
  public ObjectRecord frame;

  @Override
  public void attachChild(int xmlnsType, int type, ChildElement3 obj){
    // This child returns without calling super, so the superclass never receives the frame.
    if (xmlnsType == 28){
      switch (type){
        case 516:
          setFrame((ObjectRecord)obj);
          return;
        }
    }

    super.attachChild(xmlnsType, type, obj);
  }

  public void setStyle(BorderStyle2 style){
    this.style = style;
    }

  public void setFrame(ObjectRecord frame){
    this.frame = frame;
    }

  @Override
  public void startElement(String namespaceURI,
                           String localName,
                           String qName,
                           Attributes attrs){
    // An absent attribute leaves any earlier style unchanged; parsing happens before the
    // superclass processes the element.
    String value = attrs.getValue("style");
    if (value != null) setStyle(BorderStyle2.parse(value));

    super.startElement(namespaceURI, localName, qName, attrs);

    }
}
