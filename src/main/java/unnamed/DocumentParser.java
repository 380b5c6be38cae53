/*
 * Builds a document from a stream by configuring a MimeStreamReader, using a default for each
 * collaborator that is not set. The options choose strict or lenient decoding, which in turn picks
 * the capability and the default field parsers used by the readable source. The parser's handler
 * binds the result object and a reader factory, so parse fills the object that is returned. Any
 * BaseException is turned into an IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class DocumentParser {

    private Resolver2 fallbackConfig;

    private DocumentReader resourceResolver;

    private ParserConfig options;

    private ExtensionFactory entityResolver;

    private boolean validating;

    private boolean useFastPath;

    private Capability modeOverride;

    public DocumentParser() {
        fallbackConfig = null;
        resourceResolver = null;
        options = null;
        entityResolver = null;
        // Starts true: bodies are decoded, so the raw streams are not asked for on any parse.
        validating = true;
        useFastPath = false;
        modeOverride = null;
    }

    public void setOptions(ParserConfig options) {
        this.options = options;
    }

    public MailMessage parse(InputStream inputStream)
        throws IOException {
        KeyComparator document3 = null;
        try {
            document3 = new KeyComparator();
            // A new ParserConfig is made for each call when none has been set.
            ParserConfig options = this.options != null ? this.options
                    : new ParserConfig();
            // When the options are strict, the defaults are Capability.DEFAULT and
            // ConfigFactory.createDefault; otherwise they are Capability.NONE and
            // ConfigFactory.createLegacy.
            boolean none = options.isStrict();
            // modeOverride, when set, takes precedence over the strict flag.
            Capability mode = modeOverride != null ? modeOverride
                    : none ? Capability.DEFAULT
                            : Capability.NONE;
            ExtensionFactory entityResolver = this.entityResolver != null ? this.entityResolver
                    : new DefaultReadableSource(
                            null,
                            fallbackConfig != null ? fallbackConfig
                                    : none ? ConfigFactory
                                            .createDefault()
                                            : ConfigFactory.createLegacy(),
                            mode);
            DocumentReader resourceResolver = this.resourceResolver != null ? this.resourceResolver
                    : new StreamReaderFactory();
            MimeStreamReader parser = new MimeStreamReader(options, mode,
                    entityResolver);
            parser.setHandler(new TreeBuilder(document3, resourceResolver));
            parser.setRawBodies(!validating);
            // With useFastPath false, as set in the constructor, the parser runs in recursive
            // mode.
            if (useFastPath) {
                parser.useFlatMode();
            } else {
                parser.useRecursiveMode();
            }
            parser.parse(inputStream);
        } catch (BaseException e) {
            // Callers see only IOException; the BaseException is carried inside the wrapper.
            throw new CauseWrapperIOException(e);
        }
        return document3;
    }

}
