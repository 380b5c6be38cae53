/*
 * The page layout of a DOCX template: the children of its body's section properties (sectPr),
 * written back after the merged body, among them the page size (pgSz) and margins (pgMar) in
 * twips. applyPageSize sets the page to the paper and orientation that the print job chose.
 */
package unnamed;

import java.util.Iterator;
import java.util.Vector;

public class SectionSetup {
    /** Namespace URI of the sectPr element. */
    public String name;
    /** XmlNode children of sectPr, in document order. */
    public Vector sectionList;

    private XmlNode findChild(String localName) {
        if (sectionList != null) {
            for (Iterator it = sectionList.iterator(); it.hasNext(); ) {
                XmlNode node = (XmlNode) it.next();
                if (localName.equals(node.name)) {
                    return node;
                }
            }
        }
        return null;
    }

    private static int intAttribute(XmlNode node, String attribute, int fallback) {
        AttributeParser a = node == null ? null : node.getAttribute(attribute);
        try {
            return a == null || a.value == null ? fallback : Integer.parseInt(a.value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static void setAttribute(XmlNode node, String attribute, String value) {
        AttributeParser a = node.getAttribute(attribute);
        if (a != null) {
            a.value = value;
        } else {
            node.appendAttribute(new AttributeParser(node.namespaceUri, attribute, value));
        }
    }

    /**
     * The paper's width and height in twips, turned for landscape; null for an unknown code.
     */
    private static Dimensions3 paperSize(short paperCode, boolean isPortrait) {
        Dimensions paper = Measure.getPaperSize(paperCode);
        if (paper == null) {
            return null;
        }
        int w = (int) Math.round(paper.getWidthAt(4));
        int h = (int) Math.round(paper.getHeightAt(4));
        return isPortrait == (w <= h) ? new Dimensions3(w, h) : new Dimensions3(h, w);
    }

    /**
     * Sets pgSz to the paper; an unknown paper keeps the template's size and sets only the
     * orientation.
     */
    public void applyPageSize(short paperCode, boolean isPortrait) {
        XmlNode pgSz = findChild("pgSz");
        if (pgSz == null) {
            if (sectionList == null) {
                sectionList = new Vector();
            }
            pgSz = new XmlNode(null, name, "pgSz", null);
            sectionList.add(0, pgSz);
        }
        Dimensions3 size = paperSize(paperCode, isPortrait);
        if (size == null) {
            int w = intAttribute(pgSz, "w", 12240);
            int h = intAttribute(pgSz, "h", 15840);
            size = isPortrait == (w <= h) ? new Dimensions3(w, h) : new Dimensions3(h, w);
        }
        setAttribute(pgSz, "w", Integer.toString(size.width));
        setAttribute(pgSz, "h", Integer.toString(size.height));
        setAttribute(pgSz, "orient", isPortrait ? "portrait" : "landscape");
    }

    /**
     * The room inside the margins, in twips, for the paper and orientation.
     */
    public Dimensions3 pageContentSize(short paperCode, boolean isPortrait) {
        XmlNode pgSz = findChild("pgSz");
        Dimensions3 size = paperSize(paperCode, isPortrait);
        if (size == null) {
            size = new Dimensions3(intAttribute(pgSz, "w", 12240), intAttribute(pgSz, "h", 15840));
        }
        XmlNode pgMar = findChild("pgMar");
        size.width -= intAttribute(pgMar, "left", 0) + intAttribute(pgMar, "right", 0);
        size.height -= intAttribute(pgMar, "top", 0) + intAttribute(pgMar, "bottom", 0);
        return size;
    }
}
