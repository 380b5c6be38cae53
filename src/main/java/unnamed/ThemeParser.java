/*
 * Parses a theme part as soon as the parser is constructed and stores the content of element 1924
 * in the workbook's book field, replacing whatever that field held; other elements are only
 * logged. For a presentation it stores the theme as the presentation's styles part, takes the
 * theme's major and minor Latin fonts as the default fonts, and stores a slide's theme override
 * (element 1928) as its theme part.
 */
package unnamed;

public class ThemeParser implements FileProcessor {
    // Name of the theme override that ThemeColorLookup matches against; nothing sets it yet.
    static String themeName;
    static String defaultMajorFont;
    static String defaultMinorFont;
    private WorkbookContext source;
    private PresentationOpener presentation;

    ThemeParser(WorkbookContext source, PackagePart loader) throws ParseException2 {
        this.source = source;

        SaxContentHandler builder = new SaxContentHandler(source.sink);
        // Only the end of element 1924 in namespace 0 is routed to this listener.
        builder.addEndListener(this, 0, 1924);
        builder.parse(loader);
    }

    ThemeParser(PresentationOpener presentation, PackagePart theme, PackagePart themeOverride) throws ParseException2 {
        this.presentation = presentation;
        presentation.themePart = null;

        SaxContentHandler builder = new SaxContentHandler(presentation.listener);
        builder.addEndListener(this, 0, 1924);
        builder.parse(theme);
        if (themeOverride != null) {
            builder = new SaxContentHandler(presentation.listener);
            builder.addEndListener(this, 0, 1928);
            builder.parse(themeOverride);
        }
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
            case 1924: if (this.source != null) {
                           this.source.book = (ShapeNodeHandler)data.element;
                           break;
                       }
                       this.presentation.stylesPart = (ShapeNodeHandler)data.element;
                       defaultMajorFont = ThemeColorLookup.resolveFontName(ThemeFont.MAJOR_ASCII, null, this.presentation.stylesPart);
                       defaultMinorFont = ThemeColorLookup.resolveFontName(ThemeFont.MINOR_ASCII, null, this.presentation.stylesPart);
                       break;
            case 1928: this.presentation.themePart = (TableStyleSet)data.element;
                       break;
            default: Log2.log(2, "ParseTheme: Unknown Element\n");
        }
    }
}
