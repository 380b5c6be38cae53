/*
 * Groups the per-document tables, each built at construction from the same document object, so
 * they all refer to one document.
 */
package unnamed;

class DocumentTables {
    final PrinterMibTable2 document;
    public final StringTable2 stringTable;
    public final CountedRef colorTable;
    /**
     * pageTable is the only field that is not final, so it alone can be replaced after
     * construction.
     */
    public PageTable pageTable;
    public final RetryCounter layoutTable;
    public final CountedRef fontTable;
    public final CountedRef themeTable;
    public final CountedRef styleTable;
    public final CountedRef numberingTable;

    DocumentTables(PrinterMibTable2 document) {
        this.document = document;
		
        stringTable = new StringTable2(document);
		
        pageTable = new PageTable(document);
		
        colorTable = new CountedRef(document);
        layoutTable = new RetryCounter(document);
        fontTable = new CountedRef(document);
        themeTable = new CountedRef(document);
        styleTable = new CountedRef(document);
        numberingTable = new CountedRef(document);
    }
}
