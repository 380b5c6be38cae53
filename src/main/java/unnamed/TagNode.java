/*
 * Represents a markup tag as an ordered list of XmlAttribute entries whose first entry carries the
 * tag name, for example "/p" for an end tag or "br/" for a self-closing one. Name queries, the
 * end-tag and empty-tag checks, attribute lookup and text rebuilding all read that list through
 * getAttributesEx, so a subclass that overrides it changes all of them. The constructor makes sure
 * a name entry exists, taking it from getClassNames or using the empty string. getTagName turns
 * names into upper case, the same form used as keys in the static table of tags that break text flow.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

/**
 * This is a tag, that is a segment of the document enclosed in pointy brackets. Note that the label for this node
 * contains the text without the pointy brackets.
 * 
 */
public class TagNode extends AbstractNode implements MarkupElement
{
    /**
     * An empty string array for default attributes.
     */
    private final static String[] EMPTY_STRINGS = new String[] {};

    /**
     * Default tagtype for nodes.
     */
    final protected static Transformer DEFAULT_TAG_TYPE = new PlcFinisher();

    /**
     * Tags that break the text flow.
     */
    protected static Hashtable BLOCK_TAGS = new Hashtable( 30 );
    /**
     * Keys are upper case because breaksFlow looks them up with getTagName, which upper-cases the
     * name and strips its slashes; a key added in lower case would never match.
     */
    static
	{
		BLOCK_TAGS.put( "BLOCKQUOTE", Boolean.TRUE );
		BLOCK_TAGS.put( "BODY", Boolean.TRUE );
		BLOCK_TAGS.put( "BR", Boolean.TRUE );
		BLOCK_TAGS.put( "CENTER", Boolean.TRUE );
		BLOCK_TAGS.put( "DD", Boolean.TRUE );
		BLOCK_TAGS.put( "DIR", Boolean.TRUE );
		BLOCK_TAGS.put( "DIV", Boolean.TRUE );
		BLOCK_TAGS.put( "DL", Boolean.TRUE );
		BLOCK_TAGS.put( "DT", Boolean.TRUE );
		BLOCK_TAGS.put( "FORM", Boolean.TRUE );
		BLOCK_TAGS.put( "H1", Boolean.TRUE );
		BLOCK_TAGS.put( "H2", Boolean.TRUE );
		BLOCK_TAGS.put( "H3", Boolean.TRUE );
		BLOCK_TAGS.put( "H4", Boolean.TRUE );
		BLOCK_TAGS.put( "H5", Boolean.TRUE );
		BLOCK_TAGS.put( "H6", Boolean.TRUE );
		BLOCK_TAGS.put( "HEAD", Boolean.TRUE );
		BLOCK_TAGS.put( "HR", Boolean.TRUE );
		BLOCK_TAGS.put( "HTML", Boolean.TRUE );
		BLOCK_TAGS.put( "ISINDEX", Boolean.TRUE );
		BLOCK_TAGS.put( "LI", Boolean.TRUE );
		BLOCK_TAGS.put( "MENU", Boolean.TRUE );
		BLOCK_TAGS.put( "NOFRAMES", Boolean.TRUE );
		BLOCK_TAGS.put( "OL", Boolean.TRUE );
		BLOCK_TAGS.put( "P", Boolean.TRUE );
		BLOCK_TAGS.put( "PRE", Boolean.TRUE );
		BLOCK_TAGS.put( "TD", Boolean.TRUE );
		BLOCK_TAGS.put( "TH", Boolean.TRUE );
		BLOCK_TAGS.put( "TITLE", Boolean.TRUE );
		BLOCK_TAGS.put( "UL", Boolean.TRUE );
	}

    /**
     * Tag attributes.
     */
    protected Vector attributes;
    /**
     * The type of the tag.
     */
    private Transformer tagType = TagNode.DEFAULT_TAG_TYPE;

    /**
     * Creates an empty tag. Useful for adding a tag manually.
     */
    public TagNode()
    {
        // Passes an empty Vector, so the constructor inserts a name entry; since getClassNames returns
        // no names here, that entry's name is the empty string.
        this( null, -1, -1, new Vector() );
    }

