/*
 * Reads an iCalendar stream (RFC 5545) into blocks: folded lines are joined, BEGIN and END open
 * and close nested blocks, every other line becomes a CalendarProperty of the open block.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class CalendarBlockReader {

    public static DocumentBlock read(InputStream source) throws IOException, FormatException3 {
        BufferedReader reader = new BufferedReader(new InputStreamReader(source, "UTF-8"));
        List lines = new ArrayList();
        String line;
        while ((line = reader.readLine()) != null) {
            if ((line.startsWith(" ") || line.startsWith("\t")) && lines.size() > 0) {
                int last = lines.size() - 1;
                lines.set(last, (String) lines.get(last) + line.substring(1));
            } else if (line.length() > 0) {
                lines.add(line);
            }
        }
        DocumentBlock root = null;
        NamedBlock current = null;
        for (int i = 0; i < lines.size(); i++) {
            String text = (String) lines.get(i);
            CalendarProperty property = parseLine(text);
            if (property == null) {
                continue;
            }
            if (property.getName().equalsIgnoreCase("BEGIN")) {
                String name = property.getValue().toUpperCase();
                if (current == null) {
                    root = new DocumentBlock(name);
                    current = root;
                } else {
                    NamedBlock child = new NamedBlock(name, current);
                    current.addChild(child);
                    current = child;
                }
            } else if (property.getName().equalsIgnoreCase("END")) {
                if (current == null) {
                    throw new FormatException3("END without BEGIN: " + text);
                }
                current = current.getParent();
            } else if (current != null) {
                current.add3(property);
            }
        }
        if (root == null) {
            throw new FormatException3("No calendar block found");
        }
        if (root.getChildren() == null) {
            root.ensureChildren();
        }
        return root;
    }

    /**
     * Splits NAME;P1=a;P2="b:c":value; quoted parameter values may hold ';' and ':'.
     */
    private static CalendarProperty parseLine(String text) {
        int i = 0;
        int n = text.length();
        while (i < n && text.charAt(i) != ';' && text.charAt(i) != ':') {
            i++;
        }
        if (i >= n) {
            return null;
        }
        String name = text.substring(0, i).toUpperCase();
        List params = new ArrayList();
        while (i < n && text.charAt(i) == ';') {
            int start = ++i;
            boolean quoted = false;
            while (i < n && (quoted || (text.charAt(i) != ';' && text.charAt(i) != ':'))) {
                if (text.charAt(i) == '"') {
                    quoted = !quoted;
                }
                i++;
            }
            String param = text.substring(start, i);
            int eq = param.indexOf('=');
            KeyValuePair2 pair = new KeyValuePair2();
            pair.name = (eq < 0 ? param : param.substring(0, eq)).toUpperCase();
            String value = eq < 0 ? null : param.substring(eq + 1);
            if (value != null && value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            pair.value = value;
            params.add(pair);
        }
        if (i >= n) {
            return null;
        }
        CalendarProperty property = new CalendarProperty(name, text.substring(i + 1));
        for (int k = 0; k < params.size(); k++) {
            property.addParameter((KeyValuePair2) params.get(k));
        }
        return property;
    }
}
