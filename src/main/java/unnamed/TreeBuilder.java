/*
 * Assembles a node tree from parse callbacks by keeping a stack of nodes still being filled.
 * Opening callbacks check the node on top with checkTop, attach a new child to it and push the
 * child. Closing callbacks check and pop, and content callbacks store data in the node on top. The
 * first startGroup pushes the supplied root, so it must come before any callback that peeks.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Stack;

class TreeBuilder implements PartVisitor {
    private final Element2 root;
    private final DocumentReader decoder;
    private final Stack stack;

    TreeBuilder(final Element2 root, final DocumentReader decoder) {
        this.root = root;
        this.decoder = decoder;
        this.stack = new Stack();
    }

    /**
     * Copies the rest of the stream byte by byte into a buffer that starts at 64 bytes; an empty
     * stream gives an empty buffer.
     */
    private static ByteSequence readAll(final InputStream inputStream) throws IOException {
        final GrowableByteBuffer growableBuffer = new GrowableByteBuffer(64);
        while (true) {
            final int read = inputStream.read();
            if (read == -1) {
                break;
            }
            growableBuffer.append(read);
        }
        return growableBuffer;
    }

    private void checkTop(final Class clazz) {
        // An empty stack makes peek throw EmptyStackException before the type test; a wrong type
        // throws IllegalStateException naming the expected and found classes.
        if (!clazz.isInstance(this.stack.peek())) {
            throw new IllegalStateException("Internal stack error: Expected '" + clazz.getName() + "' found '" + this.stack.peek().getClass().getName() + "'");
        }
    }

    @Override
    public void readBody(final InputStream inputStream) throws IOException {
        // The bytes go into the first slot of the MultipartNode pushed by onSection; readRecord
        // fills its second slot.
        this.checkTop(MultipartNode.class);
        final ByteSequence readAll = readAll(inputStream);
        ((MultipartNode)this.stack.peek()).setFirst(readAll);
    }

    @Override
    public void beginBody() {
        // Pops without a type check, closing whatever node is on top.
        this.stack.pop();
    }

    @Override
    public void readTrailer(final InputStream inputStream) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public void endBody() {
        this.checkTop(ItemContainer2.class);
        // The new PartItem is attached to the container on top and pushed so later callbacks
        // target it; finishDocument pops it.
        final PartItem partItem = new PartItem();
        ((ItemContainer2)this.stack.peek()).attachTo(partItem);
        this.stack.push(partItem);
    }

    @Override
    public void finishDocument() {
        this.checkTop(PartItem.class);
        this.stack.pop();
    }

    @Override
    public void setHandler(final NamedBody namedBody) {
        this.checkTop(ListenerCollection.class);
        ((ListenerCollection)this.stack.peek()).add(namedBody);
    }

    @Override
    public void onSection(final MultipartBody multipartBody) {
        this.checkTop(Element2.class);
        final Element2 headered = (Element2)this.stack.peek();
        final String subType = multipartBody.getSubType();
        // The node is built from the section's subtype and stays on top for readBody and
        // readRecord.
        final MultipartNode multipartNode = new MultipartNode(subType);
        headered.setLine(multipartNode);
        this.stack.push(multipartNode);
    }

    @Override
    public void readSection(final MultipartBody multipartBody, final InputStream inputStream) throws IOException {
        this.checkTop(Element2.class);
        // Text MIME types are decoded with the section's declared charset; all others go through
        // readDocument. Nothing is pushed, so the parent stays on top.
        final InputStreamSource inputStreamSource = multipartBody.getMimeType().startsWith("text/") ? this.decoder.readWithEncoding(inputStream, multipartBody.getCharset()) : this.decoder.readDocument(inputStream);
        ((Element2)this.stack.peek()).setLine(inputStreamSource);
    }

    @Override
    public void startGroup() {
        // An empty stack means the outermost group, which becomes the root; nested groups get a
        // new KeyComparator child.
        if (this.stack.isEmpty()) {
            this.stack.push(this.root);
        }
        else {
            this.checkTop(Element2.class);
            final KeyComparator parseModel = new KeyComparator();
            ((Element2)this.stack.peek()).setLine(parseModel);
            this.stack.push(parseModel);
        }
    }

    @Override
    public void endGroup() {
        // Closing a group requires a MailMessage on top.
        this.checkTop(MailMessage.class);
        this.stack.pop();
    }

    @Override
    public void startRecord() {
        // Pushes without checking the current top.
        this.stack.push(new SimpleElement());
    }

    @Override
    public void readRecord(final InputStream inputStream) throws IOException {
        this.checkTop(MultipartNode.class);
        final ByteSequence readAll = readAll(inputStream);
        ((MultipartNode)this.stack.peek()).setSecond(readAll);
    }

    @Override
    public void finishRecord() {
        this.checkTop(ListenerCollection.class);
        // The collection is popped first so the element beneath it can receive it as its fill.
        final ListenerCollection itemCollection = (ListenerCollection)this.stack.pop();
        this.checkTop(Element2.class);
        ((Element2)this.stack.peek()).setFill(itemCollection);
    }
}
