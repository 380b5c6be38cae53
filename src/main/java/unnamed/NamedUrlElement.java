/*
 * An XML element that records a name, a URL and a namespace URI. These values come from the
 * attributes of its start tag or from the setters. Property handling is left to the parent class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class NamedUrlElement extends XmlElement3
{
  public String name;
  public String url;
  public String namespaceUri;

  public
  NamedUrlElement (final int classId, final int uniqueId) { super(classId, uniqueId ); }
  
  public void
  setNamespaceUri( final String x ) { this.namespaceUri = x; }  
  
  @Override
  public void
  applyProperty (final int projectiveKey, final int objectKey, final ChildElement3 q ) {
      super.applyProperty( projectiveKey, objectKey, q );
  }

  public void
  setName (final String newName ) { name = newName; }

  public void
  setUrl (final String newUrl ) { url =  newUrl; }
  
  @Override
  public void
  startElement(final String uri, final String localName, final String qName, final  Attributes  attrs) {
      // Each attribute is copied only if present, so a missing attribute keeps the value set
      // earlier. All three are stored before the parent's start-element handling runs.
      String _temp;
      if ((_temp=attrs.getValue("name")) != null) {
          setName( _temp);
      }
      if ((_temp=attrs.getValue("namespaceUri")) != null) {
          setNamespaceUri( _temp);
      }
      if ((_temp=attrs.getValue("url")) != null) {
          setUrl( _temp);
      }
      super.startElement(uri, localName, qName, attrs);
  }
}
