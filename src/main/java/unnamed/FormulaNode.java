/*
 * Element node that stores the fmla attribute as text and splits the tm attribute into a list of
 * time strings when its start tag is parsed. A child with id 2020 in namespace 24 is kept as
 * parentRef; other children go to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class FormulaNode  extends XmlElement3{
    public DrawingElementReader parentRef;
    public String formula;
    public List times;

    public FormulaNode(int namespace, int elementId) {
        super(namespace, elementId);
    }

    @Override
    public void attachChild(int namespace, int elementId, ChildElement3 child) {
        switch(namespace) {
            case 24:
                switch(elementId) {
                    case 2020:
                        this.setParentRef((DrawingElementReader)child);
                        return;
                }
            default:
                super.attachChild(namespace, elementId, child);
        }
    }

    public void setParentRef(DrawingElementReader parentRef) {
        this.parentRef = parentRef;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String formulaValue = attributes.getValue("fmla");
        if (formulaValue != null) {
            this.setFormula(formulaValue);
        }

        // Times are appended to any already held and never cleared; times stays null when no tm
        // attribute appears.
        String timesValue = attributes.getValue("tm");
        if (timesValue != null) {
            this.parseTimes(timesValue);
        }

        super.startElement(uri, localName, qName, attributes);
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public void addTime(String time) {
        if (this.times == null) {
            this.times = new ArrayList();
        }

        this.times.add(time);
    }

    // Splits on commas and whitespace
    public void parseTimes(String value) {
        // A run of separators counts as one and trailing empties are dropped, so "1, 2,,3 " gives
        // 1, 2, 3; a leading separator still yields an empty first entry, as " 1" gives "" and 1.
        String[] parts = value.split("([,]|\\s)+");

        for(int i = 0; i < parts.length; ++i) {
            this.addTime(parts[i]);
        }

    }
}
