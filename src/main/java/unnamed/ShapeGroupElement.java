/*
 * XML element that stores up to four children of table 24 in typed fields by tag id: 1039 fill,
 * 1732 outline, 1745 picture and 1761 groupShape. Any other child goes to the superclass.
 */
package unnamed;

public class ShapeGroupElement extends XmlElement3
{
    @Override
    public void parseChild(int table , int tagId , ChildElement3 child) { switch(table) { case 24 : switch(tagId) {
        // A repeated tag overwrites the earlier child, and a child of the wrong class fails the
        // cast with ClassCastException.
        case 1039 : setFill((ShapeIdElement2) child); return;
        case 1732 : setOutline((OutlineData) child); return;
        case 1745 : setPicture((EmbeddedObjectElement) child); return;
        case 1761 : setGroupShape((ShapeElement14) child); return;
    } break; } super.parseChild(table,tagId,child); }

    public EmbeddedObjectElement picture;

    public ShapeElement14 groupShape;

    public ShapeIdElement2 fill;

    public OutlineData outline;

    public ShapeGroupElement(int tagId, int elementOffset) { super(tagId, elementOffset); }

    public void setFill(ShapeIdElement2 fill) { this.fill = fill; }

    public void setGroupShape(ShapeElement14 groupShape) { this.groupShape = groupShape; }

    public void setPicture(EmbeddedObjectElement picture) { this.picture = picture; }

    public void setOutline(OutlineData outline) { this.outline = outline; }
}
