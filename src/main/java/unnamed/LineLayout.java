/*
 * Places lines beside a frame inside a bounded area. flags pack an alignment and a maximum line
 * count. The end point moves as lines are broken, and lineCount counts the breaks. setFrame must
 * be called before computeOrigin, and onLineBreak must run after each line so that canFitLine and
 * adjustWidth see the current count.
 */
package unnamed;

import java.util.Vector;

public class LineLayout {

    public Point origin = null;

    private Point end = null;
    private TextRun2 frame = null;

    private int lineCount = 0;
    private int offset = 0;

    /** The paragraph that opened the drop cap: its distance from the text and the drop cap's height. */
    CellAlignment spacing = null;
    public int flags;

    
    public LineLayout(int a_flags, Point a_origin, CellAlignment a_spacing) {

        flags = a_flags;

        origin = Point.copy(a_origin);
        end = Point.copy(origin);
        spacing = a_spacing;
    }

    
    public Point computeOrigin(DocumentContext a_context) {
        Point curPoint = new Point(0,0);

        // x sits past the frame's right edge plus the numberingLevel gap, and y is one lineHeight
        // above the frame position.
        curPoint.x = frame.position.x + frame.getWidth() + spacing.numberingLevel;
        curPoint.y = frame.position.y - frame.lineHeight;

        return curPoint;
    }

    
    public double adjustedX(double a_x) {
        // The x position is shifted past the frame only while lines still fit and a frame is set.
        // Otherwise the caller's value passes through unchanged.
        if (canFitLine() && frame != null) {
            return origin.x + frame.getWidth() + spacing.numberingLevel;
        }
        return a_x;
    }

    
    public void onLineBreak(DocumentContext a_context) {

        Vector anchors = a_context.currentFlowList();

        int nAnchors = anchors != null ? anchors.size() : 0;

        TextRun2 anchorLast = null;
        if (anchors != null && nAnchors > 0) {
            anchorLast = (TextRun2) anchors.lastElement();
        }

        // With no anchors, end stays where it was, but the line is still counted.
        if (anchorLast != null) {
            end.y = anchorLast.position.y;
        }

        ++lineCount;
    }

    
    public double trimWidth(double a_fullLineWidth, String a_sLine, TextStyle2 a_runStyle)
        throws ParseException2 {

        double dwLineWidth = 0;
        switch (getAlign()) {
            case 2:
                dwLineWidth = a_fullLineWidth;

                // trim the width
                dwLineWidth -= (spacing.numberingLevel + a_runStyle.measureText(a_sLine, true));
                if (dwLineWidth < 0) {
                    dwLineWidth = 0;
                }

                // This has a side effect: origin.x also becomes the trimmed width.
                origin.x = dwLineWidth;
                break;

            default:
            case 0:
            case 1:
                dwLineWidth = a_fullLineWidth;
                break;
        }

        return dwLineWidth;
    }

    
    public int getLineCount() {
        return lineCount;
    }

    
    public void setFrame(TextRun2 a_frame) {
        frame = a_frame;
    }

    
    public float adjustWidth(float a_width, float a_compensation) {
        float width = a_width;
        // Only the first line, while lineCount is 0, loses the compensation.
        if (lineCount == 0) {
            width -= a_compensation;
        }

        return width;
    }

    
    public short getAlign() {
        // The low three bits hold the alignment and bits 3 to 7 hold the maximum line count. For
        // flags 26, the alignment is 2 and the maximum is 3 lines.
        return (short) (flags & 0x0007);
    }

    public short getMaxLines() {
        return (short) (flags >> 3 & 0x001f);
    }

    
    public boolean canFitLine() {
        // Both the height bound and the line limit must hold. A maximum of 0 lines never fits.
        boolean yOk = end.y < (origin.y + spacing.frameHeight);
        short maxLines = getMaxLines();

        return  yOk && (lineCount < maxLines);
    }
}
