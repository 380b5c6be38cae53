/*
 * Writes text through a PrintStream and puts spaces for the current indentation before the first
 * bytes of each line. resolveOutput looks up a path by key and maps the names "-" and "!" to
 * standard output and standard error. open then creates a file stream only if no stream was
 * chosen. print splits text at newlines so that write can indent each new line, and addIndent
 * queues a change that write applies only when it next runs.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintStream;

/**
 * Writes text to a file or to a standard stream, indenting the start of each line.
 */

public final class IndentedOutput {

    /**
     * True when the next bytes begin a line, so write must emit the indentation first; print sets
     * it again after each newline.
     */
    protected boolean atLineStart = true;
    protected DiagramDescriptor fileLocator;
    protected String fileNameLower;
    protected int[] digest;
    protected int mode;
    protected File file;
    protected String pathKey;
    protected PrintStream output;

    private IndentedOutput() {
    }

    protected IndentedOutput(DiagramDescriptor fileLocator, String pathKey, String path, int mode) {
        this.fileLocator = fileLocator;
        this.fileNameLower = path.toLowerCase();
        this.digest = DiagramDescriptor.computeDigest(fileNameLower);
        new ExpressionEvaluator(this.digest).evaluate(DiagramDescriptor.defaultOptions);
        this.mode = mode;
        this.file = null;
        this.pathKey = pathKey;
        this.output = null;
    }

    /**
     *  Writes some bytes, preceded by the indentation when at the start of a line
     */
    private void write(byte[] data)
            throws IOException {
        // Applies a queued change, clamped between 0 and the length of indentSpaces; for example,
        // column 2 with a pending -5 becomes 0. The cached bytes are dropped because the width may
        // have changed.
        if (pendingIndent != 0) {                 /* apply the pending change */
            indentColumn += pendingIndent;
            pendingIndent = 0;
            if (indentColumn < 0)
                indentColumn = 0;
            else if (indentColumn > indentSpaces.length())
                indentColumn = indentSpaces.length();
            indentBytes = null;
        }
        if (atLineStart) {
            if (indentColumn > 0) {
                // Builds the indentation bytes once for each width and reuses them until the width
                // changes.
                if (indentBytes == null)
                    indentBytes = indentSpaces.substring(0, indentColumn).getBytes();
                output.write(indentBytes);
            }
            atLineStart = false;
        }
        output.write(data);
    }

    public boolean open()
            throws FileNotFoundException {
        if (output == null) {
            try {
                // Only reached when resolveOutput set a file rather than a standard stream; on
                // failure the file is cleared and the exception goes on to the caller.
                output = new PrintStream(file);
            } catch (FileNotFoundException e) {
                file = null;
                throw e;
            }
        }
        return true;
    }

    protected boolean resolveOutput() {
        boolean result = true;

        if (output == null) {
            // When the key yields no path the method returns false and output stays unset.
            String path = fileLocator.locate(pathKey);
            if (path == null)
                result = false;
            else {
                // Resetting to column 0 also marks the start of a line, so the first write is not
                // treated as mid-line.
                setIndent(0);
                file = new File(path);
                if (file.getName().equals("-")) {
                    output = System.out;
                } else if (file.getName().equals("!")) {
                    output = System.err;
                }
            }
        }
        return result;
    }

    /*
     * Queues an indentation change for the next write. A change that cancels
     * the pending one clears it; otherwise the new change replaces it.
     */
    protected void addIndent(int n) {
        // With 4 pending, adding -4 gives 0 and clears it; adding 2 gives 6, which is neither 2
        // nor 0, so pending becomes 2.
        pendingIndent += n;
        if (pendingIndent != n && pendingIndent != 0)
            pendingIndent = n;
    }

    protected void print(String s)
            throws IOException {
        int i = 0;
        int l = s.length();
        while (i < l) {
            int nlIndex;
            boolean nlFound;
            // Adding one points just past the newline, or gives 0 when there is none; for example,
            // "ab\ncd" writes "ab\n", marks a line start, then writes "cd" indented.
            nlIndex = s.indexOf('\n', i) + 1;
            if (nlIndex > 0)
                nlFound = true;
            else {
                nlFound = false;
                nlIndex = l;
            }
            write(s.substring(i, nlIndex).getBytes());
            if(nlFound)
                atLineStart = true;
            i = nlIndex;
        }
    }

    /* current indentation in columns */
    private int indentColumn;
    /** indentation change applied before the next write */
    private int pendingIndent;
    /* cached bytes of the current indentation */
    private byte[] indentBytes;
    private static final String indentSpaces =
    "                                                                                                                                                                                                        ";

    /**
     * Sets the column directly and discards any queued change; a nonzero column counts as
     * mid-line, so no indentation comes before the next write until a newline.
     */
    protected void setIndent(int i) {
        indentColumn = i;
        atLineStart = i == 0;
        pendingIndent = 0;
        indentBytes = null;
    }
}
