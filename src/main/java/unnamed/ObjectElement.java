/*
 * Parsed element with a formula type from attribute f, a numeric id from n, and four child parts.
 * createChild builds a XmlElement3 for tag 1850 under parent 28. handleChild later stores that
 * child and three other kinds by tag, and passes everything else to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ObjectElement extends ElementBase {

    /**
     * Null until an f attribute is seen and converted by CodeMode.fromCode.
     */
    public CodeMode formulaType;    
    /**
     * Stays 0 when the n attribute is absent.
     */
    public long numericId;

    public RangeAttributes formulaPart;    
       
   	public RangeData rangePart;
   	
	public FormHandler options;  	
    
	public XmlElement3 extension;	
   
    public ObjectElement( int parent, int tagName ) {
        super( parent, tagName );
    }


    /**
     * Setter method for the numericId attribute.
     */
    public void setNumericId( long numericId ) {
        this.numericId = numericId;
    }

    @Override
    public void attachChild( int parent, int tagName, ChildElement3 descendant )
    {
        // Each cast assumes the child for that tag has the matching class. For 1850, createChild
        // below ensures a XmlElement3.
        if (parent == 28) {
            switch (tagName) {
                case 1071:
                    this.setFormulaPart( (RangeAttributes)descendant );
                    return;
                case 1249:
                    this.setRangePart( (RangeData)descendant );
                    return;
                case 1369:
                    this.setOptions( (FormHandler)descendant );
                    return;
                case 1850:
                    this.setExtension( (XmlElement3)descendant );
                    return;
                default:
                    break;
            }
        }
        super.attachChild( parent, tagName, descendant );
    }


    public void setExtension( XmlElement3 extension ) {
        this.extension = extension;
    }


    /**
     * Setter method for the formulaType attribute.
     */
    public void setFormulaType( CodeMode formulaType ) {
        this.formulaType = formulaType;
    }

    /**
     * Setter method for the options.
     */
    public void setOptions( FormHandler options ) {
        this.options = options;
    }
        

    /**
     * Setter method for the formulaPart.
     */
    public void setFormulaPart( RangeAttributes formulaPart ) {
        this.formulaPart = formulaPart;
    }
        

    /**
     * Setter method for the rangePart.
     */
    public void setRangePart( RangeData rangePart ) {
        this.rangePart = rangePart;
    }


    @Override
    public ChildElement3 createChild( int parent, int tagName ) {
        // Only tag 1850 under parent 28 gets a local child type. The other three tags stored by
        // handleChild come from the base createChild.
        if (parent == 28) {
            switch (tagName) {
                case 1850:
                    return new XmlElement3( parent, tagName );
                default:
                    break;
            }
        }
        return super.createChild( parent, tagName );
    }


    /**
     * {@inheritDoc}
     * <p> Sets the following attributes: f, n</p>
     */
    @Override
    public void startElement( String namespaceURI, String localName, String qName, Attributes atts ) {

        String str = atts.getValue( "f" );
        if (str != null) {
            this.setFormulaType( CodeMode.fromCode( str ) );
        }
        str = atts.getValue( "n" );
        if (str != null) {
            // Non-numeric text throws NumberFormatException, so the base startElement is skipped.
            this.setNumericId( Long.parseLong( str ) );
        }
        super.startElement( namespaceURI, localName, qName, atts );
    }
}
