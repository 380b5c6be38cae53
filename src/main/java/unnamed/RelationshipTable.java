/*
 * Keeps page geometry (size, orientation, margins) and a vector of XML elements, and rewrites the
 * pgSz and pgMar elements in that vector when the paper changes. setPaper looks up the paper size
 * for a code and stores the resulting width and height. It then updates the size, code and
 * orientation attributes on pgSz and writes the current margin fields into pgMar. printableSize
 * computes the area left after subtracting margins and changes no state.
 */
package unnamed;

import java.util.Vector;

public class RelationshipTable {

    public String namespace;
    public boolean portrait = true;
    public int width,
            height,
            left,
            right,
            top,
            bottom;
    public Vector elements;

    /**
     * Rounds the looked-up size to the nearest integer by adding 0.5 before truncating, and swaps
     * width and height for landscape. With no size it returns the current width and height
     * unchanged.
     */
    private Resolution toResolution(Dimensions size, boolean port) {

        Resolution res = new Resolution(width, height);
        if (size != null) {
            res.width = (int) (size.getWidthAt(4) + 0.5);
            res.height = (int) (size.getHeightAt(4) + 0.5);
            if (!port) {
                int tmp = res.width;
                res.width = res.height;
                res.height = tmp;
            }
        }
        return res;
    }

    public void setPaper(short code, boolean port) {
        // A code of -1 leaves everything as it is. elements must be non-null, and pgSz and pgMar
        // must already carry w, h and the four margin attributes, since those are dereferenced
        // directly.
        if (code != -1) {
            Dimensions size = Measure.getPaperSize(code);
            Resolution res = toResolution(size, port);
            width = res.width;
            height = res.height;
            if (port != portrait)
                portrait = port;
            for (Object element : this.elements) {
                XmlNode element1 = (XmlNode) element;
                if (element1.name.compareTo("pgSz") == 0) {
                    AttributeParser aw = element1.getAttribute("w");
                    aw.value = Integer.toString(width);
                    element1.getAttribute("h").value = Integer
                            .toString(height);

                    AttributeParser aCode = element1.getAttribute("code");
                    if (aCode == null) {
                        // New code and orient attributes reuse the namespace uri of the w
                        // attribute.
                        aCode = new AttributeParser(aw.namespaceUri, "code",
                                Integer.toString(code));
                        element1.attributes.add(aCode);
                    } else {
                        aCode.value = Integer.toString(code);
                    }

                    AttributeParser aO = element1.getAttribute("orient");
                    String value = portrait ? "portrait" : "landscape";
                    if (aO == null) {
                        aO = new AttributeParser(aw.namespaceUri, "orient", value);
                        element1.attributes.add(aO);
                    } else {
                        aO.value = value;
                    }
                } else if (element1.name.compareTo("pgMar") == 0) {
                    element1.getAttribute("top").value = Integer.toString(top);
                    element1.getAttribute("right").value = Integer.toString(right);
                    element1.getAttribute("bottom").value = Integer.toString(bottom);
                    element1.getAttribute("left").value = Integer.toString(left);
                }
            }
        }
    }

    public Resolution printableSize(short code, boolean port) {
        Resolution res = new Resolution(0, 0);
        Dimensions size = Measure.getPaperSize(code);
        Resolution paper = toResolution(size, port);
        // For example, a paper width of 12240 with left and right margins of 1440 each leaves a
        // printable width of 9360.
        res.width = paper.width - left - right;
        res.height = paper.height - top - bottom;
        return res;
    }
}
