/*
 * Fills itself in during SAX parsing. startElement turns each of the five rsid attributes into a
 * byte array through parseHexOrNull and then hands off to ElementBase. createChild picks concrete
 * classes for three child kinds, and onChildElement files each finished child. Child type 1371 in
 * namespace 35 goes to the single paragraph slot, and a fixed set of other types goes to a lazily
 * created list. Every namespace and type pair not listed falls back to ElementBase for both
 * creation and filing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Element carrying WordprocessingML revision ids (rsid attributes), an optional
 * paragraph and a list of collected child elements.
 */
public class SectionElement extends ElementBase {
    public byte[] rsidDel;
    public byte[] rsidR;
    public byte[] rsidRPr;
    public CharStyle paragraph;
    public byte[] rsidP;
    public byte[] rsidRDefault;
    /**
     * Stays null until the first addChild call, then keeps elements in arrival order with
     * duplicates kept. Readers must null-check it.
     */
    public List children;

    public SectionElement(int namespace, int elementType) {
        super(namespace, elementType);
    }

    @Override
    public void attachChild(final int namespace, final int elementType, final ChildElement3 child) {
        // Dispatches on namespace first and then on type code. Matched cases return early, so the
        // base handler never sees those children.
        switch (namespace) {
            case 35: {
                switch (elementType) {
                    case 1371: {
                        // The cast assumes that type 1371 always arrives as a CharStyle, and a
                        // different class throws ClassCastException. A second such child replaces
                        // the first.
                        this.setParagraph((CharStyle) child);
                        return;
                    }
                    case 315:
                    case 364:
                    case 365:
                    case 532:
                    case 533:
                    case 598:
                    case 599:
                    case 600:
                    case 601:
                    case 602:
                    case 603:
                    case 604:
                    case 605:
                    case 606:
                    case 663:
                    case 681:
                    case 876:
                    case 1013:
                    case 1043:
                    case 1237:
                    case 1238:
                    case 1239:
                    case 1240:
                    case 1241:
                    case 1242:
                    case 1398:
                    case 1399:
                    case 1472:
                    case 1501:
                    case 1639:
                    case 1736:
                    case 1821: {
                        // All these types share one list and cannot be told apart afterwards
                        // except by inspecting each element. Each child must be an ElementBase, or
                        // the cast fails.
                        this.addChild((ElementBase) child);
                        return;
                    }
                }
                break;
            }
            // In namespace 16 only types 1321 and 1322 are collected; every other type breaks out
            // to the base handler.
            case 16: {
                switch (elementType) {
                    case 1321:
                    case 1322: {
                        this.addChild((ElementBase) child);
                        return;
                    }
                }
                break;
            }
        }
        // Reached only through a break, meaning the pair was not matched above.
        super.attachChild(namespace, elementType, child);
    }

    public void setParagraph(final CharStyle paragraph) {
        this.paragraph = paragraph;
    }

    @Override
    public ChildElement3 createChild(final int namespace, final int elementType) {
        // Only three pairs get specific classes here: (16,1321) ChildElementContainer, (35,598)
        // DocumentElement and (35,1639) FormulaRecord2. All three are types that onChildElement
        // later puts into children.
        switch (namespace) {
            case 16: {
                switch (elementType) {
                    case 1321: {
                        return new ChildElementContainer(namespace, elementType);
                    }
                }
                break;
            }
            case 35: {
                switch (elementType) {
                    case 598: {
                        return new DocumentElement(namespace, elementType);
                    }
                    case 1639: {
                        return new FormulaRecord2(namespace, elementType);
                    }
                }
                break;
            }
        }
        return super.createChild(namespace, elementType);
    }

    public void setRsidDel(final byte[] array) {
        this.rsidDel = array;
    }

    public void setRsidR(final byte[] array) {
        this.rsidR = array;
    }

    public void setRsidRPr(final byte[] array) {
        this.rsidRPr = array;
    }

    public void setRsidP(final byte[] array) {
        this.rsidP = array;
    }

    public void setRsidRDefault(final byte[] array) {
        this.rsidRDefault = array;
    }

    @Override
    public void startElement(final String s, final String s2, final String s3, final Attributes you) {
        // Each attribute is looked up by namespace and local name, once to test and once to parse.
        // An absent attribute leaves its field as it was, null unless it was set earlier. The
        // stored value is whatever parseHexOrNull returns.
        if (you.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "rsidDel") != null) {
            this.setRsidDel(parseHexOrNull(you.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "rsidDel")));
        }
        if (you.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "rsidP") != null) {
            this.setRsidP(parseHexOrNull(you.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "rsidP")));
        }
        if (you.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "rsidR") != null) {
            this.setRsidR(parseHexOrNull(you.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "rsidR")));
        }
        if (you.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "rsidRDefault") != null) {
            this.setRsidRDefault(parseHexOrNull(you.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "rsidRDefault")));
        }
        if (you.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "rsidRPr") != null) {
            this.setRsidRPr(parseHexOrNull(you.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "rsidRPr")));
        }
        // Attributes are stored before the base class processes the start tag.
        super.startElement(s, s2, s3, you);
    }

    public void addChild(final ElementBase element) {
        // Created on demand, so elements that collect no children never allocate a list.
        if (this.children == null) {
            this.children = new ArrayList();
        }
        this.children.add(element);
    }
}
