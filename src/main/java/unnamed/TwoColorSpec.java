/*
 * Abstract brush spec holding a visibility flag and two ColoredLine entries. The start and end
 * colours are aliases for the first and second colours. writeTo and readFrom handle the same
 * fields in the same order, the flag first and then the first and second lines, so any change to
 * one must be mirrored in the other.
 */
package unnamed;

import java.io.IOException;

public abstract class TwoColorSpec extends BrushSpec {
    
    private boolean visible;
    
    private final ColoredLine firstColor = new ColoredLine();
    private final ColoredLine secondColor = new ColoredLine();
    
    public TwoColorSpec(byte brushType) {
        super(brushType);
    }
    
    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Only the colours change here; each line keeps its current width.
     */
    public final void setColors(int first, int second) {
        firstColor.setColor(first);
        secondColor.setColor(second);
    }

    public final int getFirstColor() {
        return firstColor.getColor();
    }

    public final int getSecondColor() {
        return secondColor.getColor();
    }

    public final int getStartColor() {
        return getFirstColor();
    }

    public final int getEndColor() {
        return getSecondColor();
    }

    public final float getFirstWidth() {
        return firstColor.getWidth();
    }

    public final float getSecondWidth() {
        return secondColor.getWidth();
    }
 
    
    // persistance.

    @Override
    public void writeTo(DataWriter output) throws IOException {
        // The field order here is the stream format that readFrom expects back.
        output.writeBoolean(visible);
        firstColor.write(output);
        secondColor.write(output);
    }

    @Override
    public void readFrom(DataReader input) throws IOException {
        visible = input.readBoolean();
        firstColor.read(input);
        secondColor.read(input);
    }

    public final boolean isVisible() {
        return visible;
    }

}
