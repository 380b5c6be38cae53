/*
 * Parsed link element that holds a source and destination, two optional flags, relation and sheet
 * ids, and a list of child elements. startElement copies the attributes into fields before base
 * handling. handleChild collects children of three tags under parent 28 into a list created on
 * demand, and forwards every other child to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ConnectionElement extends ElementBase {

	
	public String source;
	public String destination;	
	/**
	 * Boxed, so an absent attribute stays null, unlike relationId and sheetId, which default to 0.
	 */
	public Boolean relativeAnchor;    
	public long relationId;   
	public long sheetId;    
	public Long sourceSheetId;    
	public Boolean userAbove;   
    
	/**
	 * Raw list that stays null until the first collected child, so readers must check for null.
	 */
	public List children;
	    
    public ConnectionElement( int parent, int tagName ) {
        super( parent, tagName );
    }

    /**
     * Setter method for the destination attribute.
     */
    public void setDestination( String destination ) {
        this.destination = destination;
    }


    @Override
    public void attachChild( int parent, int tagName, ChildElement3 descendant )
    {
        if (parent == 28) {
            switch (tagName) {
                case 1527:
                    // All three tags get the same handling and are kept in arrival order.
                    addChild( (ElementBase)descendant );
                    return;
                case 1564:
                    addChild( (ElementBase)descendant );
                    return;
                case 1996:
                    addChild( (ElementBase)descendant );
                    return;

                default:
                    break;
            }
        }
        super.attachChild( parent, tagName, descendant );
    }


    /**
     * Created on first use, so an element with no collected children never allocates a list.
     * Duplicate children are kept.
     */
    public void addChild( ElementBase child ) {
        if (this.children == null) {
            this.children = new ArrayList();
        }
        this.children.add( child );
    }


    /**
     * Setter method for the relationId attribute.
     */
    public void setRelationId( long relationId ) {
        this.relationId = relationId;
    }

	/**
     * Setter method for the sheetId attribute.
     */
    public void setSheetId( long sheetId ) {
        this.sheetId = sheetId;
    }


    /**
     * Setter method for the sourceSheetId attribute.
     */
    public void setSourceSheetId( Long sourceSheetId ) {
        this.sourceSheetId = sourceSheetId;
    }


	/**
     * Setter method for the relativeAnchor attribute.
     */
    public void setRelativeAnchor( Boolean relativeAnchor ) {
        this.relativeAnchor = relativeAnchor;
    }
    
	/**
     * Setter method for the userAbove attribute.
     */
    public void setUserAbove( Boolean userAbove ) {
        this.userAbove = userAbove;
    }
    	    
	/**
     * Setter method for the source.
     */
    public void setSource( String source ) {
        this.source = source;
    }
    
    
    /**
     * {@inheritDoc}
     * <p> Sets the following attributes: source, destination, ra, ua, sourceSheetId, rId, sheetId</p>
     */
    @Override
    public void startElement( String namespaceURI, String localName, String qName, Attributes attrList ) {
        String attr;
    	       
	    attr = attrList.getValue( "destination" );
	    if (attr != null) {
	       	this.setDestination( attr );
       	}
        // BooleanParser.valueOf converts the text of the ra and ua flags.
        attr = attrList.getValue( "ra" );
    	if (attr != null) {
       		this.setRelativeAnchor( BooleanParser.valueOf( attr ) );
    	}
        attr = attrList.getValue( "rId" );
        if (attr != null) {
        	// Long.parseLong throws NumberFormatException on non-numeric text. The attributes
        	// after it and the base startElement then do not run.
        	this.setRelationId( Long.parseLong( attr ) );
        }
                
        attr = attrList.getValue( "sheetId" );
        if (attr != null) {
        	this.setSheetId( Long.parseLong( attr ) );
        }
        
        attr = attrList.getValue( "source" );
        if (attr != null) {
        	this.setSource( attr );
        }
        
        attr = attrList.getValue( "sourceSheetId" );
        if (attr != null) {
        	// Parsed with the inherited getLong into a boxed Long, so the field stays null when
        	// the attribute is missing.
        	this.setSourceSheetId( getLong( attr ) );
        }
        
        attr = attrList.getValue( "ua" );
        if (attr != null) {
        	this.setUserAbove( BooleanParser.valueOf( attr ) );
        }
        // Base handling runs only after every attribute is stored.
        super.startElement( namespaceURI, localName, qName, attrList );
    }
}
