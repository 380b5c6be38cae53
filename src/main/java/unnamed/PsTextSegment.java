/*
 * Text segment of the PostScript writer, under the name that the writer creates it by: a
 * FloatPropertyWriter, whose steps take the runs that the segment's font shows (as the font's
 * show string) and whose render has the writer write and select the font before the run goes out.
 */
package unnamed;

public class PsTextSegment extends FloatPropertyWriter {
    public PsTextSegment(PjlDriver driver) {
        super(driver);
    }
}
