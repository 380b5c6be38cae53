/*
 * Parses one package part and hands its events to a handler chosen from the root element.
 * parsePart builds a fresh SaxContentHandler, registers this object as its listener and returns the
 * chosen delegate. onStart picks the delegate from the root's type and forwards the open event
 * to it, and onEnd stores one kind of drawing element in the shared context.
 */
package unnamed;

/**
 * Parses a part and passes its events to a handler chosen by the root
 * element.
 */
public class PartParser implements FileProcessor {
    private SaxContentHandler reader;
    FileProcessor delegate;
    private DocxConverter parserContext;
    private DiagramDescriptor logFactory;
    private TaggedLogger errorLog;
    private TaggedLogger fatalLog;
    private TaggedLogger infoLog;

    /**
     * <p>Constructor for PartParser.</p>
     */
    public PartParser() {
        // Leaves the context and the logs null, so parsePart needs an instance built with the
        // other constructor.
        super();
    }

    /**
     * <p>Constructor for PartParser.</p>
     *
     * @param parserContext2 a {@link unnamed.DocxConverter} object.
     */
    public PartParser(DocxConverter parserContext2) {
        // All three logs come from the context's logger factory and are tagged with this object.
        this.parserContext = parserContext2;
        this.logFactory = parserContext2.getLoggerFactory();
        this.errorLog = logFactory.createLogger(this, "Error");
        this.fatalLog = logFactory.createLogger(this, "Fatal");
        this.infoLog = logFactory.createLogger(this, "Info");
    }

    /**
     * <p>parsePart.</p>
     *
     * @param part a {@link unnamed.PackagePart} object.
     * @return a {@link unnamed.FileProcessor} object.
     * @throws unnamed.ParseException2 if any.
     */
    public FileProcessor parsePart(PackagePart part) throws ParseException2 {
        infoLog.printf("Opening part \"%s\"\n", part.getName());
        reader = new SaxContentHandler(logFactory);
        delegate = null;

        reader.enableLenient();

        reader.addDefaultHandler(this);
        reader.parse(part);
        // Null when the root has no handler or is unknown.
        return delegate;
    }

    /** {@inheritDoc} */
    @Override
    public void onStart(SaxContentHandler reader) throws ParseException2 {
        infoLog.println("Start event received in " + getClass().getName());

        ElementSlot element = reader.getAncestor(0);

        // Types 913 and 977 share one handler class; each case makes a new handler bound to the
        // same context.
        switch (element.offset) {
        case 746:
            delegate = new ParserHandler(parserContext);
            break;
        case 913:
            delegate = new ElementEventHandler(parserContext);
            break;
        case 977:
            delegate = new ElementEventHandler(parserContext);
            break;
        case 1312:
            delegate = new ListNumbering(parserContext);
            break;
        case 1662:
            delegate = new PageSettingsElement(parserContext);
            break;
        case 1819:
            delegate = new StyleTable(parserContext);
            break;
        case 535:
        case 804:
        case 885:
        case 892:
        case 925:
        case 2056:
            // Known root elements without a handler
            break;
        // An unknown root is only logged as fatal: no exception is thrown and no handler is
        // created.
        default:
            fatalLog.println("Unknown root element <"
                    + NameUtil.getName(element.offset) + "> encountered");
            break;
        }

        if (delegate != null) {
            // Forwarding the open event lets the delegate see the root it was chosen for.
            delegate.onStart(reader);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void onEnd(SaxContentHandler reader) {
        ElementSlot element = reader.getAncestor(0);
        // Only close events of type 1924 are acted on, and their built element is cast to
        // ShapeNodeHandler and kept as the converter's generator. Close events are not forwarded to the
        // delegate.
        switch (element.offset) {
        case 1924:
            parserContext.generator = (ShapeNodeHandler) element.element;
            break;
        default:
        }
    }

}
