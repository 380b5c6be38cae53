/*
 * Holds parsed slide content. startElement reads three optional boolean attributes. Level-24
 * children with five known tag classes fill the master, background, body, timing and transition
 * fields; other children go to the base class. A later child of the same kind replaces the earlier
 * one.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ShowAttributesElement extends XmlElement3
{
    /**
     * These boxed Booleans stay null when the attribute is missing, which keeps "absent" distinct
     * from an explicit false.
     */
    public Boolean show;
    public ModElement background;
    public WorksheetElement2 body;
    public AnimationElement timing;
    public TwoChildElement transition;
    public Boolean showMasterPhAnim;
    public Boolean showMasterSp;
    public SlideElementData master;

    public ShowAttributesElement( int level, int tagClass )
    {
        super( level, tagClass );
    }

    public void setShow( Boolean show )
    {
        this.show = show;
    }

    /**
     * Level is checked before tag class. Only level 24 is handled here, and each match returns
     * without calling super.
     */
    @Override
    public void attachChild( int level, int tagClass, ChildElement3 element )
    {
        switch( level )
        {
        case 24:
            switch( tagClass )
            {
            // The cast assumes the element built for this tag class has the matching type;
            // otherwise ClassCastException is thrown.
            case 1935:
                setMaster( (SlideElementData)element );
                return;

            case 824:
                setBackground( (ModElement)element );
                return;

            case 416:
                setBody( (WorksheetElement2)element );
                return;

            case 1961:
                setTiming( (AnimationElement)element );
                return;

            case 494:
                setTransition( (TwoChildElement)element );
                return;
            }

        }
        super.attachChild( level, tagClass, element );
    }

    public void setMaster( SlideElementData master )
    {
        this.master = master;
    }

    public void setBackground( ModElement background )
    {
        this.background = background;
    }

    public void setBody( WorksheetElement2 body )
    {
        this.body = body;
    }

    public void setTiming( AnimationElement timing )
    {
        this.timing = timing;
    }

    public void setTransition( TwoChildElement transition )
    {
        this.transition = transition;
    }

    public void setShowMasterPhAnim( Boolean showMasterPhAnim )
    {
        this.showMasterPhAnim = showMasterPhAnim;
    }

    public void setShowMasterSp( Boolean showMasterSp )
    {
        this.showMasterSp = showMasterSp;
    }

    /**
     * Each attribute is parsed through BooleanParser only if present. The base startElement runs
     * after all three.
     */
    @Override
    public void startElement( String nsUri, String localName, String qName,
            Attributes attributes )
    {
        String value = attributes.getValue( "show" );
        if( value != null ) 
        {
            setShow( BooleanParser.valueOf( value ) );
        }
        value = attributes.getValue( "showMasterPhAnim" );
        if( value != null ) 
        {
            setShowMasterPhAnim( BooleanParser.valueOf( value ) );
        }
        value = attributes.getValue( "showMasterSp" );
        if( value != null ) 
        {
            setShowMasterSp( BooleanParser.valueOf( value ) );
        }
        super.startElement( nsUri, localName, qName, attributes );
    }
}
