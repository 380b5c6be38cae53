/*
 * Size of a pattern paint's tile: the tile's width and height, which the pattern keeps as its
 * origin, rounded up to whole units.
 */
package unnamed;

final class PatternMetrics {

    private PatternMetrics() {
    }

    static Resolution measure(PointArrayRecord pattern) {
        return new Resolution((int) Math.ceil(pattern.getOriginX()), (int) Math.ceil(pattern.getOriginY()));
    }

    static Resolution measure(StyledPointShape pattern) {
        return new Resolution((int) Math.ceil(pattern.getOriginX()), (int) Math.ceil(pattern.getOriginY()));
    }
}
