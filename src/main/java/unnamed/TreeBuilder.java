package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Stack;

/**
 * Builds a message tree from parse callbacks, keeping the open nodes on a stack; each callback
 * checks the expected top type.
 */
class TreeBuilder implements PartVisitor {
    private final Element2 root;
    private final ReaderFactory decoder;
    private final Stack stack;

    TreeBuilder(final Element2 root, final ReaderFactory decoder) {
        this.root = root;
        this.decoder = decoder;
        this.stack = new Stack();
    }

    /**
     * Reads one byte at a time until end of stream; an empty stream yields an empty buffer.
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

    /**
     * Throws IllegalStateException when callbacks arrive out of order; peek on an empty stack
     * throws EmptyStackException.
     */
    private void checkTop(final Class clazz) {
        if (!clazz.isInstance(this.stack.peek())) {
            throw new IllegalStateException("Internal stack error: Expected '" + clazz.getName() + "' found '" + this.stack.peek().getClass().getName() + "'");
        }
    }

    @Override
    public void readBody(final InputStream inputStream) throws IOException {
        this.checkTop(CachedValueItem.class);
        final ByteSequence readAll = readAll(inputStream);
        ((CachedValueItem)this.stack.peek()).setFirst(readAll);
    }

    @Override
    public void beginBody() {
        // Closes the cached item pushed by onSection.
        this.stack.pop();
    }

    @Override
    public void readTrailer(final InputStream inputStream) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public void endBody() {
        this.checkTop(ItemContainer3.class);
        final PartItem partItem = new PartItem();
        ((ItemContainer3)this.stack.peek()).addItem(partItem);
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
        final CachedValueItem cachedValueItem = new CachedValueItem(subType);
        headered.setLine(cachedValueItem);
        this.stack.push(cachedValueItem);
    }

    @Override
    public void readSection(final MultipartBody multipartBody, final InputStream inputStream) throws IOException {
        this.checkTop(Element2.class);
        final InputStreamSource inputStreamSource = multipartBody.getMimeType().startsWith("text/") ? this.decoder.readDocument(inputStream, multipartBody.getCharset()) : this.decoder.readPackage(inputStream);
        ((Element2)this.stack.peek()).setLine(inputStreamSource);
    }

    @Override
    public void startGroup() {
        // The first group takes the root; nested groups become the body of the enclosing header.
        if (this.stack.isEmpty()) {
            this.stack.push(this.root);
        }
        else {
            this.checkTop(Element2.class);
            final ParseModel parseModel = new ParseModel();
            ((Element2)this.stack.peek()).setLine((MessageBody)parseModel);
            this.stack.push(parseModel);
        }
    }

    @Override
    public void endGroup() {
        this.checkTop(MailMessage.class);
        this.stack.pop();
    }

    @Override
    public void startRecord() {
        this.stack.push(new DefaultElement());
    }

    @Override
    public void readRecord(final InputStream inputStream) throws IOException {
        this.checkTop(CachedValueItem.class);
        final ByteSequence readAll = readAll(inputStream);
        ((CachedValueItem)this.stack.peek()).setSecond(readAll);
    }

    @Override
    public void finishRecord() {
        this.checkTop(ListenerCollection.class);
        final ListenerCollection itemCollection = (ListenerCollection)this.stack.pop();
        this.checkTop(Element2.class);
        ((Element2)this.stack.peek()).setFill(itemCollection);
    }
}
