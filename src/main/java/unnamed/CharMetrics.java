package unnamed;

/**
 * Per-character contract: a test against a flags byte, and an integer width.
 */
public interface CharMetrics {
   boolean matches(char ch, byte flags);

   int charWidth(char ch);
}
