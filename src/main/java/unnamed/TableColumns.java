/*
 * Holds a table-columns element's count attribute and its column children during SAX parsing.
 * createChild builds a LongValueNode for group 28, element 2085, and attachChild appends nodes
 * with that same pair to columns. Other IDs go to XmlElement3.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class TableColumns extends XmlElement3 {

	public TableColumns(int g, int t) {
		super(g, t);
	}

    public List columns;
    /**
     * Stays null when the count attribute is absent, and is never compared with the size of
     * columns.
     */
    public Long count; 

    @Override
    public void attachChild(int groupID, int elemID, ChildElement3 node) {
        switch (groupID) {
        case 28:
            switch (elemID) {
            case 2085:
                addColumn((LongValueNode) node);
                return;
            }
            break;
        }
        super.attachChild(groupID, elemID, node);
    }

    /**
     * Sets the value of the count property.
     *
     */
    public void setCount(Long v) {
        count = v;
    }

    /**
     * Adds a column, creating the list if needed.
     *
     */
    public void addColumn(LongValueNode c) {
    	// Created on the first column, so columns stays null for an element with no columns.
    	if (columns == null) columns = new ArrayList();
    	columns.add(c); 
    }


    @Override
    public ChildElement3 createChild(int groupID, int elemID) {
        switch (groupID) {
        case 28:
            switch (elemID) {
            case 2085:
                return new LongValueNode(groupID, elemID);
            }
            break;
        }
        return super.createChild(groupID, elemID);
    }



    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        {
        String v;

        // Read before super.startElement runs.
        v = attributes.getValue("count");
        if (v != null) {
            setCount(getLong(v));
        }

        }

        super.startElement(uri, localName, qName, attributes);
    }


}
