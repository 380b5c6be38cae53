/*
 * For each axis, adds one line shape per tick, from 0 through count inclusive, to the converter's
 * drawing list. The lines are horizontal and step up from the plot's bottom edge. When
 * options.type is 2 or 101 they are vertical instead and step right from the plot's left edge. A
 * line's style comes from the axis style, if the axis has one.
 */
package unnamed;

public class PageGridBuilder {

    public void layoutGridLines(ChartConverter cc) {
        for (int i = 0;i < cc.axisCount; i++) {
            DrawingShape e = new DrawingShape();
            e.type = 20;
            e.setLeft(cc.plotArea.bounds.left);
            e.setRight(cc.plotArea.bounds.right);
            e.setTop(cc.plotArea.bounds.top);
            e.setBottom(cc.plotArea.bounds.bottom);
            for (int t = 0;t <= cc.axes[i].count; t++) {
                DrawingShape line = new DrawingShape();
                line.type = 20;
                if (cc.axes[i].style != null) {
                    line.lineStyle.startArrow = cc.toBorderWeight(cc.axes[i].style.weight);
                    line.lineStyle.lineWidth = cc.resolveLineWidth(cc.axes[i].style.weight,cc.axes[i].style);
                }
                if ((cc.options.type != 2)&&(cc.options.type != 101)) {
                    line.setLeft(cc.plotArea.bounds.left);
                    line.setRight(cc.plotArea.bounds.right);
                    // The value returned by setBottom is passed to setTop. The offset is
                    // floor(scaleX * t * spareScaleB); for example, bottom 400, scaleX 10, t 3 and
                    // spareScaleB 2 give 400 - 60 = 340.
                    line.setTop(line.setBottom(cc.plotArea.bounds.bottom-(int)Math.floor((cc.axes[i].scaleX * t) * cc.spareScaleB)));
                } else {
                    // Mirrors the horizontal case along x, using spareScaleA. For example, left
                    // 50, scaleX 10, t 3 and spareScaleA 2 give 50 + 60 = 110.
                    line.setLeft(line.setRight(cc.plotArea.bounds.left+(int)Math.floor(cc.axes[i].scaleX * t * cc.spareScaleA)));
                    line.setTop(cc.plotArea.bounds.top);
                    line.setBottom(cc.plotArea.bounds.bottom);
                }

                // A line is kept only for a visible axis whose line top is not above the plot top
                // and whose right edge does not pass the plot's right edge. Ticks that fall
                // outside are dropped.
                if (line.getTop(0) >= cc.plotArea.bounds.top && line.getRight(0) <= cc.plotArea.bounds.right && (cc.axes[i].visible&&line.getTop(0) >= cc.plotArea.bounds.top && line.getRight(0) <= cc.plotArea.bounds.right)) {
                    cc.addDrawElement(line);
                }
            }

        }

    }
}
