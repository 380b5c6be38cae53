/*
 * Parser element that reads a spokes attribute into a Long through getLong; it files no children
 * itself and passes all of them to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class SpokesHandler extends ElementBase
{
   public Long spokes;

   public SpokesHandler(int namespaceId, int indexedName)
   {
      super(namespaceId, indexedName);
   }

   @Override
   public void attachChild(int namespaceId, int indexedName, ChildElement3 newChild)
   {
      super.attachChild(namespaceId, indexedName, newChild);
   }

   public void setSpokes(Long newValue)
   {
      this.spokes = newValue;
   }

   @Override
   public void startElement(String uri, String localName, String name, Attributes attributes)
   {
      // An absent attribute leaves spokes null; the base handler always runs afterwards.
      String value = attributes.getValue("spokes");
      if (value != null)
         setSpokes(getLong(value));

      super.startElement(uri, localName, name, attributes);
   }
}
