/*
 * The debug trace of a PostScript writer's coordinate changes: the scale and origin that its
 * program has set since the page began, saved by gsave and restored by grestore, each change
 * logged with the state that it gives.
 */
package unnamed;

import java.util.Stack;

public class TransformTrace {
    private double scaleX = 1, scaleY = 1, originX, originY;
    private final Stack saved = new Stack();

    public void scale(double sx, double sy) {
        scaleX *= sx;
        scaleY *= sy;
        log("scale");
    }

    /** The origin moves by the given units of the current scale. */
    public void translate(double x, double y) {
        originX += x * scaleX;
        originY += y * scaleY;
        log("translate");
    }

    public void push() {
        saved.push(new double[] {scaleX, scaleY, originX, originY});
        log("gsave");
    }

    /** A grestore without a gsave keeps the state, as PostScript does. */
    public void pop() {
        if (!saved.isEmpty()) {
            double[] state = (double[]) saved.pop();
            scaleX = state[0];
            scaleY = state[1];
            originX = state[2];
            originY = state[3];
        }
        log("grestore");
    }

    public void reset() {
        scaleX = scaleY = 1;
        originX = originY = 0;
        saved.clear();
        log("page end");
    }

    private void log(String operator) {
        Log2.log(5, "%s: scale %f %f, origin %f %f, %d saved\n", operator, scaleX, scaleY, originX, originY, saved.size());
    }
}
