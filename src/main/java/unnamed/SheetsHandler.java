/*
 * Parses a workbook's relationships part inside the constructor and listens only for the end of
 * two elements, ids 28/476 and 28/2065. The 476 element provides the Relations stored in
 * sheetMaster. The 2065 element carries the defined names and the sheet list, and each sheet with
 * a non-empty relationship id is resolved to its part and parsed by a new SheetParser. Because
 * sheetMaster is read while 2065 is handled, element 476 must end first for the sheet parsers to
 * receive it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SheetsHandler implements FileProcessor {

    List sheets = new ArrayList();

    private Relations sheetMaster;
    private WorkbookContext workbook;
    private PackagePart relations;

    public SheetsHandler() {
    }

    public SheetsHandler(WorkbookContext workbook, PackagePart relations) throws ParseException2 {
        this.workbook = workbook;
        this.relations = relations;
        SaxContentHandler parser = new SaxContentHandler(workbook.sink);
        parser.addEndListener(this, 28, 2065);
        parser.addEndListener(this, 28, 476);
        parser.parse(relations);
    }

    @Override
    public void onStart(SaxContentHandler consumer) {
        // Only end listeners are registered, so a start event is just logged.
        ElementSlot slot = consumer.getAncestor(0);
        int uri = slot.offset;
        DebugLog2.logMessage(2, "MainListener: Unknown Start Element\n");
    }

    @Override
    public void onEnd(SaxContentHandler consumer) throws ParseException2 {
        ElementSlot slot = consumer.getAncestor(0);
        int i;
        switch (slot.offset) {
            // 0x01dc equals 476 and 0x0811 equals 2065, the ids registered in the constructor.
            case 0x01dc:
                sheetMaster = (Relations) slot.element;
                break;

            case 0x0811:
                SheetElement2 workbook1 = (SheetElement2) slot.element;
                if (workbook1.cols != null && workbook1.cols.records != null) {
                    // The workbook takes this list itself, so it replaces any defined names set
                    // before.
                    workbook.definedNames = (ArrayList) workbook1.cols.records;
                }
                if (workbook1.headerFooter != null && workbook1.headerFooter.items != null) {
                    ArrayList workbook_proto = (ArrayList) workbook1.headerFooter.items;
                    // The index i keeps counting over entries with an empty relationship id, so
                    // the index given to SheetParser is the entry's position in the list, not a
                    // count of parsed sheets.
                    for (i = 0; i < workbook_proto.size(); i++) {
                        WorkbookSheet2 ws = (WorkbookSheet2) workbook_proto.get(i);
                        PackagePart sheetPart;
                        DebugLog2.logMessage(2, "$$Sheet\n");
                        int id = (int) ws.sheetId;
                        DebugLog2.log(2, "$$Sheet ID=%d relId=" + ws.id + "\n", id);
                        if (!(ws.id).equals("")) {
                            DebugLog2.addIndent(2, 4);
                            IdentifiedItem sid = new IdentifiedItem(ws.id);
                            sheetPart = relations.getRelatedPart(sid);
                            // Set just before each SheetParser is built, so it holds the current
                            // sheet's name while that sheet is parsed.
                            workbook.pendingName = ws.name;
                            new SheetParser(workbook, sheetPart, sheetMaster, i);
                            DebugLog2.addIndent(2, -4);
                        }
                    }
                }
                DebugLog2.addIndent(2, -4);
                break;

            default:
                DebugLog2.logMessage(2, "MainListener: Unknown End Element\n");
                break;
        }
    }
}
