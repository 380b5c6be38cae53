/*
 * Reads the text of a vCard 2.1 or 3.0 file into a VCardBuilder: unfolds folded lines, joins
 * quoted-printable soft line breaks, splits each line into its group, name, parameters and value,
 * and hands the cards between BEGIN:VCARD and END:VCARD to the builder one property at a time.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

class VCardParser {

    /**
     * Parses the whole input.
     *
     * @param input the file's text
     * @param charset the charset the text was read with, so that each character gives back its
     *            bytes
     * @param builder receives the cards
     * @return false if the input ends inside a card or holds an END with no BEGIN
     * @exception TaskException if the charset is unknown, or in strict mode, on a line that is no
     *                property
     */
    public boolean parse(String input, String charset, VCardBuilder builder) throws TaskException {
        if (!Charset.isSupported(charset)) {
            throw new TaskException("Unsupported charset " + charset);
        }
        builder.inputCharset = charset;
        boolean balanced = true;
        for (String line : unfold(input, builder.strictLineBreaks)) {
            int colon = findColon(line);
            String head = line.substring(0, colon);
            String value = line.substring(colon + 1);
            List<String> params = splitUnquoted(head, ';');
            String name = params.remove(0).trim();
            int dot = name.lastIndexOf('.');
            if (dot >= 0) {
                // a group prefix such as "item1." only ties lines together; it is dropped
                name = name.substring(dot + 1);
            }
            name = name.toUpperCase();
            if (name.equals("BEGIN") && value.trim().equalsIgnoreCase("VCARD")) {
                if (builder.isInCard()) {
                    // a card inside a card (such as AGENT) is not kept
                    balanced = false;
                }
                builder.startCard();
            } else if (name.equals("END") && value.trim().equalsIgnoreCase("VCARD")) {
                if (!builder.isInCard()) {
                    balanced = false;
                } else {
                    builder.endCard();
                }
            } else if (builder.isInCard()) {
                builder.property(name, params, value);
            } else if (builder.strictLineBreaks) {
                throw new TaskException("Property outside a card: " + name);
            }
        }
        if (builder.isInCard()) {
            balanced = false;
        }
        return balanced;
    }

    /**
     * Joins the physical lines into logical ones: a line that starts with a space or a tab goes on
     * the line before it without that character, a quoted-printable value that ends in '=' goes on
     * with the next line, and, unless strict, a line with no ':' goes on the value before it (as
     * the base64 lines of some vCard 2.1 files do).
     */
    private static List<String> unfold(String input, boolean strict) throws TaskException {
        List<String> lines = new ArrayList<String>();
        StringBuilder current = null;
        boolean softBreak = false;
        String[] physical = input.split("\r\n|\r|\n", -1);
        for (int i = 0; i < physical.length; i++) {
            String line = physical[i];
            if (softBreak) {
                current.setLength(current.length() - 1);
                current.append(line);
            } else if (current != null && line.length() > 0 && (line.charAt(0) == ' ' || line.charAt(0) == '\t')) {
                current.append(line.substring(1));
            } else if (line.trim().length() == 0) {
                if (current != null) {
                    lines.add(current.toString());
                }
                current = null;
            } else if (findColon(line) < 0) {
                if (strict || current == null) {
                    if (strict) {
                        throw new TaskException("No ':' in line " + (i + 1));
                    }
                    continue;
                }
                current.append(line.trim());
            } else {
                if (current != null) {
                    lines.add(current.toString());
                }
                current = new StringBuilder(line);
            }
            softBreak = current != null && current.length() > 0 && current.charAt(current.length() - 1) == '='
                    && isQuotedPrintable(current.toString());
        }
        if (current != null) {
            lines.add(current.toString());
        }
        return lines;
    }

    private static boolean isQuotedPrintable(String line) {
        int colon = findColon(line);
        return colon >= 0 && line.substring(0, colon).toUpperCase().indexOf("QUOTED-PRINTABLE") >= 0;
    }

    /** Returns the index of the first ':' outside a quoted parameter value, or -1. */
    private static int findColon(String line) {
        boolean quoted = false;
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (c == '"') {
                quoted = !quoted;
            } else if (c == ':' && !quoted) {
                return i;
            }
        }
        return -1;
    }

    /** Splits at each separator outside double quotes. */
    static List<String> splitUnquoted(String s, char separator) {
        List<String> parts = new ArrayList<String>();
        boolean quoted = false;
        int start = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '"') {
                quoted = !quoted;
            } else if (c == separator && !quoted) {
                parts.add(s.substring(start, i));
                start = i + 1;
            }
        }
        parts.add(s.substring(start));
        return parts;
    }
}
