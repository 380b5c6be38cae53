/*
 * XML element that reads the "val" attribute in the wordprocessingml main namespace and stores it
 * as conformance, converted by RestartMode.fromString. The superclass then handles the element,
 * and every child element goes to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class WordValueElement3 extends XmlElement3
{
  public RestartMode conformance;

  @Override
  public void readChild(int namespace, int id, ChildElement3 child)
  {
	  if (namespace != 0) {
		  super.readChild(namespace, id, child);
		  return;
	  }	  
      switch (id)
      {
      default:
        super.readChild(namespace, id, child);

      }
  }

  public void setConformance(RestartMode restartMode)
  {
    this.conformance = restartMode;
  }

  public WordValueElement3(int namespace, int id)
  {
    super(namespace, id);
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes attributes)
  {
    String str = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
    // Only a val attribute carrying this namespace URI matches, so an unqualified val leaves
    // conformance unchanged.
    str = attributes.getValue(str, "val");
    if (str != null)
      setConformance(RestartMode.fromString(str));
    super.startElement(uri, localName, qName, attributes);
  }
}
