/*
 * Settings of the tagged debug log (taglog.rc or .taglogrc) and the factory of its loggers. Each
 * line "taglog.NAME=EXPRESSION" opens an output: the loggers whose tags (the logger's tag and its
 * class name) satisfy the expression write to it, for example "error|fatal" or "info&!xml".
 * "taglog.NAME.file" names the file, "-" for standard output and "!" for standard error;
 * ${key} in it is replaced by that setting (runtime.outFile and the like). With no settings file
 * errors and fatal messages go to standard error.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;

public class DiagramDescriptor {
    private static final String PREFIX = "taglog.";
    private static final int MAX_OUTPUTS = 16;
    /** Tag values an expression is tried on when it is read, to find syntax errors early. */
    public static final int[] defaultOptions = new int[0];

    public IndentedOutput[] outputs = new IndentedOutput[MAX_OUTPUTS];
    private final Properties settings = new Properties();

    public DiagramDescriptor() {
        settings.setProperty(PREFIX + "errors", "error|fatal");
        settings.setProperty(PREFIX + "errors.file", "!");
    }

    public DiagramDescriptor(String fileName) {
        InputStream in = null;
        try {
            in = new FileInputStream(fileName);
            settings.load(in);
        } catch (IOException e) {
            System.err.println("Cannot read " + fileName + ": " + e.getMessage());
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // nothing more to read
                }
            }
        }
    }

    /** Adds the run's settings and opens one output for each expression line. */
    public void load(Properties runtime) {
        settings.putAll(runtime);
        int n = 0;
        for (Enumeration e = settings.propertyNames(); e.hasMoreElements() && n < MAX_OUTPUTS;) {
            String key = (String) e.nextElement();
            if (key.startsWith(PREFIX) && !key.endsWith(".file")) {
                outputs[n++] = new IndentedOutput(this, key + ".file", settings.getProperty(key), 0);
            }
        }
    }

    /** The file of an output, with ${key} settings filled in, or null when none is set. */
    public String locate(String key) {
        String value = settings.getProperty(key);
        if (value == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        int i = 0;
        while (i < value.length()) {
            int start = value.indexOf("${", i);
            int end = start < 0 ? -1 : value.indexOf('}', start);
            if (end < 0) {
                sb.append(value.substring(i));
                break;
            }
            sb.append(value.substring(i, start));
            String sub = settings.getProperty(value.substring(start + 2, end));
            sb.append(sub != null ? sub : "");
            i = end + 1;
        }
        return sb.toString();
    }

    public TaggedLogger getLogger(Object forClass, String tag) {
        return new TaggedLogger(this, forClass, tag);
    }

    public TaggedLogger createLogger(Object forClass, String tag) {
        return getLogger(forClass, tag);
    }

    /** Indents every output's next lines by one column while an element is open. */
    public void enterElement() {
        for (int i = 0; i < outputs.length; i++)
            if (outputs[i] != null)
                outputs[i].addIndent(1);
    }

    public void leaveElement() {
        for (int i = 0; i < outputs.length; i++)
            if (outputs[i] != null)
                outputs[i].addIndent(-1);
    }

    private static int hash(String name) {
        return name.trim().toLowerCase().hashCode() & 0x7fffffff;
    }

    /** One value for each comma-separated tag. */
    public static int[] hashTags(String tags) {
        String[] parts = tags.split(",");
        int[] values = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            values[i] = hash(parts[i]);
        }
        return values;
    }

    /**
     * Turns an expression into the tokens ExpressionEvaluator reads: a tag becomes its value,
     * '&' -1, '|' (or ',') -2, '!' -3, ')' -4 and '(' -5.
     */
    public static int[] computeDigest(String expression) {
        int[] tokens = new int[expression.length()];
        int n = 0;
        int i = 0;
        while (i < expression.length()) {
            char c = expression.charAt(i);
            if (Character.isWhitespace(c)) {
                i++;
                continue;
            }
            int op = "&|!)(".indexOf(c);
            if (c == ',') {
                op = 1;
            }
            if (op >= 0) {
                tokens[n++] = -(op + 1);
                i++;
                continue;
            }
            int start = i;
            while (i < expression.length() && "&|!)(,".indexOf(expression.charAt(i)) < 0
                    && !Character.isWhitespace(expression.charAt(i))) {
                i++;
            }
            tokens[n++] = hash(expression.substring(start, i));
        }
        int[] result = new int[n];
        System.arraycopy(tokens, 0, result, 0, n);
        return result;
    }
}
