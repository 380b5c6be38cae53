/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/wordprocessingml/2006/main (element ids 656, 752, 753, 754,
 * 755, 1015): twip measures (defaultTabStop, the drawing grid, hyphenationZone), which
 * PageSettingsElement reads as MeasureElements.
 */
package unnamed;

public class MarkupElement440 extends MeasureElement {

    public MarkupElement440(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
