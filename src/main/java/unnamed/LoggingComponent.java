/*
 * When given an owner, takes the owner's logger factory and creates tagged "Error" and "Info"
 * loggers for this component. The no-argument constructor leaves all four fields null.
 */
package unnamed;

/**
 * Component with error and info loggers.
 */
public abstract class LoggingComponent implements FileProcessor {
    protected DocxConverter owner;
    protected DiagramDescriptor loggerFactory;
    protected TaggedLogger errorLogger;
    protected TaggedLogger infoLogger;

    protected LoggingComponent() {
    }

    protected LoggingComponent(DocxConverter owner) {
        this.owner = owner;
        loggerFactory = owner.getLoggerFactory();
        errorLogger = loggerFactory.getLogger(this, "Error");
        infoLogger = loggerFactory.getLogger(this, "Info");
    }
}
