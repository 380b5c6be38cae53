/*
 * Turns one parsed XML element into a record that reads its hue, lum and sat attributes when the
 * element starts and collects certain child elements. startElement stores the attributes first and
 * then hands the same arguments to ElementBase. handleChildElement adds every namespace 0 child
 * whose code is in the switch to one shared list, in the order the children arrive. Every other
 * child is passed to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ChartFormatRecord extends ElementBase {
    /**
     * Because this is a primitive int, it stays 0 when the hue attribute is missing, so an absent
     * hue and an explicit 0 look the same.
     */
    public int hue;
    /**
     * The lum and sat values are kept as the raw attribute text, unparsed, and stay null when the
     * attribute is absent.
     */
    public String luminance;
    public String saturation;
    /**
     * Raw list that holds children of every accepted code together, in arrival order. It stays
     * null until the first accepted child arrives, so readers must handle null as well as an empty
     * list.
     */
    public List children;

    public ChartFormatRecord(int ns, int el) {
        super(ns, el);
    }

    public void setLuminance(String val) {
        this.luminance = val;
    }

    public void setSaturation(String val) {
        this.saturation = val;
    }

    @Override
    public void handleChildElement(int ns, int el, ChildElement3 e) {
        // Only namespace 0 is matched, so the same element codes coming from any other namespace
        // fall through to the base handler.
        if (ns == 0) {
            switch (el) {
                case 225:
                    // Every case in this switch does the same thing. The cast assumes the child
                    // object for each listed code extends ElementBase; any other type throws
                    // ClassCastException here.
                    addChild((ElementBase) e);
                    return;
                case 230:
                    addChild((ElementBase) e);
                    return;
                case 232:
                    addChild((ElementBase) e);
                    return;
                case 350:
                    addChild((ElementBase) e);
                    return;
                case 351:
                    addChild((ElementBase) e);
                    return;
                case 352:
                    addChild((ElementBase) e);
                    return;
                case 536:
                    addChild((ElementBase) e);
                    return;
                case 920:
                    addChild((ElementBase) e);
                    return;
                case 934:
                    addChild((ElementBase) e);
                    return;
                case 936:
                    addChild((ElementBase) e);
                    return;
                case 937:
                    addChild((ElementBase) e);
                    return;
                case 938:
                    addChild((ElementBase) e);
                    return;
                case 1010:
                    addChild((ElementBase) e);
                    return;
                case 1011:
                    addChild((ElementBase) e);
                    return;
                case 1012:
                    addChild((ElementBase) e);
                    return;
                case 1053:
                    addChild((ElementBase) e);
                    return;
                case 1054:
                    addChild((ElementBase) e);
                    return;
                case 1157:
                    addChild((ElementBase) e);
                    return;
                case 1158:
                    addChild((ElementBase) e);
                    return;
                case 1159:
                    addChild((ElementBase) e);
                    return;
                case 1536:
                    addChild((ElementBase) e);
                    return;
                case 1537:
                    addChild((ElementBase) e);
                    return;
                case 1538:
                    addChild((ElementBase) e);
                    return;
                case 1613:
                    addChild((ElementBase) e);
                    return;
                case 1614:
                    addChild((ElementBase) e);
                    return;
                case 1615:
                    addChild((ElementBase) e);
                    return;
                case 1663:
                    addChild((ElementBase) e);
                    return;
                case 1936:
                    addChild((ElementBase) e);
                    return;
                default:
                    break;
            }
        }
        // Reached for any other namespace and for namespace 0 codes that are not listed, so those
        // children are never added to children.
        super.handleChildElement(ns, el, e);
    }

    /**
     * Creates the list on first use and then appends. Nothing checks for duplicates, so the same
     * child added twice appears twice.
     */
    public void addChild(ElementBase val) {
        if (this.children == null) {
            this.children = new ArrayList();
        }
        this.children.add(val);
    }

    @Override
    public void startElement(String xmlns, String localname, String name, Attributes attr) {
        // The single-argument lookup matches by qualified name, so a prefixed attribute such as
        // x:hue would not be found.
        String val = attr.getValue("hue");
        if (val != null) {
            // Integer.parseInt throws NumberFormatException on text such as "12.5". That aborts
            // startElement before lum, sat and the base call are processed.
            setHue(Integer.parseInt(val));
        }
        val = attr.getValue("lum");
        if (val != null) {
            setLuminance(val);
        }
        val = attr.getValue("sat");
        if (val != null) {
            setSaturation(val);
        }
        // The base class is called only after this record's own attributes are stored.
        super.startElement(xmlns, localname, name, attr);
    }

    public void setHue(int val) {
        this.hue = val;
    }
}
