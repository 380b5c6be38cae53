/*
 * Sends text to a chosen subset of a DiagramDescriptor's outputs, tracked as bits in enabledMask. The
 * constructor builds a key from keyBase plus the context, parses it into flag bits, and enables
 * writer i only if it exists, its codes match those bits and resolveOutput succeeds. print then
 * walks the mask bit by bit and writes to each enabled writer that opens.
 */
package unnamed;

import java.io.IOException;

/**
 * Mask-controlled multi-output printing wrapper
 */
public final class MaskedPrinter {
    protected int enabledMask = 0;
    protected DiagramDescriptor streams;
    protected String prefix;
    protected int index = -1;
    protected int[] flagBits;

    private MaskedPrinter() {
    }

    public MaskedPrinter(DiagramDescriptor streams, Object context, String keyBase) {
        this.streams = streams;
        prefix = keyBase;
        if (context != null) {
            if (context instanceof String) {
                // With keyBase "net", a context of "job" gives "net,job", and a context of class
                // Foo gives "net,Foo". The prefix keeps the unchanged keyBase.
                keyBase = keyBase + "," + (String) context;
            } else {
                keyBase = keyBase + "," + context.getClass().getSimpleName();
            }
        }
        flagBits = DiagramDescriptor.hashTags(keyBase);
        for (int i = 0; i < streams.outputs.length; ++i) {
            if (streams.outputs[i] == null || !isStreamAccepted(i)
                || !streams.outputs[i].resolveOutput()) continue;
            enableStream(i);
        }
    }

    public void printf(String format, Object... args) {
        print(String.format(format, args));
    }

    public void print(String s) {
        if (enabledMask != 0) {
            int index = 0;
            // only the low 16 bits are used
            int maskBits = enabledMask & 0xffff;
            while (maskBits != 0) {
                if ((maskBits & 1) != 0) {
                    try {
                        IndentedOutput streams = this.streams.outputs[index];
                        // A writer that fails to open is skipped. An IOException is reported on
                        // stderr and the remaining writers are still tried.
                        if (streams.open())
                            streams.print(s);
                    } catch (IOException e) {
                        System.err.println("Write failure in " + this.getClass().getName());
                    }
                }
                maskBits >>= 1;
                ++index;
            }
        }
    }

    public void println(String s) {
        print(s + "\n");
    }

    public void enableStream(int index) {
        // Java takes int shift counts modulo 32, so index 32 would set the same bit as index 0.
        enabledMask |= 1 << index;
    }

    protected boolean isStreamAccepted(int index) {
        if (streams.outputs[index] != null) {
            ExpressionEvaluator matcher = new ExpressionEvaluator(streams.outputs[index].digest);
            return matcher.evaluate(this.flagBits);
        }
        return false;
    }
}