    /**
     * Create a tag with the given attributes, spanning the indicated positions in the string.
     * 
     * @param location
     *            The location this tag is associated with.
     * @param start
     *            The beginning character position.
     * @param end
     *            The ending character position.
     * @param attributes
     *            The attributes of the tag, the first one holding its name.
     */
    public TagNode( ParserLocation location, int start, int end, Vector attributes )
    {
        super( location, start, end );
        this.attributes = attributes;
        // handle tags without name
        if ( ( this.attributes == null ) || ( this.attributes.size() == 0 ) )
        {
            String[] allowedNames = getClassNames();
            if ( ( allowedNames == null ) || ( allowedNames.length == 0 ) )
            {
                this.insertNameAttribute( "" );
            } 
            else
            {
                this.insertNameAttribute( allowedNames[0] );
            }
        }
    }

    /**
     * Set the attributes (and children) of this tag.
     * 
     * @param attributes
     *            The new list of attributes.
     */
    @Override
    public void setChildren( Vector attributes )
    {
        // The list is stored as given, without copying, so later changes by the caller show in
        // this tag; it also replaces the name entry, so the first element of the new list is what
        // getText3 reports.
        this.attributes = attributes;
    }

    /**
     * Return all of the attributes of this tag.
     * 
     * @return The tags attributes.
     */
    public Vector getAttributesEx()
    {
        return ( this.attributes );
    }

    /**
     * Returns the raw name of the tag, that is the name of its first attribute, including any slashes.
     * 
     * @return The name of the tag, or <code>null</code> if the tag has no attributes.
     * @see #getTagName
     * @see #getAttributesEx
     */
    @Override
    public String getText3()
    {
        String ret;
        Vector attributesEx;

        attributesEx = getAttributesEx();
        // An empty list yields null, and every caller of this method in this class checks for null
        // before using the name.
        if ( attributesEx.size() == 0 )
        {
            ret = null;
        } 
        else
        {
            ret = ( ( XmlAttribute ) attributesEx.elementAt( 0 ) ).getName();
        }

        return ( ret );
    }

    /**
     * Rebuilds the text of the tag from its attributes, enclosed in pointy brackets.
     * 
     * @return The text enclosed by the node.
     */
    public String buildTagString()
    {
        Vector attributesEx;
        XmlAttribute attribute;
        StringBuffer buffer;
        int length;
        int size;
        int i;

        attributesEx = getAttributesEx();
        size = attributesEx.size();
        // The 2 reserves room for the opening and closing brackets, and each attribute's getLength
        // is added so the buffer is sized once. Example: attributes of lengths 1 and 8 give a
        // capacity of 11.
        length = 2;
        for ( i = 0; i < size; i++ )
        {
            attribute = ( XmlAttribute ) attributesEx.elementAt( i );
            length += attribute.getLength();
        }
        buffer = new StringBuffer( length );
        buffer.append( "<" );
        for ( i = 0; i < size; i++ )
        {
            attribute = ( XmlAttribute ) attributesEx.elementAt( i );
            // Attributes are appended with nothing added between them, so any spacing must come
            // from the attributes themselves.
            attribute.toString( buffer );
        }
        buffer.append( ">" );

        return ( buffer.toString() );
    }

    /**
     * Accessor to determine if this is an end tag. It compares the first character of the tag name to '/'.
     * 
     * @return <code>true</code> if this tag has a slash at the front of its name.
     */
    @Override
    public boolean isEmpty()
    {
        boolean ret;
        String tagName;

        tagName = getText3();
        // Example: "/p" gives true, while "p" and an empty name give false; a name such as "p/" is
        // not an end tag here but counts for isInline.
        ret = ( ( ( null != tagName ) && ( 0 != tagName.length() ) && ( '/' == tagName.charAt( 0 ) ) ) );

        return ( ret );
    }

    /**
     * @return Always returns the empty string array.
     */
    @Override
    public String[] getClassNames()
    {
        return EMPTY_STRINGS;
    }

