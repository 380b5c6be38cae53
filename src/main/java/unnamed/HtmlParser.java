/*
 * Parses an HTML page given as a string and hands each of its nodes, in order, to an
 * AbstractHandler between its onBegin and onEnd.
 */
package unnamed;

public class HtmlParser {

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
        for (SourceNode node = context.nextNode(); node != null; node = context.nextNode()) {
            node.addBody(handler);
        }
        handler.onEnd();
    }
}
