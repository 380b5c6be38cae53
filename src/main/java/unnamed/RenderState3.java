/*
 * Groups margins, text style flags, alignment, cell source, page layout state and the current
 * layout block for one TableBuilder2. The second constructor derives a state from an existing one.
 */
package unnamed;

/**
 * Per-level rendering state; both constructors start with fresh 32-entry tables of conditional table format offsets and lengths.
 */
class RenderState3 {
    final TableBuilder2 owner;
    int[] condFormatOffsets;
    int[] condFormatLengths;
    int leftMargin;
    int rightMargin;
    int topMargin;
    int bottomMargin;
    boolean boldFlag;
    boolean italicFlag;
    boolean underlineFlag;
    int style;
    CellAlignment textParams;
    CellSource drawState;
    PageLayoutState2 fontState;
    LayoutBlock current;

    RenderState3(TableBuilder2 owner) {
        this.owner = owner;
        this.condFormatOffsets = new int[32];
        this.condFormatLengths = new int[32];
        this.textParams = new CellAlignment();
        this.drawState = new CellSource();
        this.fontState = new PageLayoutState2(owner);
    }

    /**
     * Only textParams is copied from source; the margins, flags, style, current block and both
     * tables start fresh rather than being inherited.
     */
    RenderState3(TableBuilder2 owner, RenderState3 source) {
        this.owner = owner;
        this.condFormatOffsets = new int[32];
        this.condFormatLengths = new int[32];
        this.textParams = new CellAlignment(source.textParams);
        this.textParams = new CellAlignment(source.textParams);
        this.drawState = new CellSource();
        this.fontState = new PageLayoutState2(owner);
    }
}