    /**
     * Accessor to determine if this is a self-closing tag, such as <![CDATA[<BR/>]]>, that is the name of its
     * last attribute ends with a slash.
     * 
     * @return <code>true</code> if this node represents an empty tag.
     */
    @Override
    public boolean isInline()
    {
        boolean ret;
        Vector attributesEx;
        XmlAttribute attribute;
        int size;
        String name;

        ret = false;
        attributesEx = getAttributesEx();
        size = attributesEx.size();
        if ( size > 0 )
        {
            // Only the last entry is checked, so a tag whose last entry is named "/" or "br/"
            // counts as empty even if earlier entries are real attributes.
            attribute = ( ( XmlAttribute ) attributesEx.elementAt( size - 1 ) );
            name = attribute.getName();
            if ( ( null != name ) && ( 0 != name.length() ) )
            {
                ret = ( ( '/' == name.charAt( name.length() - 1 ) ) );
            }
        }

        return ret;
    }

    /**
     * Returns the type of the tag.
     * 
     * @return The tag's type.
     * @see #setTagType
     */
    @Override
    public Transformer getStyle()
    {
        return ( this.tagType );
    }

    /**
     * @return Always returns the empty string array.
     */
    @Override
    public String[] getOptionalAttributes()
    {
        return EMPTY_STRINGS;
    }

    /**
     * @return Always returns the empty string array.
     */
    @Override
    public String[] getRequiredAttributes()
    {
        return EMPTY_STRINGS;
    }

    /**
     * Sets the Transformer for this tag.
     * 
     * @see #getStyle
     * @param type
     *            the new type of the tag.
     */
    public void setTagType( Transformer type )
    {
        this.tagType = type;
    }

    /**
     * Accepts a visitor
     * 
     * @param visitor
     *            The visitor to accept
     */
    @Override
    public void addBody( AbstractHandler visitor )
    {
        // A self-closing tag is not an end tag, so it reaches only onMarkupEnter and never a
        // matching onMarkupExit.
        if ( isEmpty() )
        {
            visitor.onMarkupExit( this );
        } 
        else
        {
            visitor.onMarkupEnter( this );
        }
    }

    /**
     * @return <code>true</code> if this tag is one of the tags that break the text flow.
     */
    @Override
    public boolean breaksFlow()
    {
        // End tags break flow as well: "/p" becomes "P" through getTagName and is found in the
        // table.
        return ( BLOCK_TAGS.containsKey( getTagName() ) );
    }

    @Override
    public void appendChild( MarkupElement descendant )
    {
        // Not implemented
    }

    /**
     * @param name name of the attribute (case insensitive)
     * @return the value corresponding to an attribute named. <br>
     *         Returns null, if the tag does not contain attribute with the supplied name.
     */
    @Override
    public String getAttribute( String name )
    {
        XmlAttribute attribute;
        String ret;

        // A present attribute whose value is null also yields null, so callers cannot tell absence
        // from a bare attribute.
        attribute = findAttribute( name );
        if ( null != attribute )
        {
            ret = attribute.getValue();
        } 
        else
        {
            ret = null;
        }

        return ( ret );
    }

    /**
     * Returns the canonical tag name of this tag. If the tag is &lt;/foo&gt;, drop the '/' and return 'FOO'.
     * 
     * @return The canonical tag name of this tag.
     */
    @Override
    public String getTagName()
    {
        String name;

        name = getText3 ();
        if ( null != name )
        {
            // Locale.ENGLISH keeps upper-casing independent of the default locale, where some
            // languages map letters such as "i" differently. Example: "/br/" becomes "BR" once
            // both slashes are stripped.
            name = name.toUpperCase( Locale.ENGLISH );
            if ( name.startsWith( "/" ) )
            {
                name = name.substring( 1 );
            }
            if ( name.endsWith( "/" ) )
            {
                name = name.substring( 0, name.length() - 1 );
            }
        }

        return ( name );
    }

    /**
     * The whole text of the tag.
     * 
     * @return The whole text of the tag, {@link #getLabel()} without the leading and trailing pointy brackets.
     */
    @Override
    public String getText()
    {
        String tag;

        tag = getLabel();

        // Assumes the label holds at least two characters, and drops its first and last one.
        return tag.substring( 1, tag.length() - 1 );
    }

