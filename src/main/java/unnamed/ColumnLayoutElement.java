/*
 * Holds the column settings of a WordprocessingML column layout element, filled while parsing.
 * startElement copies the equalWidth, num, sep and space attributes into fields before the
 * superclass handles the element, and attachChild gathers child elements of namespace 35, id 508
 * into the columns list in arrival order. Fields that have no matching attribute keep their
 * earlier value, which is null unless set elsewhere.
 */
package unnamed;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ColumnLayoutElement 
    extends XmlElement3
{
    public Measure2 space;
    /**
     * Stays null until the first column child arrives, so null means no columns were seen rather
     * than an empty list.
     */
    public List columns;
    public OptionalBoolean equalWidth;
    public BigInteger columnCount;
    public OptionalBoolean separator;
    
    public ColumnLayoutElement(int nsid, int eid) {
        super(nsid, eid);
    }
    
    public void setSpace(Measure2 value) {
        this.space = value;
    }
    
    public void setColumnCount(BigInteger value) { 
        this.columnCount = value;
    }
    
    @Override
    public void attachChild(int ns, int id, ChildElement3 child) {
        // Only namespace 35 with id 508 is kept here; the child is cast to WordTextElement, so
        // another type under that id throws ClassCastException, and every other child goes to the
        // superclass.
        if (ns == 35) {
            switch (id) {
                case 508:
                    addColumn((WordTextElement) child);
                    return;
                default:
                    break;
            }
        }
        super.attachChild(ns, id, child);
    }

    public void addColumn(WordTextElement value) { 
        if (this.columns == null) {
            this.columns = new ArrayList();
        }
        this.columns.add(value);
    }
    
    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String tmp;
        // Attributes are matched by namespace URI and local name, so one with the same name in
        // another namespace or none is ignored.
        if ((tmp = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "equalWidth")) != null) {
            setEqualWidth(new OptionalBoolean(tmp));            
        }
        if ((tmp = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "num")) != null) {
            setColumnCount(parseBigInteger(tmp));
        }
        if ((tmp = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "sep")) != null) {
            setSeparator(new OptionalBoolean(tmp));
        }
        if ((tmp = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "space")) != null) {
            setSpace(new Measure2(tmp));
        }
        // The fields are set before the superclass call, so its handling already sees the new
        // values.
        super.startElement(uri, localName, qName, attributes);
    }

    public void setEqualWidth(OptionalBoolean value) { 
        this.equalWidth = value;
    }

    public void setSeparator(OptionalBoolean value) {
        this.separator = value;
    }
}
