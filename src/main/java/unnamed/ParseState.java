/*
 * ParseState: TODO-DESC
 */
package unnamed;

public class ParseState {
}
