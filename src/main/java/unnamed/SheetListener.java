/*
 * Parses the workbook part and starts a parse of each sheet it lists. The constructor registers
 * this listener for element ids 2065 and 476 under operation 28 and parses immediately, so all
 * work happens inside the constructor. onEnd keeps the relations from element 476 and, when
 * element 2065 ends, stores its defined-name records in the workbook and reads each sheet by
 * constructing a SheetParser with the workbook, the sheet's part, the relations and the sheet's
 * index.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SheetListener implements FileProcessor {
    private WorkbookContext workbook;
    private Relations relations;
    private PackagePart partLoader;
    List sheets = new ArrayList();

    public SheetListener() {
    }

    public SheetListener(WorkbookContext workbook, PackagePart partLoader) throws ParseException2 {
        this.workbook = workbook;
        this.partLoader = partLoader;

        SaxContentHandler builder = new SaxContentHandler(workbook.sink);
        builder.addListener(this, 28, 2065);
        builder.addListener(this, 28, 476);
        builder.parse(partLoader);
    }

    @Override
    public void onStart(SaxContentHandler builder) {
        int type = builder.getAncestor(0).offset;
        Log2.print(2, "MainListener: Unknown Start Element\n");
    }

    @Override
    public void onEnd(SaxContentHandler builder) throws
            ParseException2 {
        final ElementSlot stack0 = builder.getAncestor(0);

        switch (stack0.offset) {

        case 476:
            // Sheets receive these relations only if this element ends before element 2065;
            // otherwise they get null.
            relations = (Relations) stack0.element;
            break;
        case 2065: {
            final SheetElement2 workbookElement = (SheetElement2) stack0.element;
            if (workbookElement.cols != null && workbookElement.cols.records != null) {
                workbook.definedNames = (ArrayList) workbookElement.cols.records;
            }

            if (workbookElement.headerFooter != null && workbookElement.headerFooter.items != null) {
                final ArrayList instances = (ArrayList) workbookElement.headerFooter.items;
                for (int m = 0; m < instances.size(); m++) {
                    final WorkbookSheet2 se = (WorkbookSheet2) instances.get(m);
                    Log2.print(2, "$$Sheet\n");
                    final int sheetId = (int) se.sheetId;
                    Log2.printf(2, "$$Sheet ID=%d relId=" + se.id + "\n", sheetId);

                    // Entries with an empty id are skipped, but m still counts them, so indices
                    // follow the list; pendingName is set right before SheetParser's constructor
                    // runs, for each sheet in turn.
                    if (!se.id.equals("")) {
                        Log2.indent(2, 4);
                        final IdentifiedItem partName = new IdentifiedItem(se.id);
                        final PackagePart p = this.partLoader.getPart(partName);
                        workbook.pendingName = se.name;
                        // Reading the sheet is done by the constructor.
                        new SheetParser(workbook, p, relations, m);
                        Log2.indent(2, -4);
                    }
                }
            }

            Log2.indent(2, -4);
        }
        break;

        default:
            Log2.print(2, "MainListener: Unknown End Element\n");
        }
    }
}
