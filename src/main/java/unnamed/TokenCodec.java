/*
 * Declares conversion between a string and an int token array in both directions.
 */
package unnamed;

public interface TokenCodec
{
	public int[] tokenize (String input);

	public String join (int[] tokens);
}
