/*
 * Holds a parsed XML element's numeric edge values, its gradient mode and any number of nested
 * position elements. startElement copies the bottom, degree, left, right, top and type attributes
 * into fields before passing the event to XmlElement3. attachChild later collects children with
 * namespace 28 and id 1788 into the shapes list and hands every other child to the superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class BoxBorderElement extends XmlElement3 {
    public Double top;
    public GradientMode type;
    /**
     * Stays null until the first shape is attached, so readers must handle null as well as a list
     * of PositionElement2 entries in arrival order.
     */
    public List shapes;
    public Double bottom;
    public Double degree;
    public Double left;
    public Double right;

    public BoxBorderElement(int uri, int id) {
        super(uri, id);
    }

    public void setType(GradientMode newValue) {
        type = newValue;
    }

    public void addShape(PositionElement2 child) {
        if (shapes == null)
            shapes = new ArrayList();
        shapes.add(child);
    }

    public void setBottom(Double newValue) {
        bottom = newValue;
    }

    public void setDegree(Double newValue) {
        degree = newValue;
    }

    public void setLeft(Double newValue) {
        left = newValue;
    }

    public void setRight(Double newValue) {
        right = newValue;
    }

    public void setTop(Double newValue) {
        top = newValue;
    }

    @Override
    public void attachChild(int uri, int id, ChildElement3 child) {
        switch (uri) {
        case 28:
            switch (id) {
            case 1788:
                addShape((PositionElement2) child);
                return;
            }

        // A namespace-28 child whose id is not 1788 has no break after the inner switch, so it
        // falls through to here and also reaches the superclass.
        default:
            super.attachChild(uri, id, child);
        }
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts) {
        String newValue;

        newValue = atts.getValue("bottom");
        // An absent attribute skips its setter and leaves the field as it was, which is null for a
        // freshly constructed element.
        if (newValue != null)
            setBottom(parseDoubleObject(newValue));
        newValue = atts.getValue("degree");
        if (newValue != null)
            setDegree(parseDoubleObject(newValue));
        newValue = atts.getValue("left");
        if (newValue != null)
            setLeft(parseDoubleObject(newValue));
        newValue = atts.getValue("right");
        if (newValue != null)
            setRight(parseDoubleObject(newValue));
        newValue = atts.getValue("top");
        if (newValue != null)
            setTop(parseDoubleObject(newValue));
        newValue = atts.getValue("type");
        if (newValue != null)
            setType(GradientMode.fromValue(newValue));
        super.startElement(namespaceURI, localName, qName, atts);
    }
}
