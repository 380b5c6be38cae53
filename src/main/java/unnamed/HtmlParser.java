/*
 * Parses an HTML page given as a string and hands each of its nodes, in order, to an
 * AbstractHandler between its onBegin and onEnd. A start tag whose class has a builder of its own
 * is built first, with the nodes that it holds as its children. Errors met on the way are logged.
 */
package unnamed;

public class HtmlParser implements ErrorHandler {

    protected ParserContext context;

    public HtmlParser() {
        context = null;
    }

    public void setSource(String source) throws AppException {
        if (source == null) {
            throw new AppException("no HTML source");
        }
        context = new ParserContext(new ParserLocation(source, null));
    }

    public void parse(AbstractHandler handler) throws AppException {
        if (context == null) {
            throw new AppException("no HTML source");
        }
        context.setPosition(0);
        handler.onBegin();
        for (ValueSource2 nodes = new CheckedNodeReader(context, this); nodes.isReady(); ) {
            nodes.getSession().addBody(handler);
        }
        handler.onEnd();
    }

    @Override
    public void onMessage(String message, Exception e) {
        Log.warn(message);
        Log.error(e);
    }
}
