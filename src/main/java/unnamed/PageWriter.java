package unnamed;

import java.io.IOException;

/**
 * Page operations interface.
 */
public interface PageWriter extends DrawingTarget {

    /**
     * Ends the current page.
     *
     * @throws IOException if a rendering error occurs.
     */
    void end() throws IOException;

    /**
     * Gets the logical height of the drawing area in this page.
     *
     * @return the height
     */
    float getHeight();

    /**
     * Converts a value into physical units for this page.
     *
     * @param n value to convert
     * @return the value in physical units.
     */
    int getHeight(int n);

    /**
     * Gets the logical width of the drawing area in this page.
     *
     * @return the width
     */
    float getWidth();

    /**
     * Converts a value into physical units for this page.
     *
     * @param n value to convert
     * @return the value in physical units.
     */
    int getWidth(int n);

    /**
     * Tests if the page is displayed to the user.
     *
     * @return true if the page is visible
     */
    boolean isVisible();

    /**
     * Gets the left x margin for this page.
     *
     * @return x position of the left margin
     */
    float getLeftMargin();

    /**
     * Gets the top y margin for this page.
     *
     * @return y position of the top margin
     */
    float getTopMargin();

    /**
     * Gets the right x margin for this page.
     *
     * @return x position of the right margin
     */
    float getRightMargin();

    /**
     * Begins the current page.
     *
     * @throws IOException if a rendering error occurs.
     */
    void start() throws IOException;

    /**
     * Gets the bottom y margin for this page.
     *
     * @return y position of the bottom margin
     */
    float getBottomMargin();
}
