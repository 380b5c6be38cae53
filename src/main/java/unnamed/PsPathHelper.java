/*
 * Path helper of the PostScript writer, which writes path operators itself.
 */
package unnamed;

public class PsPathHelper extends PathHelper {
}
