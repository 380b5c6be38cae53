/*
 * Gathers page and print settings from SAX events into public fields that start out with defaults.
 * onStart passes this object to addDefaultHandler when element id 1662 starts. onEnd then writes
 * each ended element's value into the field tied to its id. Ids not listed leave every field
 * unchanged, so a value missing from the input keeps its default.
 */
package unnamed;

public class PageSettingsElement extends LoggingComponent
{
    public ThemeColorScheme chartSpace;
    public boolean flagA;
    public boolean flagB;
    public boolean flagC;
    public boolean flagD;
    public int copyCount;
    public String name;
    public int pageWidth;
    public boolean flagE;
    public boolean flagF;
    public boolean flagG;
    public int pageHeight;
    public LanguageTag extension;
    public boolean flagH;
    public boolean flagI;
    public LanguageElement leftMargin;
    public LanguageElement rightMargin;
    public int kind;
    
    /**
     * These defaults stand until a matching element ends: one copy, width 720, height 360, every
     * flag false, and no name, margins, scheme or extension.
     */
    public PageSettingsElement(final DocxConverter docxConverter) {
        super(docxConverter);
        this.flagA = false;
        this.flagB = false;
        this.flagC = false;
        this.flagD = false;
        this.copyCount = 1;
        this.name = null;
        this.pageWidth = 720;
        this.flagE = false;
        this.flagF = false;
        this.flagG = false;
        this.pageHeight = 360;
        this.extension = null;
        this.flagH = false;
        this.flagI = false;
        this.leftMargin = null;
        this.rightMargin = null;
        this.kind = 0;
    }
    
    @Override
    public void onStart(final SaxContentHandler saxContentHandler) {
        this.infoLogger.println("Start event received in " + this.getClass().getName());
        final ElementSlot ancestor = saxContentHandler.getAncestor(0);
        switch (ancestor.offset) {
            default: {
                break;
            }
            case 1662: {
                saxContentHandler.addDefaultHandler(this);
                break;
            }
        }
    }
    
    /**
     * Each boolean flag is read from its element's valueAttr through OptionalBoolean.valueOr with
     * true as the default. Id 817 instead sets flagF to true without reading any attribute, and a
     * later element with the same id overwrites an earlier one.
     */
    @Override
    public void onEnd(final SaxContentHandler saxContentHandler) {
        this.infoLogger.println("End event received in " + this.getClass().getName());
        final ElementSlot ancestor = saxContentHandler.getAncestor(0);
        switch (ancestor.offset) {
            case 218: {
                this.flagA = OptionalBoolean.valueOr(((StyleValueElement2)ancestor.element).valueAttr, true);
                break;
            }
            case 281: {
                this.flagB = OptionalBoolean.valueOr(((StyleValueElement2)ancestor.element).valueAttr, true);
                break;
            }
            case 375: {
                this.flagC = OptionalBoolean.valueOr(((StyleValueElement2)ancestor.element).valueAttr, true);
                break;
            }
            case 376: {
                this.flagD = OptionalBoolean.valueOr(((StyleValueElement2)ancestor.element).valueAttr, true);
                break;
            }
            case 468: {
                // The element's word value is turned into an int code by
                // BorderCodes.getCompressionCode before it is stored in kind.
                this.kind = BorderCodes.getCompressionCode(((WordValueElement)ancestor.element).value);
                break;
            }
            case 498: {
                this.chartSpace = (ThemeColorScheme)ancestor.element;
                break;
            }
            case 549: {
                this.copyCount = ((DecimalElement)ancestor.element).decimalValue.intValue();
                break;
            }
            // Width and height (ids 656 and 1015) replace the 720 and 360 defaults with the
            // measure's value cast to int.
            case 656: {
                this.pageWidth = (int)((MeasureElement)ancestor.element).value.getValue();
                break;
            }
            case 657: {
                this.name = ((WmlValueElement)ancestor.element).value;
                break;
            }
            case 710: {
                this.flagE = OptionalBoolean.valueOr(((StyleValueElement2)ancestor.element).valueAttr, true);
                break;
            }
            case 817: {
                this.flagF = true;
                break;
            }
            case 965: {
                this.flagG = OptionalBoolean.valueOr(((StyleValueElement2)ancestor.element).valueAttr, true);
                break;
            }
            case 1015: {
                this.pageHeight = (int)((MeasureElement)ancestor.element).value.getValue();
                break;
            }
            case 1275: {
                // Margins, the colour scheme and the extension store the parsed element objects
                // themselves; id 1275 fills rightMargin and id 1276 fills leftMargin.
                this.rightMargin = (LanguageElement)ancestor.element;
                break;
            }
            case 1276: {
                this.leftMargin = (LanguageElement)ancestor.element;
                break;
            }
            case 1279: {
                this.flagH = OptionalBoolean.valueOr(((StyleValueElement2)ancestor.element).valueAttr, true);
                break;
            }
            case 1798: {
                this.flagI = OptionalBoolean.valueOr(((StyleValueElement2)ancestor.element).valueAttr, true);
                break;
            }
            case 1926: {
                this.extension = (LanguageTag)ancestor.element;
                break;
            }
            default: {
                break;
            }
        }
    }
}
