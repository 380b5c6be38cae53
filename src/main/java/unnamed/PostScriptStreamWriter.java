/*
 * A PostScriptWriter that sends its hexadecimal strings to an OutputStream as ASCII.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class PostScriptStreamWriter extends PostScriptWriter {
    private final OutputStream out;

    public PostScriptStreamWriter(OutputStream out) {
        this.out = out;
    }

    @Override
    protected void write(String text) throws IOException {
        out.write(text.getBytes("US-ASCII"));
    }
}
