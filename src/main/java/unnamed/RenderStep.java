/*
 * Base for steps driven tile by tile over blips. Subclasses must supply target creation,
 * preparation, tile acceptance, the begin, draw and end tile calls, and blip processing. Every
 * other hook by default does nothing, reports false, returns -1 or null, or maps an index to
 * itself.
 */
package unnamed;

public abstract class RenderStep {
    abstract Borders createTarget();

    abstract void prepare() throws ParseException;

    boolean isEnabled() {
        return false;
    }

    /**
     * Returns a new Shape on each call, while getStateAt returns null by default.
     */
    Shape createState() {
        return new Shape();
    }

    boolean isFinished() {
        return false;
    }

    void setStateAt(int index, Shape state) {
    }

    abstract void beginTile(BinaryReader2 tileIndex, int i, int i2, TextRunState blipRef) throws ParseException;

    void applyState(Shape state) {
    }

    abstract boolean acceptTile(BinaryReader2 tileIndex, TextRunState blipRef) throws ParseException;

    boolean isPaused() {
        return false;
    }

    abstract void processBlip(TextRunState blipRef) throws ParseException;

    void attach(ReplayBuffer diagramContext) throws ParseException {
    }

    abstract void drawTile(BinaryReader2 tileIndex, int i, int i2, TextRunState blipRef);

    void restoreState(Shape state) {
    }

    boolean isReady() {
        return false;
    }

    void releaseBlip(TextRunState blip) {
    }

    abstract void endTile(BinaryReader2 tileIndex, int i, int i2, TextRunState blipRef) throws ParseException;

    void complete() throws ParseException {
    }

    public void updateBlip(TextRunState blip) {
    }

    public void setTextRun(TextStyle2 textRun) {
    }

    int getIndex() {
        return -1;
    }

    int mapIndex(int idx) {
        return idx;
    }

    public int mapIndexPublic(int idx) {
        return idx;
    }

    Shape getStateAt(int index) {
        return null;
    }
}
