/*
 * Parses a diagram element. startElement converts its lowercase attribute names into OnOffType,
 * BigInteger, String and AccessMode fields, and handleChild keeps one extension child while passing
 * everything else to ElementBase. Each field stays null unless its attribute or child appears, and
 * the base startElement runs only after all attributes are stored.
 */
package unnamed;

import java.math.BigInteger;

import org.xml.sax.Attributes;

public class DiagramElement extends ElementBase
{
    public DiagramElement( int ns, int tag )
    {
        super( ns, tag );
    }
    public String constrainBounds;
    public void setConstrainBounds( String constrainBounds )
    {
        this.constrainBounds = constrainBounds;
    }
    @Override
    public void attachChild( int ns, int tag, ChildElement3 element )
    {
        // Only a child with namespace 30 and tag 1549 is kept, as chartStyle. A second such child
        // replaces the first, and any other pair falls through to the base handler.
        switch( ns )
        {
            case 30:
                switch( tag )
                {
                    case 1549:
                        // The cast assumes this pair was built as an ExtensionContainer; any other
                        // type throws ClassCastException.
                        setChartStyle( (ExtensionContainer)element );
                        return;
                }
                break;
        }
        super.attachChild( ns, tag, element );
    }
    public ExtensionContainer chartStyle;
    public void setChartStyle( ExtensionContainer chartStyle )
    {
        this.chartStyle = chartStyle;
    }
    public AccessMode ext;
    public void setExt( AccessMode ext )
    {
        this.ext = ext;
    }
    public OnOffType autoFormat;
    public void setAutoFormat( OnOffType autoFormat )
    {
        this.autoFormat = autoFormat;
    }
    public OnOffType autoLayout;
    public void setAutoLayout( OnOffType autoLayout )
    {
        this.autoLayout = autoLayout;
    }
    public OnOffType reverse;
    public void setReverse( OnOffType reverse )
    {
        this.reverse = reverse;
    }
    /**
     * Null means the attribute was absent; otherwise it holds the parsed number.
     */
    public BigInteger dgmBaseTextScale;
    public void setDgmBaseTextScale( BigInteger dgmBaseTextScale )
    {
        this.dgmBaseTextScale = dgmBaseTextScale;
    }
    public BigInteger dgmFontSize;
    public void setDgmFontSize( BigInteger dgmFontSize )
    {
        this.dgmFontSize = dgmFontSize;
    }
    public BigInteger dgmScaleX;
    public void setDgmScaleX( BigInteger dgmScaleX )
    {
        this.dgmScaleX = dgmScaleX;
    }
    public BigInteger dgmScaleY;
    public void setDgmScaleY( BigInteger dgmScaleY )
    {
        this.dgmScaleY = dgmScaleY;
    }
    @Override
    public void startElement( String uri, String localName, String qName, Attributes attributes ) 
    {
        // Attribute names are matched exactly as written in lowercase, e.g. "autoformat" sets
        // autoFormat; a name spelled with other case is not found.
        String autoFormat = attributes.getValue( "autoformat" );
        if( autoFormat != null )
            setAutoFormat( OnOffType.fromString( autoFormat ) );
        String autoLayout = attributes.getValue( "autolayout" );
        if( autoLayout != null )
            setAutoLayout( OnOffType.fromString( autoLayout ) );
        String constrainBounds = attributes.getValue( "constrainbounds" );
        if( constrainBounds != null )
            setConstrainBounds( constrainBounds );
        String dgmBaseTextScale = attributes.getValue( "dgmbasetextscale" );
        if( dgmBaseTextScale != null )
            setDgmBaseTextScale( parseBigInteger( dgmBaseTextScale ) );
        String dgmFontSize = attributes.getValue( "dgmfontsize" );
        if( dgmFontSize != null )
            setDgmFontSize( parseBigInteger( dgmFontSize ) );
        String dgmScaleX = attributes.getValue( "dgmscalex" );
        if( dgmScaleX != null )
            setDgmScaleX( parseBigInteger( dgmScaleX ) );
        String dgmScaleY = attributes.getValue( "dgmscaley" );
        if( dgmScaleY != null )
            setDgmScaleY( parseBigInteger( dgmScaleY ) );
        // dgmStyle is read here along with the other dgm values, although its field is declared at
        // the end of the class.
        String dgmStyle = attributes.getValue( "dgmstyle" );
        if( dgmStyle != null )
            setDgmStyle( parseBigInteger( dgmStyle ) );
        // ext is the only attribute looked up by namespace URI and local name rather than by
        // qualified name, so it is read only when it carries the VML namespace.
        String ext = attributes.getValue( "urn:schemas-microsoft-com:vml", "ext" );
        if( ext != null )
            setExt( AccessMode.fromValue( ext ) );
        String reverse = attributes.getValue( "reverse" );
        if( reverse != null )
            setReverse( OnOffType.fromString( reverse ) );
        super.startElement( uri, localName, qName, attributes );        
    }
    public BigInteger dgmStyle;
    public void setDgmStyle( BigInteger dgmStyle )
    {
        this.dgmStyle = dgmStyle;
    }
}
