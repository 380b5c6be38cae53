/*
 * Factory contract of the HTML parser: it builds text nodes, comments and tags from attribute
 * vectors, each from a page plus a start and an end offset.
 */
package unnamed;

import java.util.Vector;

public interface LayoutFactory {
    Textual createShape(ParserLocation shapeInfo, int shapeType, int shapeOrdinal);

    EndNode createText(ParserLocation textInfo, int textType, int textOrdinal);

    MarkupElement createShapeWithItems(ParserLocation shapeInfo, int shapeType, int shapeOrdinal,
                                       Vector children);
}
