/*
 * Owner of the records that a glyph stream writes: the font writer that places them.
 */
package unnamed;

public interface RecordContext {
}
