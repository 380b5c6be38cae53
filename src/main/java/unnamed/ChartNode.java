/*
 * Holds one parsed element's id and type attributes plus three child results: its text, a
 * paragraph style and a block frame. The parser calls startElement with the element's attributes,
 * then passes each finished child to handleChild, which stores the three known children and
 * forwards all others to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ChartNode extends ElementBase {

	/**
	 * Set only from a child with tag 1371 that arrives with parent value 0, so it stays null
	 * otherwise.
	 */
	public ParagraphPropertiesElement style;	
	public String id;
	public String type;
    public String text6;   
    public RunProperties2 frame;

    public ChartNode( int parent, int tagName) {
        super( parent, tagName );
    }

    public void setText( String text ) {
        this.text6 = text;
    }

    @Override
    public void attachChild( int parent, int tagName, ChildElement3 descendant )
    {
        // Only children reported with parent 0 are captured. Each cast assumes its tag always
        // carries that class, and a mismatch throws ClassCastException.
        if (parent == 0) {
            switch (tagName) {
                case 1850:
                    setText( ((ElementBase) descendant).getText() );
                    return;
                case 1371:
                    setStyle( (ParagraphPropertiesElement) descendant );
                    return;
                case 1510:
                    setFrame( (RunProperties2) descendant );
                    return;

                default:
                    break;
            }
        }
        super.attachChild( parent, tagName, descendant );
    }

    public void setStyle( ParagraphPropertiesElement style ) {
        this.style = style;
    }

    /**
     * Setter method for the frame.
     */
    public void setFrame( RunProperties2 frame ) {
        this.frame = frame;
    }


    /**
     * Setter method for the id attribute.
     */
    public void setId( String id ) {
        this.id = id;
    }

    /**
     * Setter method for the type attribute.
     */
    public void setType( String type ) {
        this.type = type;
    }

    /**
     * {@inheritDoc}
     * <p> Sets the following attributes: id, type</p>
     */
    @Override
    public void startElement( String namespaceURI, String localName, String qName, Attributes attrList ) {
        // An absent attribute leaves the field as it was, so a missing id or type never clears an
        // earlier value.
        String id = attrList.getValue( "id" );
        if (id != null) {
            this.setId( id );
        }
        String type = attrList.getValue( "type" );
        if (type != null) {
            this.setType( type );
        }
        super.startElement( namespaceURI, localName, qName, attrList );
    }
}
