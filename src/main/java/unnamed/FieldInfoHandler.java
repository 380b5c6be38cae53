/*
 * Reads a field description from an XML element's attributes and keeps one Brush child.
 * startElement copies cap and name as strings, fld as an int, and hier and item through the
 * inherited converters, then passes the element to the base class. Absent attributes leave fields
 * unchanged, so fieldId stays 0 on a fresh handler. attachChild keeps one child type for a single
 * depth and parent code and sends every other child to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class FieldInfoHandler
    extends
        ElementBase
{
    public String caption;
    public int fieldId;
    public Integer hierarchy;
    public Long item;
    public Brush field;
    public String name;
    public FieldInfoHandler(int depth, int parent)
    {
        super( depth, parent );
    }
    public void setItem(Long item)
    {
        this.item = item;
    }
    public void setHierarchy(Integer hierarchy)
    {
        this.hierarchy = hierarchy;
    }
    public void setCaption(String caption)
    {
        this.caption = caption;
    }
    /**
     * Only depth 0x1C with parent 0x338 is kept here, and the child is cast to Brush, so a child
     * of another type for that pair throws ClassCastException. A later matching child replaces the
     * earlier one.
     */
    public void attachChild( int depth, int parent, ChildElement3 child )
    {
        if ( depth == 0x1C )
        {
            switch(parent)
            {
                case 0x338:
                    this.setField( (Brush)child );
                    return;
                default:
                    break;
            }
        }
        super.attachChild( depth, parent, child );
    }
    public void setField(Brush field)
    {
        this.field = field;
    }
    public void setFieldId(int fieldId)
    {
        this.fieldId = fieldId;
    }
    public void setName(String name)
    {
        this.name = name;
    }
    public void startElement( String namespaceURI, String localName, String qName, Attributes atts )
    {
        String st;
        if ( ( st =
        atts.getValue( "cap" ) ) != null )
        {
            this.setCaption( st );
        }
        if ( ( st =
        atts.getValue( "fld" ) ) != null )
        {
            // fld is parsed with Integer.parseInt directly, unlike hier and item. A non-numeric
            // fld throws NumberFormatException out of startElement, so hier, item, name and the
            // base startElement are then skipped.
            this.setFieldId( Integer.parseInt( st ) );
        }
        if ( ( st =
        atts.getValue( "hier" ) ) != null )
        {
            this.setHierarchy( this.getInteger( st ) );
        }
        if ( ( st =
        atts.getValue( "item" ) ) != null )
        {
            this.setItem( this.getLong( st ) );
        }
        if ( ( st =
        atts.getValue( "name" ) ) != null )
        {
            this.setName( st );
        }
        super.startElement( namespaceURI, localName, qName, atts );
    }
}
