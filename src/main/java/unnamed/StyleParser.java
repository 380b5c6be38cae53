/*
 * Parses a styles part into the given WorkbookContext. The constructor builds an SaxContentHandler over the
 * workbook's schema, registers itself for the close of the element with pair (28, 1818) and parses
 * at once, so a constructed instance has already run its handlers. When that element closes, its
 * content becomes the workbook's styleData. Number formats are then copied into the workbook's
 * format table, and one TextStyle2 is built per font and appended to the workbook's runs. Any
 * other close, and every open, only logs a message.
 */
package unnamed;

import java.util.ListIterator;
import java.util.Vector;

public class StyleParser implements FileProcessor {

    StyleParser(WorkbookContext workbook, PackagePart partloader) throws ParseException2 {
        this.context = workbook;
        SaxContentHandler xmlelementbuilder = new SaxContentHandler(workbook.sink);
        xmlelementbuilder.enableLenient();
        // Only the end of this one element is registered, so any other element type that reaches
        // handleClose falls into the logging default.
        xmlelementbuilder.addEndListener(this, 28, 1818);
        xmlelementbuilder.parse(partloader);
    }

    @Override
    public void onEnd(SaxContentHandler xmlelementbuilder) {
        ElementSlot xmldata = xmlelementbuilder.getAncestor(0); // peek
        switch (xmldata.offset) {
            default:
                Log2.log(2, "ParseStyles: Unknown Element\n");
                break;
            case 1818:
                // styleData must be assigned before the two helpers run, because both read it from
                // the workbook rather than from a parameter.
                context.styleData = (PropertyContainer) xmldata.element;
                applyTabStops();
                buildStyles();
                break;
        }
    }

    private void buildStyles() {
        if (context.styleData != null && context.styleData.tableChild != null) {
            // Iterates up to the element's count value rather than the size of items, so the two
            // are taken to agree.
            int i = context.styleData.tableChild.count.intValue();
            // Created only when absent and then appended to, so specs from an earlier parse stay
            // ahead of the new ones.
            if (context.runs == null)
                context.runs = new Vector();
            for (int j = 0; j < i; j++) {
                GroupElement3 group = (GroupElement3) context.styleData.tableChild.items.get(j);
                // A null group is skipped without adding a spec, so positions in runSpecs can
                // drift from the group indexes.
                if (group != null) {
                    TextStyle2 runSpec = new TextStyle2(context.source);
                    ListIterator listiterator = group.children.listIterator();
                    while (listiterator.hasNext()) {
                        ElementBase ElementBase1 = (ElementBase) listiterator.next();
                        switch (ElementBase1.elementType) {
                            case 1255:
                                runSpec.name = ((AttributeValueElement) ElementBase1).value;
                                break;
                            case 516:
                                runSpec.color = context.colorOf((ObjectRecord) ElementBase1);
                                break;
                            case 294:
                                // Presence alone turns bold on; it is turned off only when the
                                // element carries an explicit boolean that is false. Italic and
                                // strikeout follow the same rule.
                                runSpec.bold = true;
                                if (ElementBase1.toBooleanObject() != null && !ElementBase1.toBooleanValue())
                                    runSpec.bold = false;
                                break;
                            case 1016:
                                runSpec.italic = true;
                                if (ElementBase1.toBooleanObject() != null && !ElementBase1.toBooleanValue())
                                    runSpec.italic = false;
                                break;
                            case 1799:
                                runSpec.fallbackFontName = true;
                                if (ElementBase1.toBooleanObject() != null && !ElementBase1.toBooleanValue())
                                    runSpec.fallbackFontName = false;
                                break;
                            case 1848:
                                // The point size is doubled and truncated; for example 10.5 gives
                                // 21 and 10.3 gives 20.
                                runSpec.rawSize = (int) (2D * ((DoubleValueElement2) ElementBase1).value);
                                break;
                            case 1982:
                                // Single and single-accounting map to 1, double and
                                // double-accounting to 3, any other style to 0, and an element
                                // with no text to 1.
                                String s = ElementBase1.getText();
                                if (s != null) {
                                    UnderlineStyle stcborderstyle = UnderlineStyle.fromValue(s);
                                    switch (stcborderstyle) {
                                        case SINGLE:
                                        case SINGLE_ACCOUNTING:
                                            runSpec.kind = 1;
                                            break;
                                        case DOUBLE:
                                        case DOUBLE_ACCOUNTING:
                                            runSpec.kind = 3;
                                            break;
                                        default:
                                            runSpec.kind = 0;
                                            break;
                                    }
                                } else {
                                    runSpec.kind = 1;
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    context.runs.add(runSpec);
                }
            }
        }
    }

    private void applyTabStops() {
        if (context.styleData != null && context.styleData.groupChild != null) {
            int i = context.styleData.groupChild.count.intValue();
            for (int j = 0; j < i; j++) {
                MarkupElement185 entry = (MarkupElement185) context.styleData.groupChild.items.get(j);
                // Each entry is added under its own index together with its text; null entries are
                // skipped.
                if (entry != null)
                    context.cache.formats[(int) entry.index] = entry.text;
            }

        }
    }

    @Override
    public void onStart(SaxContentHandler xmlelementbuilder) {
        int elementType = xmlelementbuilder.getAncestor(0).offset;
        Log2.log(2, "ParseStyles: Unknown Element\n");
    }

    /**
     * Assigned in the constructor before parsing starts, because the close handler writes into it
     * while parse runs.
     */
    private WorkbookContext context;
}
