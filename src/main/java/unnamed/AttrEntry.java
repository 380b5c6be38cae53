/*
 * Builds a DirectoryEntry from an entry element: readAttributes stores the mandatory dn, each
 * nested attr element's value is collected by handleChild, and endElement combines them into the
 * result object. registerChildHandlers registers the attr handler so those children are parsed at
 * all.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

final class AttrEntry extends DirectoryXmlHandler {
   List attrs = new ArrayList();
   String dn;

   AttrEntry(String name, DirectoryXmlHandler parent) {
      super(name, parent);
   }

   @Override
   protected void readAttributes(Attributes attributes) throws SAXException {
      // A missing dn makes readAttributes throw SAXException, which stops parsing of this entry.
      this.dn = attributes.getValue("dn");
      if(this.dn == null) {
         throw new SAXException("invalid entry Tag, dn is mandatory element: ");
      }
   }

   @Override
   protected void handleChild(String name, Object value) {
      // Only children named attr are kept, in arrival order; values from any other child are
      // ignored.
      if(name.equals("attr")) {
         this.attrs.add(value);
      }

   }

   @Override
   protected void endElement() {
      // The collected values are copied into a new ObjectList, so the DirectoryEntry is built from
      // a list separate from attrs.
      ObjectList list = new ObjectList();
      list.addAll(this.attrs);
      this.setObject(new DirectoryEntry(this.dn, list));
   }

   @Override
   protected void registerChildHandlers() {
      this.addChildHandler(new NamedBinaryArray("attr", this));
   }
}