    /**
     * Returns the first attribute with the given name, ignoring case.
     * 
     * @param name
     *            The name of the attribute to return.
     * @return The attribute if found, <code>null</code> otherwise.
     */
    public XmlAttribute findAttribute(String name)
    {
        Vector attributes;
       XmlAttribute attribute;
        XmlAttribute ret;
        String current;
        int size;

        ret = null;
        attributes = getAttributesEx();
        // name must be non-null, because it is the receiver of equalsIgnoreCase. Entries with a
        // null name are skipped, and the first match in list order wins, so the name entry at
        // index 0 can itself be returned when it matches.
        if ( null != attributes )
        {
            size = attributes.size();
            for ( int i = 0; i < size; i++ )
            {
                attribute = (XmlAttribute) attributes.elementAt( i );
                current = attribute.getName();
                if ( ( null != current ) && ( name.equalsIgnoreCase( current ) ) )
                {
                    ret = attribute;
                    break;
                }
            }
        }

        return ( ret );
    }

    @Override
    public String format( boolean verbatim )
    {
        // verbatim is ignored; the text is always rebuilt from the attributes.
        return buildTagString();
    }

    public void insertNameAttribute( String tagName )
    {
        XmlAttribute firstAttribute;
        // The name entry has no value and quote character 0, which is the same shape the
        // replacement check below treats as a bare name.
        firstAttribute = new XmlAttribute( tagName, null, ( char ) 0 );

        // If the first attribute exists and contains an empty tagname, then replace it.
        Vector attrs = getAttributesEx();
        if ( attrs == null )
        {
            attrs = new Vector();
            setChildren( attrs );
        }

        if ( attrs.size() == 0 )
        {
            attrs.addElement( firstAttribute );
        }
        else
        {
            XmlAttribute attr = ( ( XmlAttribute ) attrs.elementAt( 0 ) );
                
            // An entry with no value and no quote character is a bare name and is overwritten. Any
            // other first entry, such as href="x", is kept, and the name is inserted in front of
            // it. Example: ["p"] becomes ["div"], while [href="x"] becomes ["div", href="x"].
            if ( (attr.getValue() == null) && (attr.getQuoteChar() == 0) )
            {
                attrs.setElementAt( firstAttribute, 0 );
            }
            else
            {
                attrs.insertElementAt( firstAttribute, 0 );
            }
        }
    }

    /**
     * @return Always returns the empty string.
     */
    @Override
    public String getValue()
    {
        return "";
    }

    /**
     * @return Always <code>null</code>.
     */
    @Override
    public MarkupElement getParent2()
    {
        return ( null );
    }

    /**
     * Returns a textual translation of this tag.
     * 
     * @return The tag as text.
     */
    @Override
    public String toString()
    {
        String text;
        String prefix;
        StringBuffer ret;
        TextPointer sL;
        TextPointer eL;
        int nodeStart = 0;
        int nodeEnd = 80;
        // leaves room for the trailing "..."
        int maxLength = nodeEnd - nodeStart - 3;
        int retSize = 0;

        text = getText();
        ret = new StringBuffer( text.length() + retSize + 20 );
        // "End" is used only for end tags; self-closing and opening tags both get "Tag".
        prefix = isEmpty () ? "End" : "Tag";
        sL = new TextPointer( this.getType(), this.getStartPosition() );
        eL = new TextPointer( this.getType(), this.getEndPosition() );
        ret.append( prefix );
        ret.append( " (" );
        ret.append( sL );
        ret.append( "," );
        ret.append( eL );
        ret.append( "): " );
        // Example: a 30-character header and 100 characters of text exceed 80, so 47 characters of
        // text are kept and "..." is appended. Shorter lines are appended in full.
        if ( nodeEnd < ( ret.length() + text.length() ) )
        {
            ret.append( text.substring( 0, maxLength - ret.length() ) );
            ret.append( "..." );
        }
        else
        {
            ret.append( text );
        }
        return ret.toString();
    }
}
