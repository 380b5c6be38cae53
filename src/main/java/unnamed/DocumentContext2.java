/*
 * Holds conversion state that element handlers share: a suspension depth counter, stacks of table
 * renderers and content converters, and a list of VML shapes kept one per id. process sends one
 * finished element through dispatch, which stores shapes by id and offers every other element to
 * three converters in turn until one accepts it. Each stack and the shape list are created on
 * first use. Each stack is set back to null once it empties, so peek and pop on it return null
 * instead of throwing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class DocumentContext2 {
    private DocxConverter engine;
    /**
     * Node currently inside process; used to refuse a second, nested process call for the same
     * node.
     */
    private ChildElement3 processing;
    private int suspendDepth;
    protected Stack tableStack;
    protected Stack converterStack;
    /**
     * Shapes stored by addOrReplace, with at most one per id; null until the first shape arrives.
     */
    private List namedItems;

    public DocumentContext2(DocxConverter engine) {
        this();
        this.engine = engine;
    }

    private DocumentContext2() {
        this.processing = null;
        this.suspendDepth = 0;
        this.tableStack = null;
        this.converterStack = null;
        this.namedItems = null;
    }

    /**
     * Thread.interrupted also clears the flag, so a cancelled conversion stops here with
     * ParseException2. The converters are tried with short-circuit evaluation, so the first one
     * that returns true ends the chain and the result is true.
     */
    private boolean dispatch(SaxContentHandler handler, ChildElement3 node)
            throws ParseException2 {
        boolean bool = false;

        if (Thread.interrupted()) {
            throw new ParseException2("Interrupted");
        }

        if ((node instanceof VmlShape10)) {
            bool = addOrReplace((VmlShape10) node);
        } else if ((!ElementConverter.convertElement(engine, handler, node)) &&
                (!ContentConverter.convert(engine, handler, node)) &&
                (!TableRenderer.renderNestedTable(engine, handler, node))) {
            bool = false;
        } else {
            bool = true;
        }
        return bool;
    }

    /**
     * Precondition: namedItems is not null. addOrReplace keeps ids unique, so scanning from the
     * end finds the same index a forward scan would.
     */
    private int indexOfId(String id) {
        int i = this.namedItems.size();
        while (--i >= 0) {
            if (((VmlShape10) this.namedItems.get(i)).id.equals(id))
                return i;
        }
        return -1;
    }

    /**
     * Raises the depth for a group's shapes; resume lowers it once the group ends.
     */
    public void suspend() {
        this.suspendDepth += 1;
    }

    /**
     * Not clamped: an unmatched call drives the depth below zero, and isSuspended then stays false
     * until enough suspend calls bring it above zero again.
     */
    public void resume() {
        this.suspendDepth -= 1;
    }

    public boolean isSuspended() {
        return this.suspendDepth > 0;
    }

    public ContentConverter peekConverter() {
        ContentConverter converter = null;
        if (this.converterStack != null)
            converter = (ContentConverter) this.converterStack.peek();
        return converter;
    }

    /**
     * Dropping the emptied stack keeps later peekConverter and popConverter calls returning null
     * rather than raising EmptyStackException.
     */
    public ContentConverter popConverter() {
        ContentConverter converter = null;
        if (this.converterStack != null) {
            converter = (ContentConverter) this.converterStack.pop();
            if (this.converterStack.isEmpty())
                this.converterStack = null;
        }
        return converter;
    }

    public void pushTable(TableRenderer table) {
        if (this.tableStack == null)
            this.tableStack = new Stack();
        this.tableStack.push(table);
    }

    public void pushConverter(ContentConverter converter) {
        if (this.converterStack == null)
            this.converterStack = new Stack();
        this.converterStack.push(converter);
    }

    /**
     * A shape whose id is already stored replaces the earlier entry, which is removed first, so
     * the new shape goes to the end. Always returns true, and dispatch passes that on as handled.
     */
    public boolean addOrReplace(VmlShape10 shape) {
        int i;
        if (this.namedItems == null) {
            this.namedItems = new ArrayList();
        } else {
            i = indexOfId(shape.id);
            if (i >= 0)
                this.namedItems.remove(i);
        }
        this.namedItems.add(shape);
        return true;
    }

    public TableRenderer peekTable() {
        TableRenderer table = null;
        if (this.tableStack != null)
            table = (TableRenderer) this.tableStack.peek();
        return table;
    }

    /**
     * Returns false without work when the node is already being processed, which stops recursion
     * back into it. finish runs after dispatch returns normally, and processing is then reset so
     * the same node can be processed again later.
     */
    public boolean process(SaxContentHandler handler, ChildElement3 node)
            throws ParseException2 {
        if (node == this.processing)
            return false;
        this.processing = node;
        boolean bool = dispatch(handler, node);
        node.finish();
        this.processing = null;
        return bool;
    }

    public TableRenderer popTable() {
        TableRenderer table = null;
        if (this.tableStack != null) {
            table = (TableRenderer) this.tableStack.pop();
            if (this.tableStack.isEmpty())
                this.tableStack = null;
        }
        return table;
    }

    /**
     * A leading '#' is stripped, so "#s1" and "s1" find the same shape. A null id or an empty
     * store yields null.
     */
    public VmlShape10 findById(String id) {
        VmlShape10 shape = null;
        if ((this.namedItems != null) && (id != null)) {
            if (id.startsWith("#"))
                id = id.substring(1);
            int i = indexOfId(id);
            if (i >= 0)
                shape = (VmlShape10) this.namedItems.get(i);
        }
        return shape;
    }
}
