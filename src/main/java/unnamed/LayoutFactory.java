/*
 * Factory contract that builds text shapes, text blocks and elements with child vectors, each from
 * a parser location plus a type and ordinal pair.
 */
package unnamed;

import java.util.Vector;

public interface LayoutFactory {
    Textual createShape(ParserLocation shapeInfo, int shapeType, int shapeOrdinal);

    TextBlock createText(ParserLocation textInfo, int textType, int textOrdinal);

    XmlElement createShapeWithChildren(ParserLocation shapeInfo, int shapeType, int shapeOrdinal,
                                       Vector children);
}
