/*
 * Collects the child elements of one SAX-parsed XML element into a single list and records a
 * TextDirection taken from its WordprocessingML val attribute. createChild builds dedicated
 * element objects for three child names. handleChild appends every child with a listed namespace
 * and name code to children in arrival order. All other names fall through to ElementBase, both
 * when children are created and when they are handled.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class WmlBodyElement
    extends ElementBase
{
    /**
     * Stays null when the element carries no val attribute.
     */
    public TextDirection valType;
    /**
     * Created on the first addChild, so it is null for an element with no collected children.
     * Entries keep arrival order and mix every accepted child type in one list.
     */
    public List children;

    public WmlBodyElement(int uri, int localName)
    {
        super(uri, localName);
    }

    /**
     * Only name 1321 in namespace 16 and names 598 and 1639 in namespace 35 get dedicated classes.
     * Every other child, including the other names that handleChild accepts, is created by
     * ElementBase.
     */
    @Override
    public ChildElement3 createChild(int uri, int localName)
    {
        if (uri == 16) {
            switch (localName) {
            case 1321: {
                return new ChildElementContainer(uri, localName);
            }

            default:
                break;
            }
        }
        if (uri == 35) {
            switch (localName) {
            case 598: {
                return new FormulaRecord2(uri, localName);
            }

            case 1639: {
                return new DocumentElement(uri, localName);
            }

            default:
                break;
            }
        }
        return super.createChild(uri, localName);
    }

    /**
     * Every accepted child is cast to ElementBase and appended to the one shared list, so its type
     * must be checked when the list is read. Codes that are not listed, and any other namespace,
     * go to ElementBase's handler instead.
     */
    @Override
    public void attachChild(int uri, int localName, ChildElement3 child)
    {
        if (uri == 16) {
            switch (localName) {
            case 1321: {
                addChild((ElementBase)child);
                return;
            }

            case 1322: {
                addChild((ElementBase)child);
                return;
            }

            default:
                break;
            }
        }
        else if (uri == 35) {
            switch (localName) {
            case 315: {
                addChild((ElementBase)child);
                return;
            }

            case 364: {
                addChild((ElementBase)child);
                return;
            }

            case 365: {
                addChild((ElementBase)child);
                return;
            }

            case 532: {
                addChild((ElementBase)child);
                return;
            }

            case 533: {
                addChild((ElementBase)child);
                return;
            }

            case 598: {
                addChild((ElementBase)child);
                return;
            }

            case 599: {
                addChild((ElementBase)child);
                return;
            }

            case 600: {
                addChild((ElementBase)child);
                return;
            }

            case 601: {
                addChild((ElementBase)child);
                return;
            }

            case 602: {
                addChild((ElementBase)child);
                return;
            }

            case 603: {
                addChild((ElementBase)child);
                return;
            }

            case 604: {
                addChild((ElementBase)child);
                return;
            }

            case 605: {
                addChild((ElementBase)child);
                return;
            }

            case 606: {
                addChild((ElementBase)child);
                return;
            }

            case 663: {
                addChild((ElementBase)child);
                return;
            }

            case 681: {
                addChild((ElementBase)child);
                return;
            }

            case 876: {
                addChild((ElementBase)child);
                return;
            }

            case 1013: {
                addChild((ElementBase)child);
                return;
            }

            case 1043: {
                addChild((ElementBase)child);
                return;
            }

            case 1237: {
                addChild((ElementBase)child);
                return;
            }

            case 1238: {
                addChild((ElementBase)child);
                return;
            }

            case 1239: {
                addChild((ElementBase)child);
                return;
            }

            case 1240: {
                addChild((ElementBase)child);
                return;
            }

            case 1241: {
                addChild((ElementBase)child);
                return;
            }

            case 1242: {
                addChild((ElementBase)child);
                return;
            }

            case 1398: {
                addChild((ElementBase)child);
                return;
            }

            case 1399: {
                addChild((ElementBase)child);
                return;
            }

            case 1472: {
                addChild((ElementBase)child);
                return;
            }

            case 1501: {
                addChild((ElementBase)child);
                return;
            }

            case 1639: {
                addChild((ElementBase)child);
                return;
            }

            case 1736: {
                addChild((ElementBase)child);
                return;
            }

            case 1821: {
                addChild((ElementBase)child);
                return;
            }

            default:
                break;
            }
        }
        super.attachChild(uri, localName, child);
    }

    public void setValType(TextDirection f)
    {
        valType = f;
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts)
    {
        // The attribute is matched by namespace URI and local name, so an unprefixed val, or one
        // in another namespace, is ignored.
        String val = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
        if (val != null) {
            // Turning the string into a direction is left entirely to TextDirection.fromCode.
            TextDirection f = TextDirection.fromCode(val);
            setValType(f);
        }
        super.startElement(namespaceURI, localName, qName, atts);
    }

    /**
     * Appends without checking for duplicates or null.
     */
    public void addChild(ElementBase e)
    {
        if (children == null) {
            children = new ArrayList();
        }
        children.add(e);
    }
}
