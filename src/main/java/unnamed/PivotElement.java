/*
 * Reads a pivot-related element's count, name, pivot and table attributes into nullable fields,
 * and gathers one kind of child into a list. attachChild keeps children with id 28 and type 1862
 * as DxfStyle entries and passes every other child to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class PivotElement extends XmlElement3 {

    
    public Long count;
    
    public String name;
    
    public Boolean pivot;
    
    public List tables;
    
    public Boolean table;
    

    public PivotElement(int id, int type) {
    
        super(id, type);
    
    }

    public void setTable(Boolean value) {
        this.table = value;
    }

    @Override
    public void attachChild(int id, int type, ChildElement3 child) {
    
        // Only the pair 28/1862 is captured. The early return keeps that child from also reaching
        // super.attachChild.
        if (id == 28) {
            switch(type) {
                case 1862: addTable( (DxfStyle) child ); return;
            }
        }
        super.attachChild(id, type, child);
    }

    public void addTable(DxfStyle value) {
        // The list is created on the first matching child, so tables stays null until then;
        // children keep their arrival order.
        if( tables == null ) {
            tables = new ArrayList();
        }
        tables.add( value );
    }

    public void setCount(Long value) {
        this.count = value;
    }

    public void setName(String value) {
        this.name = value;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
    
        String value;
    
        value = attributes.getValue("count");
        if (value != null) {
            // The inherited getLong helper converts the count text into a Long.
            setCount( getLong( value ) );
        }
    
        value = attributes.getValue("name");
        if (value != null) {
            setName(value);
        }
    
        value = attributes.getValue("pivot");
        if (value != null) {
            setPivot(BooleanParser.valueOf(value));
        }
    
        value = attributes.getValue("table");
        if (value != null) {
            setTable(BooleanParser.valueOf(value));
        }
    
        super.startElement(uri, localName, qName, attributes);
    
    }

    public void setPivot(Boolean value) {
        this.pivot = value;
    }

}
