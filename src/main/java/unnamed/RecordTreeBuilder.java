/*
 * Builds a tree of XmlNode objects from parse callbacks. Each start tag that carries attributes
 * becomes a node. The node goes into the open type-9 group if there is one, else the open type-54
 * group, else the root list. A type-9 or type-54 node starts a fresh group as its child list. A
 * plain startTag of the same type closes that group, so later nodes fall back to the other group
 * or the root.
 */
package unnamed;

import java.util.Vector;

import org.xml.sax.Attributes;

class RecordTreeBuilder implements ElementHandler {
    Vector firstGroup;

    Vector secondGroup;

    Vector rootNodes = new Vector();

    @Override
    public void startTag(int type,String path,String collectionName) {
        if (type == 9&&firstGroup != null) {
            firstGroup = null;
        } else if (type == 54&&secondGroup != null) {
            secondGroup = null;
        }
    }

    @Override
    public void startTagWithAttributes(int type,String path,String collectionName,Attributes attributes) {
        Vector fields = AttributeParser.parseAttributes(attributes);
        XmlNode node = new XmlNode(null,path,collectionName,fields);
        // firstGroup is checked first, so while both groups are open, new nodes go into the type-9
        // group.
        if (firstGroup != null) {
            firstGroup.add(node);
        } else if (secondGroup != null) {
            secondGroup.add(node);
        } else {
            rootNodes.add(node);
        }

        // The node is placed before its own group is opened, so a type-9 node lands in the
        // enclosing group, not in its own children.
        switch (type) {
        case 9:
            firstGroup = new Vector();
            node.childNodes = firstGroup;
            break;
        case 54:
            secondGroup = new Vector();
            node.childNodes = secondGroup;
            break;
        default:
            break;
        }
    }

    @Override
    public void characters(char[] cbuf,int start,int len) {
    }

    @Override
    public void endTag(String path,String collectionName) {
    }
}
