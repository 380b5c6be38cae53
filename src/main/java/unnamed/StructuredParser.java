/*
 * Parses text from a reader into a type and a subtype, plus parallel lists of names and values.
 * Tokens come from LexerImpl and are chained through each token's firstChild, so a token peeked by
 * fetchNextKind is reused by the next expect. parse reads kinds 21, 3 and 21, then, while the next
 * kind is 4, reads pairs of kind 21, kind 5 and a value. On a mismatch, generateParseException
 * collects the expected kinds from the pending kind and from any recovery mark set at the current
 * consumed count.
 */
package unnamed;

import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public class StructuredParser implements TokenManager2 {
	private static int[] expectedTokenMasks;
	static {
		initSets();
	}

	private List sets = new ArrayList();

	private int consumed;
	
	private List values = new ArrayList();
	
	private int lookaheadKind;

	public Token2 lookahead;

	private int pendingToken = -1;

	private String subType;

	private String type;

	CharStream2 charStream;

	public Token2 currentToken;

	private List names = new ArrayList();

	/**
	 * Each slot records the consumed count at which a choice point last fell through. A slot equal
	 * to consumed contributes its mask from expectedTokenMasks.
	 */
	private final int[] recoveryMarks = new int[3];

	private int[] singletonSet;

	public LexerImpl tokenManager;

	public StructuredParser(Reader reader) {
		charStream = new CharStream2(reader, 1, 1);
		tokenManager = new LexerImpl(charStream);
		currentToken = new Token2();
		lookaheadKind = -1;
		consumed = 0;
		for (int i = 0; i < 3; i++) {
			recoveryMarks[i] = -1;
		}
	}

	private Token2 expect(int what) throws MimeParseException {
		Token2 response;
		Token2 previousToken = currentToken;
		if (currentToken.firstChild != null) {
			response = currentToken = currentToken.firstChild;
		} else {
			response = tokenManager.getNextToken();
			currentToken = currentToken.firstChild = response;
		}
		// Clearing the cached kind makes the next choice point look ahead past the token just
		// taken.
		lookaheadKind = -1;
		if (response.kind != what) {
			// The cursor is restored so the exception reports the last matched token, and the
			// wanted kind is kept for the expected list.
			currentToken = previousToken;
			pendingToken = what;
			throw generateParseException();
		}
		consumed++;
		return response;
	}

	private static void initSets() {
		expectedTokenMasks = new int[] {
				0x2, 0x10, 0x380000,
		};
	}

	private int fetchNextKind() {
		lookahead = currentToken.firstChild;
		if (lookahead == null) {
			currentToken.firstChild = tokenManager.getNextToken();
			lookaheadKind = currentToken.firstChild.kind;
		} else {
			lookaheadKind = lookahead.kind;
		}
		return lookaheadKind;
	}

	public MimeParseException generateParseException() {
		sets.clear();
		boolean[] flags = new boolean[24];
		if (pendingToken >= 0) {
			flags[pendingToken] = true;
			pendingToken = -1;
		}
		for (int i = 0; i < 3; i++) {
			if (recoveryMarks[i] == consumed) {
				// Example: mask 0x380000 in slot 2 sets bits 19, 20 and 21, the three kinds value
				// accepts, while 0x10 in slot 1 yields kind 4.
				for (int mask = 0; mask < 32; mask++) {
					if ((expectedTokenMasks[i] & (1 << mask)) != 0) {
						flags[mask] = true;
					}
				}
			}
		}
		for (int i = 0; i < 24; i++) {
			if (flags[i]) {
				singletonSet = new int[1];
				singletonSet[0] = i;
				sets.add(singletonSet);
			}
		}
		int[][] expectedKindsAndMasks = new int[sets.size()][];
		for (int i = 0; i < sets.size(); i++) {
			expectedKindsAndMasks[i] = (int[]) sets.get(i);
		}
		return new MimeParseException(currentToken, 
				expectedKindsAndMasks, tokenNames);
	}

	public String getSubType() {
		return subType;
	}

	public String getType() {
		return type;
	}

	public final void parse() throws MimeParseException {
		Token2 typeToken = expect(21);
		expect(3);
		Token2 subTypeToken = expect(21);
		type = typeToken.text;
		subType = subTypeToken.text;
		loop: while (true) {
			int kind;
			if (lookaheadKind == -1) {
				kind = fetchNextKind();
			} else {
				kind = lookaheadKind;
			}
			switch (kind) {
				case 4:
					expect(4);
					parsePair();
					continue;
				default:
					recoveryMarks[1] = consumed;
					break loop;
			}
		}
	}

	public final void parseAll() throws MimeParseException {
		parse();
		// Kind 0 must follow the last pair, so any trailing token makes parseAll fail.
		expect(0);
	}

	public final String value() throws MimeParseException {
		Token2 tk;
		int what;
		if (lookaheadKind == -1) {
			what = fetchNextKind();
		} else {
			what = lookaheadKind;
		}
		switch (what) {
			case 21:
				tk = expect(21);
				break;
			case 19:
				tk = expect(19);
				break;
			case 20:
				tk = expect(20);
				break;
			default:
				recoveryMarks[2] = consumed;
                expect(-1);
                throw new MimeParseException();
		}
		return tk.text;
	}

	public List getNames() {
		return names;
	}

	public List getValues() {
		return values;
	}

	public final void parsePair() throws MimeParseException {
		Token2 name = expect(21);
		expect(5);
		String value = value();
		// Names and values are appended together, so index i in one list matches index i in the
		// other.
		names.add(name.text);
		values.add(value);
	}
}
