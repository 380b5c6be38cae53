/*
 * Per-conversion parse state for a DocxConverter. It dispatches child elements to converters,
 * keeps VML shape records by id, counts depth and holds stacks of table and content handlers.
 * processChild is the entry point: it refuses to re-enter the node it is already working on,
 * stores VmlShape10 nodes in the id list, tries ElementConverter, ContentConverter and
 * TableRenderer in that order for other nodes, and then calls finish on the node. The stacks are
 * created on first push and set back to null when popped empty, so peek and pop return null when
 * nothing has been pushed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class ParseContext {
    private ChildElement3 currentNode;
    private int depth;
    protected Stack frameStack;
    protected Stack recordStack;
    private List elementList;
    private DocxConverter context;

    private ParseContext() {
        // Leaves context null; only code inside this class can call this constructor.
        this.currentNode = null;
        this.depth = 0;
        this.frameStack = null;
        this.recordStack = null;
        this.elementList = null;
    }

    public ParseContext(final DocxConverter context) {
        this.currentNode = null;
        this.depth = 0;
        this.frameStack = null;
        this.recordStack = null;
        this.elementList = null;
        this.context = context;
    }

    private boolean processNode(final SaxContentHandler builder, final ChildElement3 node) throws ParseException2 {
        boolean b = true;
        // Thread.interrupted also clears the thread's interrupt flag before the parse is aborted.
        if (Thread.interrupted()) {
            throw new ParseException("Interrupted");
        }
        if (node instanceof VmlShape10) {
            b = this.addOrReplaceElement((VmlShape10)node);
        }
        else if (!ElementConverter.convertElement(this.context, builder, node) && !ContentConverter.convert(this.context, builder, node) && !TableRenderer.renderNestedTable(this.context, builder, node)) {
            b = false;
        }
        return b;
    }

    private int indexOfId(final String id) {
        // Scans from the end. addOrReplaceElement keeps ids unique, so at most one record can
        // match.
        for (int i = this.elementList.size(); --i >= 0; ) {
            if (((VmlShape10)this.elementList.get(i)).id.equals(id)) {
                return i;
            }
        }
        return -1;
    }

    public void pushFrame(final TableRenderer frameHandler) {
        if (this.frameStack == null) {
            this.frameStack = new Stack();
        }
        this.frameStack.push(frameHandler);
    }

    public void pushRecord(final ContentConverter recordHandler) {
        if (this.recordStack == null) {
            this.recordStack = new Stack();
        }
        this.recordStack.push(recordHandler);
    }

    public boolean addOrReplaceElement(final VmlShape10 elementRecord) {
        if (this.elementList == null) {
            this.elementList = new ArrayList();
        }
        else {
            // A record with the same id is removed and the new one is appended, so a replaced
            // shape moves to the last position. The method always returns true.
            final int indexOfId = this.indexOfId(elementRecord.id);
            if (indexOfId >= 0) {
                this.elementList.remove(indexOfId);
            }
        }
        this.elementList.add(elementRecord);
        return true;
    }

    public boolean processChild(final SaxContentHandler builder, final ChildElement3 currentNode) throws ParseException2 {
        boolean processNode;
        // Passing the node that is already being processed returns false and does nothing else. If
        // processNode throws, finish is skipped and currentNode keeps the node.
        if (currentNode == this.currentNode) {
            processNode = false;
        }
        else {
            this.currentNode = currentNode;
            processNode = this.processNode(builder, currentNode);
            currentNode.finish();
            this.currentNode = null;
        }
        return processNode;
    }

    public void incrementDepth() {
        // depth is only ever raised, and hasDepth reports whether it is above zero.
        ++this.depth;
    }

    public VmlShape10 findElementById(final String s) {
        VmlShape10 recordById = null;
        if (this.elementList != null && s != null) {
            String substring = s;
            // A leading "#" is stripped, so "#s1" and "s1" find the same record. A null id or an
            // empty list gives null.
            if (s.startsWith("#")) {
                substring = substring.substring(1);
            }
            final int indexOfId = this.indexOfId(substring);
            if (indexOfId >= 0) {
                recordById = (VmlShape10)this.elementList.get(indexOfId);
            }
        }
        return recordById;
    }

    public boolean hasDepth() {
        return this.depth > 0;
    }

    public ContentConverter peekRecord() {
        ContentConverter recordHandler = null;
        if (this.recordStack != null) {
            recordHandler = (ContentConverter)this.recordStack.peek();
        }
        return recordHandler;
    }

    public ContentConverter popRecord() {
        ContentConverter recordHandler = null;
        if (this.recordStack != null) {
            recordHandler = (ContentConverter)this.recordStack.pop();
            // Setting the stack back to null is what lets peekRecord and popRecord return null
            // instead of throwing on an empty stack.
            if (this.recordStack.isEmpty()) {
                this.recordStack = null;
            }
        }
        return recordHandler;
    }

    public TableRenderer peekFrame() {
        TableRenderer frameHandler = null;
        if (this.frameStack != null) {
            frameHandler = (TableRenderer)this.frameStack.peek();
        }
        return frameHandler;
    }

    public TableRenderer popFrame() {
        TableRenderer frameHandler = null;
        if (this.frameStack != null) {
            frameHandler = (TableRenderer)this.frameStack.pop();
            if (this.frameStack.isEmpty()) {
                this.frameStack = null;
            }
        }
        return frameHandler;
    }
}
