package unnamed;

/**
 * Fill visitor for blip (picture) fills.
 */
public class BlipFillVisitor extends ShapeHost {
    /**
     * Supplies the page size, the blip store, the render target and the optional listener used by
     * this visitor.
     */
    private DocumentContext owner;

    BlipFillVisitor(DocumentContext owner) {
        this.owner = owner;
    }

    /**
     * Returns bounds spanning the renderer's page size.
     */
    @Override
    BoundsRect getDefaultBounds() {
        // Covers the whole page, from (0, 0) to the page width and height.
        BoundsRect requiredSize = new BoundsRect();
        requiredSize.top = 0;
        requiredSize.left = 0;
        requiredSize.right = owner.pageWidth;
        requiredSize.bottom = owner.pageHeight;
        return requiredSize;
    }

    @Override
    void handleHostControl() {
        // Nothing to prepare for a blip fill.
    }

    /**
     * Reads the blip id of the record at the given offset.
     */
    @Override
    void readClientTextbox(BinaryReader2 data, int offset, int end, TextRunState blid) {
        // The first value is read and discarded
        data.readInt(offset);
        // The stored id is one less than the value read
        blid.parentId = data.readInt(offset + 2) - 1;
    }

    /**
     * Renders the referenced blip into the owner's target.
     *
     * @return whether the blip was rendered
     */
    @Override
    boolean drawBlip(BinaryReader2 data, TextRunState blid) throws ParseException2 {
        boolean native_ = false;
        int blipnum = blid.ownerId;
        // Blip numbers below 1 or past the stored records are logged and skipped, so the method
        // returns false. Other numbers index streamIndices directly.
        if (blipnum < 1 || blipnum >= owner.drawingParser.blipOffsets.length) {
            Log2.log(1, "Skipping bad blip number: %d\n", blipnum);
        } else {
            int idx = owner.drawingParser.blipOffsets[blipnum];
            native_ = owner.drawingParser.loadBlip(data, idx, blid.style.getLeft(0), blid.style.getTop(0),
                    blid.style.getRight(0), blid.style.getBottom(0), blid, owner.packageContainer, false);
        }
        return native_;
    }

    @Override
    void readClientAnchor(BinaryReader2 tbs, int offset, int spid, TextRunState blid) {
        // Not appropriate for a blip fill.
    }

    /**
     * Passes the blip id to the owner's listener, if there is one.
     */
    @Override
    void drawText(TextRunState blid) throws ParseException2 {
        // Without a listener the blip id is dropped.
        if (owner.shapeListener != null)
            owner.shapeListener.onShapeDone(blid.parentId);
    }

    @Override
    void readClientData(BinaryReader2 tbs, int offset, int spid, TextRunState blid) {
        // Not appropriate for a blip fill.
    }
}
