/*
 * Pairs a numeric value with an integer unit code; both are fixed when the object is built.
 */
package unnamed;

class Measurement {
    final double value;
    final int unitCode;

    Measurement(double v, int u) {
        value = v;
        unitCode = u;
    }
}
