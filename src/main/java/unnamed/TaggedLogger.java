/*
 * Sends text to those outputs of a parent DiagramDescriptor that match a tag. The constructor
 * hashes the tag, evaluates each output's digest expression against those hashes, and sets a bit
 * in enabledMask for each output that matches and whose resolveOutput returns true; print then
 * writes to the enabled outputs whose open returns true.
 */
package unnamed;

import java.io.IOException;

public final class TaggedLogger {
    protected int[] tagHashes;
    protected String tag;
    protected DiagramDescriptor logger;
    protected int enabledMask = 0;
    protected int index = -1;

    private TaggedLogger() {
    }

    public TaggedLogger(DiagramDescriptor parent, Object forClass, String tag) {
        logger = parent;
        this.tag = tag;
        if (forClass != null) {
            if (forClass instanceof String)
                tag += "," + (String) forClass;
            else
                tag += "," + forClass.getClass().getSimpleName();
        }
        tagHashes = DiagramDescriptor.hashTags(tag);
        for (int i = 0; i < parent.outputs.length; i++) {
            if (parent.outputs[i] != null) {
                if (isAppenderActive(i)) {
                    if (parent.outputs[i].resolveOutput())
                        enableAppender(i);
                }
            }
        }
    }

    public void printf(String fmt, Object... args) {
        String s = String.format(fmt, args);
        print(s);
    }

    public void enableAppender(int i) {
        enabledMask = enabledMask | (1 << i);
    }

    public void print(String s) {
        if (enabledMask != 0) {
            int mask = enabledMask;
            int i = 0;
            // Only the low 16 bits are walked, so outputs at index 16 or above are never written
            // even if enabled.
            mask = mask & 0xffff;
            while (mask != 0) {
                if ((mask & 1) != 0)
                    try {
                        IndentedOutput writer = logger.outputs[i];
                        if (writer.open())
                            writer.print(s);
                    } catch (IOException e) {
                        // A failed write is reported to standard error and the loop goes on to the
                        // next output.
                        System.err.println("Write failure in " + this.getClass().getName());
                    }
                mask = mask >> 1;
                i++;
            }
        }
    }

    public void println(String s) {
        print(s + "\n");
    }

    protected boolean isAppenderActive(int appenderIdx) {
        if (logger.outputs[appenderIdx] != null) {
            ExpressionEvaluator ee = new ExpressionEvaluator(logger.outputs[appenderIdx].digest);
            return ee.evaluate(tagHashes);
        }
        return false;
    }
}
