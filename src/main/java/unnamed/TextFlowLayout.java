/*
 * The text frame of a drawn shape while its text flows (the context of the shape's LayoutHandler):
 * the flow objects and tables placed in it, its origin on the page and size in twips, the insets
 * of the text in EMUs (635 to a twip), its columns, whether the text runs vertically (layoutMode
 * 1), and the column the text has reached. ViewPositionAdapter reads the frame's geometry here.
 */
package unnamed;

import java.util.Vector;

class TextFlowLayout {
    Vector items = new Vector();
    Vector rowStack;
    Point origin = new Point(0, 0);
    double width;
    double height;
    int layoutMode;
    int leftMargin = 91440;
    int topMargin = 45720;
    int rightMargin = 91440;
    int bottomMargin = 45720;
    /** columnCount: the number of columns of the frame (0 or 1 for one). */
    LayoutSettings settings = new LayoutSettings();
    /** Gap between columns, in twips. */
    double columnGap;
    boolean locked;
    boolean hidden;
    /** The column that the text has reached, counted from 0. */
    int counter;
    String groupId;
    private double columnWidth;

    double getWidth() {
        return width;
    }

    /** The right edge of the frame, relative to its origin. */
    double getRightEdge() {
        return width;
    }

    /** The bottom edge of the frame, relative to its origin. */
    double getTopEdge() {
        return height;
    }

    /** The bottom edge of a column; columns run the full height of the frame. */
    double getAdjustedTop() {
        return height;
    }

    /** Recomputes the column width from the frame's width, insets, column count and gap. */
    void refreshLayout() {
        int columns = Math.max(1, settings.columnCount);
        double inner = width - (leftMargin + rightMargin) / 635.0;
        columnWidth = (inner - (columns - 1) * columnGap) / columns;
    }

    boolean hasLeadingSpace() {
        return settings.columnCount > 1 && counter > 0;
    }

    /** Distance from the frame's left inset to the column the text has reached. */
    double getLeadingSpace() {
        refreshLayout();
        return counter * (columnWidth + columnGap);
    }

    /** The right edge of the current column, relative to its start. */
    double getLeadingEdge() {
        refreshLayout();
        return (leftMargin + rightMargin) / 635.0 + columnWidth;
    }
}
