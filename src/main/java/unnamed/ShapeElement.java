package unnamed;

public class ShapeElement extends ParsedElement {
    public ColorSpaceElement colorSpace;

    public ChildList imageBox;

    public FontTableElement fontTable;

    public BrushElement brush;

    public PaletteEntryElement paletteEntry;

    public PenElement pen;

    public Theme styleSheet;

    public ShapeElement(int uri, int tag) {
        super(uri, tag);
    }

    @Override
    public void addChild(int uri, int tag, ParsedNode child) {
        // Dispatch depends on both uri and tag: tag 824 here is uri 1, not the uri 24 tag 824 used
        // elsewhere. Unmatched children go to the superclass, and a child of another type throws
        // ClassCastException.
        if (uri == 1) {
            switch (tag) {
            case 824:
                setImageBox((ChildList) child);
                return;
            case 969:
                setFontTable((FontTableElement) child);
                return;
            case 1403:
                setPaletteEntry((PaletteEntryElement) child);
                return;
            case 1504:
                setStyleSheet((Theme) child);
                return;
            case 1574:
                setBrush((BrushElement) child);
                return;
            case 1575:
                setPen((PenElement) child);
                return;
            case 669:
                setColorSpace((ColorSpaceElement) child);
                return;
            }
        }
        super.addChild(uri, tag, child);
    }

    public void setImageBox(ChildList ImageBox) {
        this.imageBox = ImageBox;
    }

    public void setFontTable(FontTableElement fontTable) {
        this.fontTable = fontTable;
    }

    public void setBrush(BrushElement brush) {
        this.brush = brush;
    }

    public void setPaletteEntry(final PaletteEntryElement paletteEntry) {
        this.paletteEntry = paletteEntry;
    }

    public void setStyleSheet(final Theme styleSheet) {
        this.styleSheet = styleSheet;
    }

    public void setPen(PenElement pen) {
        this.pen = pen;
    }

    public void setColorSpace(ColorSpaceElement colorSpace) {
        this.colorSpace = colorSpace;
    }
}
