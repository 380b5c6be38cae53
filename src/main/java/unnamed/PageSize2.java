/*
 * One paper size, in points, as the PostScript painter asks the printer for it.
 */
package unnamed;

public class PageSize2 {
    private final String name;
    private final int width;
    private final int height;

    public PageSize2(String name, int width, int height) {
        this.name = name;
        this.width = width;
        this.height = height;
    }

    public String getName() {
        return name;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
