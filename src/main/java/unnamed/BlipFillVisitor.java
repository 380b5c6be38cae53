package unnamed;

/**
 * Fill visitor for blip (picture) fills.
 */
public class BlipFillVisitor extends FillVisitor {
    /**
     * Supplies the page size, the blip store, the render target and the optional listener used by
     * this visitor.
     */
    private ShapeContext owner;

    BlipFillVisitor(ShapeContext owner) {
        this.owner = owner;
    }

    /**
     * Returns bounds spanning the renderer's page size.
     */
    @Override
    Bounds getBounds() {
        // Covers the whole page, from (0, 0) to the page width and height.
        Bounds requiredSize = new Bounds();
        requiredSize.top = 0;
        requiredSize.left = 0;
        requiredSize.right = owner.renderer.pageSize.width;
        requiredSize.bottom = owner.renderer.pageSize.height;
        return requiredSize;
    }

    @Override
    void initialize() {
        // Nothing to prepare for a blip fill.
    }

    /**
     * Reads the blip id of the record at the given offset.
     */
    @Override
    void readBlipHeader(ByteReader data, int offset, int end, BlipInfo blid) {
        // The first value is read and discarded
        data.readInt(offset);
        // The stored id is one less than the value read
        blid.blipId = data.readInt(offset + 2) - 1;
    }

    /**
     * Renders the referenced blip into the owner's target.
     *
     * @return whether the blip was rendered
     */
    @Override
    boolean processBlip(ByteReader data, BlipInfo blid) throws ParseException {
        boolean native_ = false;
        int blipnum = blid.blipNumber;
        // Blip numbers below 1 are logged and skipped, so the method returns false. Numbers from 1
        // upward index streamIndices directly.
        if (blipnum < 1) {
            Log2.log(1, "Skipping bad blip number: %d\n", blipnum);
        } else {
            int idx = owner.blipStore.streamIndices[blipnum];
            native_ = owner.blipStore.renderBlip(data, idx, blid.frame.getLeft(0), blid.frame.getTop(0),
                    blid.frame.getRight(0), blid.frame.getBottom(0), blid, owner.target, false);
        }
        return native_;
    }

    @Override
    void readFillRecord(ByteReader tbs, int offset, int spid, BlipInfo blid) {
        // Not appropriate for a blip fill.
    }

    /**
     * Passes the blip id to the owner's listener, if there is one.
     */
    @Override
    void applyBlip(BlipInfo blid) throws ParseException {
        // Without a listener the blip id is dropped.
        if (owner.listener != null)
            owner.listener.useBlip(blid.blipId);
    }

    @Override
    void readShapeRecord(ByteReader tbs, int offset, int spid, BlipInfo blid) {
        // Not appropriate for a blip fill.
    }
}
