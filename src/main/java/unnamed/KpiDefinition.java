/*
 * XML element that copies eleven unqualified attributes (caption, displayFolder, goal,
 * measureGroup, parent, status, time, trend, uniqueName, value, weight) into string fields of the
 * same names. Each attribute is looked up on its own, and a missing one leaves its field
 * untouched. It adds no child handling of its own.
 */
package unnamed;

import org.xml.sax.Attributes;

public class KpiDefinition
        extends XmlElement3 {

    /**
     * Every field here is null until startElement finds the matching attribute. Values are stored
     * as raw text, with no number or format check.
     */
    public String displayFolder;
    public String goal;
    public String measureGroup;
    public String status;
    public String caption;
    public String time;
    public String uniqueName;
    public String trend;
    public String weight;
    public String value;
    public String parent;

    public KpiDefinition(int elementset, int elementcode) {
        super(elementset, elementcode);
    }

    public void setDisplayFolder(String f) {
        this.displayFolder = f;
    }

    public void setGoal(String goal) {
        this.goal = goal;
    }

    public void setMeasureGroup(String measureGroup) {
        this.measureGroup = measureGroup;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUniqueName(String name) {
        this.uniqueName = name;
    }

    public void setTrend(String trend) {
        this.trend = trend;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    @Override
    public void attachChild(int elementset, int elementcode, ChildElement3 child) {
        super.attachChild(elementset, elementcode, child);
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void startElement(java.lang.String uri, java.lang.String localName, java.lang.String qName, Attributes attributes) {
        java.lang.String s;
        // SAX getValue(String) matches by qualified name, so a prefixed attribute such as
        // "x:caption" would not match "caption".
        s = attributes.getValue("caption");
        if (s != null) {
            this.setCaption(s);
        }
        s = attributes.getValue("displayFolder");
        if (s != null) {
            this.setDisplayFolder(s);
        }
        s = attributes.getValue("goal");
        if (s != null) {
            this.setGoal(s);
        }
        s = attributes.getValue("measureGroup");
        if (s != null) {
            this.setMeasureGroup(s);
        }
        s = attributes.getValue("parent");
        if (s != null) {
            this.setParent(s);
        }
        s = attributes.getValue("status");
        if (s != null) {
            this.setStatus(s);
        }
        s = attributes.getValue("time");
        if (s != null) {
            this.setTime(s);
        }
        s = attributes.getValue("trend");
        if (s != null) {
            this.setTrend(s);
        }
        s = attributes.getValue("uniqueName");
        if (s != null) {
            this.setUniqueName(s);
        }
        s = attributes.getValue("value");
        // The attribute named "value" goes to the value field through setValue. It is not the same
        // as the parameter names used by the other setters.
        if (s != null) {
            this.setValue(s);
        }
        s = attributes.getValue("weight");
        if (s != null) {
            this.setWeight(s);
        }
        // Runs after all fields are set, so the superclass still sees the full attribute list.
        super.startElement(uri, localName, qName, attributes);
    }

    public void setParent(String parent) {
        this.parent = parent;
    }
}
