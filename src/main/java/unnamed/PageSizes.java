/*
 * The paper sizes a page can be printed on, in points. findClosest gives the one nearest to a
 * page's size, turned to the page's orientation.
 */
package unnamed;

public class PageSizes {
    private static final PageSize2[] SIZES = {
        new PageSize2("Letter", 612, 792),
        new PageSize2("Legal", 612, 1008),
        new PageSize2("Tabloid", 792, 1224),
        new PageSize2("Executive", 522, 756),
        new PageSize2("A3", 842, 1191),
        new PageSize2("A4", 595, 842),
        new PageSize2("A5", 420, 595),
        new PageSize2("B4", 729, 1032),
        new PageSize2("B5", 516, 729),
    };

    public PageSize2 findClosest(int width, int height) {
        boolean landscape = width > height;
        int w = landscape ? height : width;
        int h = landscape ? width : height;
        PageSize2 best = SIZES[0];
        int bestDiff = Integer.MAX_VALUE;
        for (int i = 0; i < SIZES.length; i++) {
            int diff = Math.abs(SIZES[i].getWidth() - w) + Math.abs(SIZES[i].getHeight() - h);
            if (diff < bestDiff) {
                bestDiff = diff;
                best = SIZES[i];
            }
        }
        return landscape ? new PageSize2(best.getName(), best.getHeight(), best.getWidth()) : best;
    }
}
