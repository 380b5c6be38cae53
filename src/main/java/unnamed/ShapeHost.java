/*
 * What the binary drawing parser (DrawingParser2) asks of the document it reads shapes for: the
 * default bounds, the host records of a shape (client anchor, client data, client text box), how
 * a picture or a text box is drawn, and, for slides, the master pass, the master background and
 * the replay of the master's shapes. The Word, spreadsheet and slide converters each override
 * what their format has; the rest does nothing.
 */
package unnamed;

abstract class ShapeHost {

    /** The box that a shape without an anchor fills: the page or the sheet. */
    abstract BoundsRect getDefaultBounds();

    void initShape(DrawingShape shape) {
    }

    /** Draws the picture of a shape; false when the shape is to be drawn as a plain shape. */
    boolean drawBlip(BinaryReader2 data, TextRunState shape) throws ParseException2 {
        return false;
    }

    /** A host control (shape type 201), such as a chart of a sheet. */
    void handleHostControl() throws ParseException2 {
    }

    /** The text id of a shape's text box, or -1 when its text is not to be drawn. */
    int getTextIndex(int textId) {
        return textId;
    }

    void drawText(TextRunState shape) throws ParseException2 {
    }

    void readClientTextbox(BinaryReader2 data, int start, int limit, TextRunState shape) throws ParseException2 {
    }

    void readClientAnchor(BinaryReader2 data, int start, int limit, TextRunState shape) {
    }

    void readClientData(BinaryReader2 data, int start, int limit, TextRunState shape) throws ParseException2 {
    }

    /** A child anchor was read into the shape: maps it into the host's space. */
    void transformAnchor(TextRunState shape) {
    }

    /** The shape's bounds are final: the host takes it as its current shape. */
    void applyAnchor(TextRunState shape) throws ParseException2 {
    }

    // Slides: the master's shapes and background.

    boolean isMasterPass() {
        return false;
    }

    boolean isReplayingMaster() {
        return false;
    }

    boolean isFollowingMaster() {
        return false;
    }

    boolean isBackgroundRequested() {
        return false;
    }

    DrawingShape findMasterShape(int shapeId) {
        return null;
    }

    void registerMasterShape(int shapeId, DrawingShape shape) {
    }

    void setMasterBackground(DrawingShape shape) {
    }

    DrawingShape getMasterBackground() {
        return null;
    }

    /** The placeholder type that the master replay is drawing, or -1 for none. */
    int getReplayFilter() {
        return -1;
    }

    void recordShape(ReplayBuffer out) throws ParseException2 {
    }

    void replayMasterObjects() throws ParseException2 {
    }

    // Colours of the host's palette or colour scheme.

    public int resolveColor(int color) {
        return color;
    }

    public void resolveFontColor(TextStyle2 font) {
    }
}
