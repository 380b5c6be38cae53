package unnamed;

/**
 * Helpers for escaping and normalizing distinguished names.
 */
public class DistinguishedNameUtil {

    /**
     * Escapes special characters in the value of a relative distinguished name.
     * A leading ' ' or '#', the characters ',', '+', '"', '\', '<', '>', ';'
     * and a trailing space are prefixed with a backslash.
     *
     * @param s RDN string
     * @return escaped string
     * @throws IllegalArgumentException if the string has no '='
     */
    public static String escapeRdnValue(String s) {

        StringBuffer buffer = new StringBuffer(s);

        int i = 0;
        while (i < buffer.length() && buffer.charAt(i) != '=') {
            i++;
        }
        if (i == buffer.length()) {
            throw new IllegalArgumentException(
                "Could not parse RDN: Attribute type and name must be separated by an equal symbol, '='");
        }
        // Escaping starts after the first '='; a '=' at the end leaves an empty value.
        i++;

        int escapedLead = -1;
        if (i < buffer.length() && (buffer.charAt(i) == ' ' || buffer.charAt(i) == '#')) {
            buffer.insert(i, '\\');
            // Steps past the inserted backslash so the escaped character is not checked again.
            i++;
            escapedLead = i;
        }
        while (i < buffer.length()) {
            if (
                buffer.charAt(i) == ',' ||
                    buffer.charAt(i) == '+' ||
                    buffer.charAt(i) == '\"' ||
                    buffer.charAt(i) == '\\' ||
                    buffer.charAt(i) == '<' ||
                    buffer.charAt(i) == '>' ||
                    buffer.charAt(i) == ';'
                ) {
                buffer.insert(i, '\\');
                // Step over the backslash; the next increment passes the escaped character, so
                // "a,b" becomes "a\,b".
                i++;
            }
            i++;
        }

        // A trailing space gets a backslash before it; a value ending in an escaped "\ " was
        // already handled.
        if (buffer.charAt(buffer.length() - 1) == ' ' && buffer.length() - 1 != escapedLead) {
            buffer.insert(buffer.length() - 1, '\\');
        }

        return buffer.toString();
    }

    /**
     * Normalizes a distinguished name.
     *
     * @param name distinguished name
     * @return distinguished name string
     */
    public static String normalize(String name) {

        // Normalization is the parser's own toString rendering.
        DistinguishedNameParser parser = new DistinguishedNameParser(name);
        return  parser.toString();
    }
}
