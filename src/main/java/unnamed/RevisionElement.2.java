/*
 * Holds three revision identifiers read from hex attributes in one shared namespace, a single
 * properties block and an ordered list of content children. handleChild sorts children that have
 * tag id 35 by structure type. A fixed set of types is appended to children, type 1510 becomes the
 * properties, and everything else, including all other tag ids, goes to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class RevisionElement extends ElementBase
{
    /**
     * Value of the "rsidDel" attribute.
     */
    public byte[] rsidDel;

    /**
     * Value of the "rsidR" attribute.
     */
    public byte[] rsidR;

    /**
     * Value of the "rsidRPr" attribute.
     */
    public byte[] rsidRPr;

    public List children;

    public BlockElement properties;


    public RevisionElement( int startPosition, int endPosition )
    {
        super( startPosition, endPosition );
    }

    @Override
    public void handleChild( int tagId, int structType, ParsedNode inst )
    {
        if ( tagId == 35 )
        {
            switch ( structType )
            {
                // Every type in this group is cast only to ElementBase, so differing element types
                // share the one list, which keeps their order of arrival.
                case 251:
                case 381:
                case 534:
                case 555:
                case 558:
                case 569:
                case 643:
                case 644:
                case 664:
                case 665:
                case 751:
                case 802:
                case 803:
                case 874:
                case 890:
                case 891:
                case 1046:
                case 1087:
                case 1235:
                case 1236:
                case 1268:
                case 1325:
                case 1406:
                case 1416:
                case 1487:
                case 1596:
                case 1653:
                case 1747:
                case 1845:
                case 1850:
                case 1851:
                case 2096:
                case 2097:
                {
                    addChild( ( ElementBase ) inst );
                    return;
                }
                case 1510:
                {
                    // Only one properties block is held, so a later one overwrites an earlier one.
                    setProperties( ( BlockElement ) inst );
                    return;
                }
                default:
                {
                    break;
                }
            }
        }
        super.handleChild( tagId, structType, inst );
    }

    public void setProperties( BlockElement properties )
    {
        this.properties = properties;
    }

    public void setRsidDel( byte[] rsidDel )
    {
        this.rsidDel = rsidDel;
    }

    public void setRsidR( byte[] rsidR )
    {
        this.rsidR = rsidR;
    }

    public void setRsidRPr( byte[] rsidRPr )
    {
        this.rsidRPr = rsidRPr;
    }


    @Override
    public void startElement( String namespaceURL, String localName, String rawName, Attributes attrs )
    {
        String attrValue;

        // Each attribute is matched together with its namespace, so the same local names without
        // that namespace are ignored; absent attributes leave their fields null.
        attrValue = attrs.getValue( ( "http://schemas.openxmlformats.org/wordprocessingml/2006/main" ), ( "rsidDel" ) );
        if ( attrValue != null )
        {
            setRsidDel( parseHexOrNull( attrValue ) );
        }

        attrValue = attrs.getValue( ( "http://schemas.openxmlformats.org/wordprocessingml/2006/main" ), ( "rsidR" ) );
        if ( attrValue != null )
        {
            setRsidR( parseHexOrNull( attrValue ) );
        }

        attrValue = attrs.getValue( ( "http://schemas.openxmlformats.org/wordprocessingml/2006/main" ), ( "rsidRPr" ) );
        if ( attrValue != null )
        {
            setRsidRPr( parseHexOrNull( attrValue ) );
        }

        // All three fields are set before the base class startElement runs.
        super.startElement( namespaceURL, localName, rawName, attrs );
    }

    public void addChild( ElementBase item )
    {
        // children is a raw List created on first use, so it stays null for an element with no
        // content children.
        if ( children == null )
        {
            children = new ArrayList();

        }
        children.add( item );
    }


}
