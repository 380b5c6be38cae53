/*
 * Drives a MimeTokenizer state by state and forwards each state to a matching PartVisitor
 * callback, passing header fields, body descriptors or body streams as the state needs. parse
 * first either starts the tokenizer on the stream or, when a headless content type is set, parses
 * one body directly. It then loops, dispatching the current state and advancing, until end of
 * stream. setHandler must be called before parse, because every callback uses the handler without
 * a null check.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * MIME reader class providing a SAX-like interface into streaming the MIME stream.
 */
public class MimeStreamReader
{
    private PartVisitor handler = null;
    private final MimeTokenizer parser;
    private boolean rawBodies;

    public MimeStreamReader()
    { this(new MimeTokenizer(new ParserConfig(),null,null)); }

    public MimeStreamReader(ParserConfig p, Capability s, ExtensionFactory e)
    { this(new MimeTokenizer(p != null ? p.clone() : new ParserConfig(),s,e)); }

    public MimeStreamReader(MimeTokenizer mimeStreamParser)
    { parser = mimeStreamParser;
        // By default the decoded body stream is handed to readSection.
        rawBodies = false;
    }

    public void setHandler(PartVisitor handler)
    { this.handler = handler; }

    /**
     * Selects which body stream of the tokenizer is passed to the readSection handler.
     */
    public void setRawBodies(boolean bln)
    { rawBodies = bln; }

    /**
     * Parse MIME stream invoking the callbacks.
     */
    public void parse(InputStream is)
        throws IOException, DocumentException2
    {
        MimeToken state;
        MultipartBody part;
        InputStream entityInput;
        ParserConfig settings = parser.getSettings();

        // In headless mode the handler gets a synthetic message start and header, with the parsed
        // body as its only field, before the loop runs.
        if (settings.getHeadlessContentType() != null)
        { NamedBody body; body = parser.parseHeadless(is,settings.getHeadlessContentType());
            handler.startGroup();
            handler.startRecord();
            handler.setHandler(body);
            handler.finishRecord();
        }
        else { parser.parse(is); }

        while (true)
        {
            // Any state not listed below throws IllegalStateException, which ends the parse.
            switch(state = parser.getState())
            {
                case T_END_OF_STREAM:
                return;
                case T_START_HEADER:
                handler.startRecord();
                break;
                case T_FIELD:
                handler.setHandler(parser.getField());
                break;
                case T_END_HEADER:
                handler.finishRecord();
                break;
                case T_START_MULTIPART:
                handler.onSection(parser.getBodyDescriptor());
                break;
                case T_PREAMBLE:
                handler.readBody(parser.getInputStream());
                break;
                case T_START_BODYPART:
                handler.endBody();
                break;
                case T_END_BODYPART:
                handler.finishDocument();
                break;
                case T_EPILOGUE:
                handler.readRecord(parser.getInputStream());
                break;
                case T_END_MULTIPART:
                handler.beginBody();
                break;
                case T_BODY:
                part = parser.getBodyDescriptor();
                // rawBodies chooses getRawInputStream over getInputStream for the body passed on.
                entityInput = rawBodies ? parser.getRawInputStream() : parser.getInputStream();
                handler.readSection(part,entityInput);
                break;
                case T_RAW_ENTITY:
                handler.readTrailer(parser.getInputStream());
                break;
                case T_START_MESSAGE:
                handler.startGroup();
                break;
                case T_END_MESSAGE:
                handler.endGroup();
                break;
                default:
                throw new IllegalStateException("Invalid state: " + state);
            }
            // The tokenizer is advanced only after the current state has been dispatched, so each
            // handler call reads the values of its own state.
            parser.next();
        }
    }

    /**
     * Use flat mode
     */
    public void useFlatMode()
    { parser.setRecursionMode(ExpandMode.M_FLAT); }

    /**
     * Use recursive mode
     */
    public void useRecursiveMode()
    { parser.setRecursionMode(ExpandMode.M_RECURSE); }
}
