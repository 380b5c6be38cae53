/*
 * Reads the displacedByCustomXml attribute, looked up in the WordprocessingML namespace, into a
 * CustomXmlRef before handing the element to AbstractElement.
 */
package unnamed;

import org.xml.sax.Attributes;

/**
 * Custom XML markup properties
 */
public class CustomXmlMarker extends AbstractElement {
  public CustomXmlRef displacement;

  public CustomXmlMarker(int protocolId, int typeId) {
    super(protocolId, typeId);
  }

  @Override
  public void attachChild(int protocolId, int typeId, ChildElement3 element) {
    super.attachChild(protocolId, typeId, element);
  }

  public void setDisplacement(CustomXmlRef displacement) {
    this.displacement = displacement;
  }

  @Override
  public void startElement(String uri, String localName, String qname, Attributes attrs) {
    String displacedByCustomXml_str = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "displacedByCustomXml");
    // Without the attribute, displacement keeps its prior value, which is null on a fresh object;
    // the base startElement runs in both cases.
    if (displacedByCustomXml_str != null)
    {
      setDisplacement(CustomXmlRef.fromValue(displacedByCustomXml_str));
    }
    super.startElement(uri, localName, qname, attrs);
  }

}
