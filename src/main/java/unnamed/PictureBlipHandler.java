/*
 * Shape host callbacks that draw pictures and report finished shapes through a shared
 * DocumentContext. drawBlip looks up a record number in the container's blip offset table and
 * loads that record into the run style's rectangle. readClientTextbox sets the parent id that
 * drawText later passes to the shape listener. The anchor, client data and host control callbacks
 * do nothing, and the default bounds span the whole page.
 */
package unnamed;

public class PictureBlipHandler extends ShapeHost
{
    private DocumentContext shapeContainer;
    
    PictureBlipHandler(final DocumentContext ctr) {
        this.shapeContainer = ctr;
    }
    
    @Override
    boolean drawBlip(final BinaryReader2 binaryReader2, final TextRunState ctx) throws ParseException2 {
        boolean success = false;
        // Id 0, negative ids and any id at or past the table length are rejected, so a table of
        // four offsets loads only ids 1 to 3; a rejected id is logged and returns false.
        if (ctx.ownerId < 1 || ctx.ownerId >= this.shapeContainer.drawingParser.blipOffsets.length) {
            DebugLog2.log(1, "Skipping bad blip number: %d\n", ctx.ownerId);
        }
        else {
            final int blipRecordNum = this.shapeContainer.drawingParser.blipOffsets[ctx.ownerId];
            success = this.shapeContainer.drawingParser.loadBlip(binaryReader2, blipRecordNum, ctx.style.getLeft(0), ctx.style.getTop(0), ctx.style.getRight(0), ctx.style.getBottom(0), ctx, this.shapeContainer.packageContainer, false);
        }
        return success;
    }
    
    @Override
    void drawText(final TextRunState ctx) throws ParseException2 {
        if (this.shapeContainer.shapeListener != null) {
            this.shapeContainer.shapeListener.onShapeDone(ctx.parentId);
        }
    }
    
    @Override
    void readClientAnchor(final BinaryReader2 binaryReader2, final int initValue, final int flags, final TextRunState ctx) {
    }
    
    // The one-based parent number is stored two bytes after the given offset.
    @Override
    void readClientTextbox(final BinaryReader2 binaryReader2, final int initValue, final int flags, final TextRunState ctx) {
        binaryReader2.readShort(initValue);
        // Subtracting one gives a zero-based id, so a stored 5 sets parentId to 4.
        ctx.parentId = binaryReader2.readShort(initValue + 2) - 1;
    }
    
    @Override
    void readClientData(final BinaryReader2 binaryReader2, final int initValue, final int flags, final TextRunState ctx) {
    }
    
    @Override
    BoundsRect getDefaultBounds() {
        final BoundsRect image = new BoundsRect();
        image.top = 0;
        image.left = 0;
        image.right = this.shapeContainer.pageWidth;
        image.bottom = this.shapeContainer.pageHeight;
        return image;
    }
    
    @Override
    void handleHostControl() {
    }
}
