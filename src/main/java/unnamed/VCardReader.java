/*
 * Turns a vCard read from a content URI into a contact. extractContact reads the whole stream as
 * ISO-8859-1 text, parses it into a VCardBuilder, and walks the items of the first section,
 * handing each to the handler registered for its property name in a static table; the filled
 * GlyphShape is the result. Any failure comes out through sneakyThrow as an unchecked throw.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

public class VCardReader extends ContactExtractor {

    /**
     * One table and one set of handler instances serve every call; FN and N share a NameComposer,
     * and NICKNAME and X-NICKNAME share a NameEntryAdder.
     */
    private static HashMap handlersByProperty = new HashMap();

    static {
        NameComposer nof2 = new NameComposer();
        handlersByProperty.put("FN", nof2);
        handlersByProperty.put("N", nof2);
        handlersByProperty.put("TEL", new TelephoneTypeParser());
        handlersByProperty.put("ADR", new VCardAddressParser());
        handlersByProperty.put("EMAIL", new VCardAddressHandler());
        handlersByProperty.put("X-GOOGLE-TALK", new NamedItemVisitor());
        handlersByProperty.put("ORG", new ValueCopier());
        handlersByProperty.put("TITLE", new TitleApplier());
        handlersByProperty.put("URL", new LinkAddingVisitor());
        NameEntryAdder nof = new NameEntryAdder();
        handlersByProperty.put("NICKNAME", nof);
        handlersByProperty.put("X-NICKNAME", nof);
        handlersByProperty.put("BDAY", new SeparatorAppender());
        handlersByProperty.put("PHOTO", new StreamPartWriter());
    }

    /**
     * Parses a single vCard file into a contact.
     *
     * @exception IOException (thrown undeclared) if there are problems
     *            reading the file or parsing it.
     */
    @Override
    public Contact extractContact(ContentResolver cr, Uri uri) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(cr.openInputStream(uri), "iso-8859-1"));
            String input = "";
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Every line ending becomes a single newline before parsing.
                    input = input + line + "\n";
                }
            } finally {
                reader.close();
            }
            VCardBuilder handler = new VCardBuilder("iso-8859-1", "UTF-8", false);

            boolean success;
            TaskException failure;
            try {
                VCardParser parser = new VCardParser();
                success = parser.parse(input, "iso-8859-1", handler);
                failure = null;
            } catch (TaskException ex) {
                success = false;
                failure = ex;
            }
            // A false result and a card with no sections both fail; when there are several
            // sections, only the first is used.
            if (!success || handler.sections.isEmpty()) {
                IOException ex = new IOException("Unabled to parse vCard");
                if (failure != null)
                    ex.initCause(failure);
                throw ex;
            } else {
                GlyphShape rv = new GlyphShape();

                VCardSection section = handler.sections.get(0);

                for (ShapeSource event : section.items) {
                    // Lookup is by exact property name; unknown properties are logged and skipped
                    // rather than failing the parse.
                    FieldSetter propertyHandler = (FieldSetter) handlersByProperty.get(event.propertyName);
                    if (propertyHandler != null)
                        propertyHandler.visit(rv, event);
                    else
                        Logger2.log("Ignoring vCard entry: " + event.toString());
                }
                return rv;
            }
        } catch (Throwable undeclared) {
            // This catch also receives the IOException thrown above and passes it on unchanged.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
