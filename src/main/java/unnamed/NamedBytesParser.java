/*
 * SAX handler that builds an LdapAttribute from an element with a mandatory name attribute and its
 * value children. Values from the child handler registered in registerChildHandlers arrive through
 * handleChild, which collects them in values. At endElement each value is added as a byte array to
 * a new LdapAttribute, which is passed to setObject.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

final class NamedBytesParser extends DirectoryXmlHandler
{
    
     NamedBytesParser(String name, DirectoryXmlHandler parent)
    {
        super(name, parent);
        this.values = new ArrayList();
    }

     @Override
     protected void readAttributes(Attributes atts)
    throws SAXException
    {
        name = atts.getValue("name");
        if(name == null)
        {
            throw new SAXException("invalid attr Tag, name is mandatory element: ");
        }
    }

     @Override
     protected void handleChild(String name, Object value)
    {
        if(name.equals("value"))
        {
            values.add(value);
        }
    }

     @Override
     protected void endElement()
    {
        Iterator i = values.iterator();

        LdapAttribute attribute = new LdapAttribute(name);
        while(i.hasNext()) 
        {
            attribute.addValue((byte[])i.next());
        }
        setObject(attribute);
        // Clearing values lets the same handler build the next attribute without carrying over old
        // values.
        values.clear();
    }

     @Override
     protected void registerChildHandlers()
    {
        addChildHandler(new Base64ValueElement(this));
    }

    String name;
     List values;
}
