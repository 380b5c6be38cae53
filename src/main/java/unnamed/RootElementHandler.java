/*
 * Parses one package part and chooses, from the root element's id, the FileProcessor that should
 * handle the rest of it. open runs a lenient SaxContentHandler with this object as the default
 * handler. onStart maps the root id to a new handler bound to the shared DocxConverter and
 * forwards the start event to it, and open returns that handler. onEnd stores one kind of ended
 * element on the converter as its generator.
 */
package unnamed;

public class RootElementHandler
    implements FileProcessor
{
    private DiagramDescriptor loggerFactory;
    private TaggedLogger infoLog;
    private TaggedLogger errorLog;
    private TaggedLogger fatalLog;

    private SaxContentHandler parser;
    FileProcessor delegate;
    private DocxConverter context;

    public FileProcessor open(PackagePart part)
        throws ParseException2
    {
        infoLog.printf("Opening part \"%s\"\n", part.getName());

        parser = new SaxContentHandler(loggerFactory);
        // Cleared before each parse, so a part whose root maps to no handler returns null rather
        // than the previous part's handler.
        delegate = null;
        parser.enableLenient();
        parser.addDefaultHandler(this);
        parser.parse(part);

        return delegate;
    }

    @Override
    public void onStart(SaxContentHandler parser)
        throws ParseException2
    {
        infoLog.println("Start event received in " + this.getClass().getName());
        ElementSlot parent = parser.getAncestor(0);
        // Ids in the first group are accepted roots that get no handler and no log entry. Ids 913
        // and 977 both get an ElementEventHandler. Any id not listed is logged by name to the
        // fatal logger and also leaves delegate null.
        switch (parent.offset)
        {
            case 535:
            case 804:
            case 885:
            case 892:
            case 925:
            case 2056:
                break;

            case 746:
                this.delegate = new ParserHandler(context);
                break;

            case 913:
                this.delegate = new ElementEventHandler(context);
                break;

            case 977:
                this.delegate = new ElementEventHandler(context);
                break;

            case 1312:
                this.delegate = new ListNumbering(context);
                break;

            case 1662:
                this.delegate = new PageSettingsElement(context);
                break;

            case 1819:
                this.delegate = new StyleTable(context);
                break;

            default:
                fatalLog.println("Unknown root element <" + NameUtil.getName(parent.offset) + "> encountered");
                break;
        }

        if (delegate != null)
        {
            // The chosen handler receives the same start event, so it also begins at the root
            // element.
            delegate.onStart(parser);
        }
    }

    @Override
    public void onEnd(SaxContentHandler parser)
    {
        ElementSlot slot = parser.getAncestor(0);
        switch (slot.offset)
        {
            case 1924:
                // The cast throws ClassCastException if the element is not a ShapeNodeHandler. End
                // events for all other ids are ignored.
                this.context.generator = (ShapeNodeHandler)slot.element;
                break;
         }
    }

    public RootElementHandler()
    {
    }

    public RootElementHandler(DocxConverter context)
    {
        this.context = context;
        this.loggerFactory = context.getLoggerFactory();
        this.errorLog = loggerFactory.createLogger(this, "Error");
        this.fatalLog = loggerFactory.createLogger(this, "Fatal");
        this.infoLog = loggerFactory.createLogger(this, "Info");
    }
}
