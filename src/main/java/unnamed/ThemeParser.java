/*
 * Parses a theme part as soon as the parser is constructed and stores the content of element 1924
 * in the workbook's book field, replacing whatever that field held; other elements are only
 * logged.
 */
package unnamed;

public class ThemeParser implements FileProcessor {
    // Name of the theme override that ThemeColorLookup matches against; nothing sets it yet.
    static String themeName;
    private WorkbookContext source;

    ThemeParser(WorkbookContext source, PackagePart loader) throws ParseException2 {
        this.source = source;

        SaxContentHandler builder = new SaxContentHandler(source.sink);
        // Only the end of element 1924 in namespace 0 is routed to this listener.
        builder.addEndListener(this, 0, 1924);
        builder.parse(loader);
    }

    @Override
    public void onStart(SaxContentHandler handler) {
        int parentElementType = handler.getAncestor(0).offset;
        Log2.log(2, "ParseTheme: Unknown Element\n");
    }

    @Override
    public void onEnd(SaxContentHandler handler) {
        ElementSlot data = handler.getAncestor(0);

        switch(data.offset) {
            case 1924: this.source.book = (ShapeNodeHandler)data.element;
                       break;
            default: Log2.log(2, "ParseTheme: Unknown Element\n");
        }
    }
}
