/*
 * Copies the string attributes of one parsed element into eleven public fields, with no type
 * conversion. startElement reads each attribute by its unqualified name and, where it is present,
 * stores it through its setter before handing control to ElementBase. addChild adds no handling of
 * its own, so every child goes to the superclass. Fields whose attributes are absent stay null, so
 * callers must check each one.
 */
package unnamed;

import org.xml.sax.Attributes;

public class KpiElement extends ElementBase {
    public String value;
    public String time;
    public String trend;
    public String weight;
    
    public String caption;
    public String displayFolder;
    public String goal;
    public String uniqueName;
    public String measureGroup;
    public String parent;
    public String status;
    
    public KpiElement( int family, int index )
    {
        super(family, index);
    }

    /**
     * Overridden only to delegate, so no child is ever stored on this object.
     */
    @Override
    public void attachChild(int family, int index, ChildElement3 child) {
        super.attachChild(family, index, child);
    }
    
    public void setValue(String value) { this.value = value; }
    
    public void setParent(String parent)               { this.parent=parent; }
    public void setCaption(String caption)               { this.caption=caption; }
    public void setDisplayFolder(String displayFolder)               { this.displayFolder=displayFolder; }
    public void setGoal(String goal)               { this.goal=goal; }
    public void setUniqueName(String uniqueName)               { this.uniqueName=uniqueName; }
    public void setMeasureGroup(String measureGroup)               { this.measureGroup=measureGroup; }
    public void setStatus(String status)               { this.status=status; }
    public void setTime(String time)               { this.time=time; }
    public void setTrend(String trend)               { this.trend=trend; }
    public void setWeight(String weight)               { this.weight=weight; }



    @Override
    public void startElement(String uri, String xnam, String qnam, Attributes attributes) {
        // The lookups run in alphabetical order of attribute name, and because each writes a
        // separate field, reordering them changes nothing.
        String value = attributes.getValue("caption");
        if (value != null)
            setCaption(value);
        value = attributes.getValue("displayFolder");
        if (value != null)
            setDisplayFolder(value);
        value = attributes.getValue("goal");
        if (value != null)
            setGoal(value);
        value = attributes.getValue("measureGroup");
        if (value != null)
            setMeasureGroup(value);
        value = attributes.getValue("parent");
        if (value != null)
            setParent(value);
        value = attributes.getValue("status");
        if (value != null)
            setStatus(value);
        value = attributes.getValue("time");
        if (value != null)
            setTime(value);
        value = attributes.getValue("trend");
        if (value != null)
            setTrend(value);
        value = attributes.getValue("uniqueName");
        if (value != null)
            setUniqueName(value);
        // The local variable value shadows the value field, so this assignment never touches the
        // field, which is written only through setValue.
        value = attributes.getValue("value");
        if (value != null)
            setValue(value);
        value = attributes.getValue("weight");
        if (value != null)
            setWeight(value);
        // All attributes are copied before ElementBase.startElement runs, so the fields are
        // already filled when the superclass handles the element.
        super.startElement(uri, xnam, qnam, attributes);
    }
    
}
