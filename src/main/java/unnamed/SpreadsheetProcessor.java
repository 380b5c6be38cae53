/*
 * Converts sheets of a workbook read through a compound-file store. The constructor loads the
 * workbook once to learn how many sheets are selected. It then either converts only the active
 * sheet, or walks the sheets in order and reloads the workbook before each one.
 */
package unnamed;

public class SpreadsheetProcessor {
    XlsSheetConverter workbook = null;

    public SpreadsheetProcessor(CompoundFileReader store, BinaryReader2 recordSource, Object source, int flags) throws ParseException2 {
    	workbook = new XlsSheetConverter(store, recordSource, source, flags);
        workbook.readSheetRecords(0);

        int sheetCount = workbook.selectedSheetCount;
        int totalSheets = workbook.sheetNames.size();

        // A selected count of zero also takes this branch. Sheet 0 is then tried: if it fails the
        // loop stops, and if it succeeds the count drops to -1 and every sheet is visited.
        if (sheetCount != 1) {
            // Each sheet is converted with a freshly loaded workbook until all selected sheets are done
            for(int i = 0; i < totalSheets; ++i) {
            	workbook = new XlsSheetConverter(store, recordSource, source, flags);
                workbook.readSheetRecords(0);
                workbook.setCurrentTab(i);

                TextCursor sheetInfo = (TextCursor)workbook.sheetNames.get(i);
                if (workbook.convertSheet(sheetInfo.offset)) {
                    // Only conversions that return true lower the count, so if fewer sheets
                    // succeed than were selected, every sheet is tried.
                    sheetCount -= 1;
                }

                if (sheetCount == 0) {
                    break;
                }
            }
        } else {
            TextCursor sheetInfo = (TextCursor)workbook.sheetNames.get(workbook.activeSheetIndex);
            workbook.setCurrentTab(workbook.activeSheetIndex);
            // Records are read again after the tab is switched to the active sheet, and the result
            // of convertSheet is not checked.
            workbook.readSheetRecords(0);
            workbook.convertSheet(sheetInfo.offset);
        }

    }
}
