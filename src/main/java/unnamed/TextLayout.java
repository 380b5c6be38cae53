/*
 * The part of the page that is in view while a document is drawn: the view's origin on the page
 * and its size. With no origin the whole page is drawn; Shape skips shapes that lie outside it.
 */
package unnamed;

public class TextLayout {
    public Point origin;
    public double viewWidth;
    public double viewHeight;
}
