/*
 * Holds one column-like XML element read through SAX callbacks. startElement copies each optional
 * attribute into a field, converting the boolean, integer and long ones, and then hands the
 * attributes to the superclass. addChildElement receives child elements that are already built.
 * For namespace 28 it stores four known element ids in typed fields or in the children list, and
 * passes everything else on to XmlElement3. The fields are public and written only through the
 * setters, so once the element is parsed the object just holds its data.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ColumnElement
        extends XmlElement3 {
    /**
     * Boxed types let null mean the attribute was absent, because startElement calls a setter only
     * when getValue returned a value.
     */
    public String caption;
    public Boolean databaseField;
    public String formula;
    public Integer hierarchy;
    public Long level;
    public Long mappingCount;
    public Boolean memberPropertyField;
    public String name;
    public Long numFmtId;
    public String propertyName;
    public Boolean serverField;
    public Integer sqlType;
    public Boolean uniqueList;
    /**
     * Raw list of ValueElement17 children in arrival order. It stays null until the first element
     * id 1245 arrives, so readers must check for null rather than for an empty list.
     */
    public List children;
    public ItemListElement18 fieldRef;
    public MarkupElement117 memberSource;
    public SharedItems levelRef;


    public ColumnElement( int parent, int depth ) {
        super( parent, depth );
    }

    public void setCaption( String caption ) {
        this.caption = caption;
    }

    public void setDatabaseField( Boolean databaseField ) {
        this.databaseField = databaseField;
    }

    public void setMemberPropertyField( Boolean memberPropertyField ) {
        this.memberPropertyField = memberPropertyField;
    }

    @Override
    public void addChildElement( int namespace, int elementId, ChildElement3 child ) {
        // Only namespace 28 is handled here. Ids 824, 846 and 1671 replace any earlier child of
        // that kind, while 1245 accumulates. The casts assume the caller built the matching type
        // and throw ClassCastException otherwise. An unmatched namespace or id falls through to
        // the superclass.
        if ( namespace == 28 ) {
            switch ( elementId ) {
                case 824:
                    setFieldRef( (ItemListElement18) child );
                    return;
                case 846:
                    setMemberSource( (MarkupElement117) child );
                    return;
                case 1245:
                    addChild( (ValueElement17) child );
                    return;
                case 1671:
                    setLevelRef( (SharedItems) child );
                    return;
            }
        }

        super.addChildElement( namespace, elementId, child );
    }

    public void setMemberSource(MarkupElement117 memberSource) {
        this.memberSource = memberSource;
    }

    public void addChild( ValueElement17 child ) {
        if ( children == null ) {
            children = new ArrayList();
        }
        children.add( child );
    }

    public void setFieldRef( ItemListElement18 fieldRef ) {
        this.fieldRef = fieldRef;
    }

    public void setLevelRef( SharedItems levelRef ) {
        this.levelRef = levelRef;
    }

    public void setServerField( Boolean serverField ) {
        this.serverField = serverField;
    }

    public void setUniqueList( Boolean uniqueList ) {
        this.uniqueList = uniqueList;
    }

    public void setNumFmtId( Long numFmtId ) {
        this.numFmtId = numFmtId;
    }

    public void setLevel( Long level ) {
        this.level = level;
    }

    public void setHierarchy( Integer hierarchy ) {
        this.hierarchy = hierarchy;
    }

    public void setSqlType( Integer sqlType ) {
        this.sqlType = sqlType;
    }

    public void setName( String name ) {
        this.name = name;
    }

    public void setPropertyName( String propertyName ) {
        this.propertyName = propertyName;
    }

    @Override
    public void startElement( String namespaceURI, String localName, String qName, Attributes atts ) {

        // Each attribute is looked up by name and set only when present, so a missing attribute
        // leaves the field as it was, which is null for a fresh object. Conversions are delegated
        // to BooleanParser and to the inherited getInteger and getLong.
        String captionValue = atts.getValue( "caption" );
        if ( captionValue != null ) {
            setCaption( captionValue );
        }

        String databaseFieldValue = atts.getValue( "databaseField" );
        if ( databaseFieldValue != null ) {
            setDatabaseField( BooleanParser.valueOf( databaseFieldValue ) );
        }

        String formulaValue = atts.getValue( "formula" );
        if ( formulaValue != null ) {
            setFormula( formulaValue );
        }

        String hierarchyValue = atts.getValue( "hierarchy" );
        if ( hierarchyValue != null ) {
            // hierarchy and sqlType go through getInteger, while level, mappingCount and numFmtId
            // go through getLong, matching the declared field types.
            setHierarchy( getInteger( hierarchyValue ) );
        }

        String levelValue = atts.getValue( "level" );
        if ( levelValue != null ) {
            setLevel( getLong( levelValue ) );
        }

        String mappingCountValue = atts.getValue( "mappingCount" );
        if ( mappingCountValue != null ) {
            setMappingCount( getLong( mappingCountValue ) );
        }

        String memberPropertyFieldValue = atts.getValue( "memberPropertyField" );
        if ( memberPropertyFieldValue != null ) {
            setMemberPropertyField( BooleanParser.valueOf( memberPropertyFieldValue ) );
        }

        String nameValue = atts.getValue( "name" );
        if ( nameValue != null ) {
            setName( nameValue );
        }

        String numFmtIdValue = atts.getValue( "numFmtId" );
        if ( numFmtIdValue != null ) {
            setNumFmtId( getLong( numFmtIdValue ) );
        }

        String propertyNameValue = atts.getValue( "propertyName" );
        if ( propertyNameValue != null ) {
            setPropertyName( propertyNameValue );
        }

        String serverFieldValue = atts.getValue( "serverField" );
        if ( serverFieldValue != null ) {
            setServerField( BooleanParser.valueOf( serverFieldValue ) );
        }

        String sqlTypeValue = atts.getValue( "sqlType" );
        if ( sqlTypeValue != null ) {
            setSqlType( getInteger( sqlTypeValue ) );
        }

        String uniqueListValue = atts.getValue( "uniqueList" );
        if ( uniqueListValue != null ) {
            setUniqueList( BooleanParser.valueOf( uniqueListValue ) );
        }

        // Called last, after every attribute of this element has been stored.
        super.startElement( namespaceURI, localName, qName, atts );
    }

    public void setFormula( String formula ) {
        this.formula = formula;
    }

    public void setMappingCount( Long mappingCount ) {
        this.mappingCount = mappingCount;
    }

}
