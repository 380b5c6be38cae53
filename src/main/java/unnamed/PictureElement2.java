/*
 * Parser element for a picture node that keeps typed child elements in fields, along with two
 * optional boolean attributes. The parser asks createChild for a child object, then passes the
 * finished child to addChild. addChild routes it by index and level to a setter, and any unmatched
 * pair goes to ElementBase. Attributes are read in startElement before the base class handles the
 * rest of the start tag.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PictureElement2 extends ElementBase{

    public EmbeddedObjectElement shadow;
    public ShapeProperties3 spPr;
    public RecordHandler3 info;
    public RelationshipElement3 transform;
    public ListContainerElement2 line;
    /**
     * isPhoto and userDrawn stay null when their attribute is absent, which keeps "absent" apart
     * from false.
     */
    public Boolean isPhoto;
    public Boolean userDrawn;
    public SlideListElement bodyPr;
    public GeometryNode geometry;
    public FallbackElement85 placeholder;
    
    public PictureElement2(int index, int level)
    {
        super(index, level);
    }

    public void setIsPhoto(Boolean isPhoto)
    {
        this.isPhoto = isPhoto;
    }

    public void setUserDrawn(Boolean userDrawn)
    {
        this.userDrawn = userDrawn;
    }

    @Override
    public void attachChild(int index, int level, ChildElement3 reader)
    {
        // Each setter replaces any earlier child of the same kind, so a repeated child keeps only
        // the last one. Each cast must match the type created for that index and level pair, or it
        // throws ClassCastException.
        if (index == 24)
        {
            switch (level)
            {
                case 1409:
                    this.setPlaceholder((FallbackElement85)reader);
                    break;
                case 584:
                    this.setLine((ListContainerElement2)reader);
                    break;
                case 824:
                    this.setBodyPr((SlideListElement)reader);
                    break;
                default:
                    super.attachChild(index, level, reader);
            }
        }
        else if (index == 0)
        {
            switch (level)
            {
                case 2048:
                    this.setShadow((EmbeddedObjectElement)reader);
                    break;
                case 273:
                    this.setSpPr((ShapeProperties3)reader);
                    break;
                case 272:
                    this.setInfo((RecordHandler3)reader);
                    break;
                case 2036:
                    this.setTransform((RelationshipElement3)reader);
                    break;
                case 1500:
                    this.setGeometry((GeometryNode)reader);
                    break;
                default:
                    super.attachChild(index, level, reader);
            }
            
        }
        else
        {
            super.attachChild(index, level, reader);
        }
    }

    public void setShadow(EmbeddedObjectElement shadow)
    {
        this.shadow = shadow;
    }
    public void setInfo(RecordHandler3 info)
    {
        this.info = info;
    }

    public void setTransform(RelationshipElement3 transform)
    {
        this.transform = transform;
    }


    public void setLine(ListContainerElement2 line)
    {
        this.line = line;
    }

    public void setGeometry(GeometryNode geometry)
    {
        this.geometry = geometry;
    }

    
    public void setSpPr(ShapeProperties3 spPr)
    {
        this.spPr = spPr;
    }

    public void setPlaceholder(FallbackElement85 placeholder)
    {
        this.placeholder = placeholder;
    }

    public void setBodyPr(SlideListElement p)
    {
        this.bodyPr = p;
    }

    @Override
    public ChildElement3 createChild(int index, int level)
    {
        // Only index 24, level 824 gets a dedicated type here; the other routed children come from
        // the base class.
        if (index == 24)
        {
            switch (level)
            {
                case 824:
                    return new SlideListElement(index, level);
            }
        }
        return super.createChild(index, level);
    }

    @Override
    public void startElement(String namespaceUri, String localName, String qualifiedName, Attributes attributes)
    {
        
        String state = attributes.getValue("isPhoto");
        if (state != null)
        {
            // BooleanParser.valueOf converts the attribute text, and the result is stored as a
            // Boolean.
            this.setIsPhoto(BooleanParser.valueOf(state));
        }
        
        String userDrawn = attributes.getValue("userDrawn");
        if (userDrawn != null)
        {
            this.setUserDrawn(BooleanParser.valueOf(userDrawn));
        }

        super.startElement(namespaceUri, localName, qualifiedName, attributes);
    }
}
