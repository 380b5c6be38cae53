/*
 * The non-visual shape properties (cNvSpPr, element id 415) that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/drawingml/2006/main, .../drawingml/2006/chartDrawing,
 * .../drawingml/2006/spreadsheetDrawing and .../presentationml/2006/main: the factory's name for
 * StyleData, which their parents read.
 */
package unnamed;

public class TextBoxElement2 extends StyleData {

    public TextBoxElement2(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
