/*
 * Plain state tied to one ChartConverter; it starts not ready, with -1 as both the last value and
 * the position.
 */
package unnamed;

class StreamCursor
{
    final ChartConverter source;
    double lastValue;
    boolean ready;
    int position;

    StreamCursor(ChartConverter converter)
    {
        this.source = converter;
        this.lastValue = -1;
        this.ready = false;
        this.position = -1;
        return;
    }

}
