/*
 * Mutable holder that pairs a ListTableReader with a parser token, a flag and text.
 */
package unnamed;

class TextState {
	ParserState token;
	boolean active;

	String text;

	TextState(ListTableReader listTableReader) {
		panel = listTableReader;
	}

	final ListTableReader panel;
}
