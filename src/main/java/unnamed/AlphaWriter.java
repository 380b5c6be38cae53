/*
 * Writes the PostScript that sets the opacity of the following fills.
 */
package unnamed;

import java.io.PrintStream;

public class AlphaWriter {
    /** alpha16 is the opacity in 1/65536 units. */
    public void writeAlpha(PrintStream out, int alpha16) {
        out.print((alpha16 / 65536F) + " .setfillconstantalpha\r\n");
    }
}
