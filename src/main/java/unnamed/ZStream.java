/*
 * The buffers and counters of one zlib inflation: the input and output arrays with their positions
 * and counts, the running check value, the last error message and the inflater state.
 */
package unnamed;

final class ZStream {
    byte[] nextIn;
    int nextInIndex;
    int availIn;
    long totalIn;
    byte[] nextOut;
    int nextOutIndex;
    int availOut;
    long totalOut;
    String msg;
    long adler;
    InflaterState state;
}
