/*
 * Turns the text form of an object identifier into its sub-identifiers and back.
 */
package unnamed;

public interface OidFormat {
    int[] parseOid(String text);

    String formatOid(int[] subIds);
}
