/*
 * Groups four handlers built on one shared PrinterMarkerTable with four size counters that all
 * start at zero.
 */
package unnamed;

class ComponentHolder
{
    final PrinterMarkerTable context;
    public CounterHolder sessionHandler;
    public ProgressState tableHandler;
    public OwnedValue queryHandler;
    public ValueHolder5 cacheHandler;
    public int columnCount;
    public int rowCount;
    public int cellSize;
    public int tileSize;

    /**
     * Every handler gets the same table reference, so they all work against one context.
     */
    ComponentHolder(final PrinterMarkerTable table) {
        this.columnCount = 0;
        this.rowCount = 0;
        this.cellSize = 0;
        this.tileSize = 0;
        this.context = table;
        this.sessionHandler = new CounterHolder(this.context);
        this.tableHandler = new ProgressState(this.context);
        this.queryHandler = new OwnedValue(this.context);
        this.cacheHandler = new ValueHolder5(this.context);
    }
}
