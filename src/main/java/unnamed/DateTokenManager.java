/*
 * Splits date-header text into tokens, one per getNextToken call, using three lexical states:
 * DEFAULT for names, zone letters, digits, blanks and punctuation, and two comment states entered
 * on '(' whose text is gathered in a buffer. getNextToken calls the entry routine for the current
 * state. That routine reads characters from charStream, records the best match so far in
 * matchedKind and matchedOffset, and returns how many characters it read. The caller then backs up
 * the surplus and uses the kind masks to return, skip or extend the token. Keyword kinds are found
 * by narrowing a bitset of candidate kinds one letter at a time. Digits, blanks and free text run
 * through a small state-set scan in matchDate and its two comment counterparts. All matching state
 * lives in instance fields that each call overwrites.
 */
package unnamed;

import java.io.IOException;
import java.io.PrintStream;

public class DateTokenManager implements TokenManager3 {
    /**
     * Per instance, so each DateTokenManager keeps its own depth counter.
     */
    int nestingDepth;
    /**
     * Indexed by bits 6-7 of a character's low byte in the comment scanners; entries 2 and 3 are
     * all ones, so a character of 128 or more counts when its low byte is 128 or more, and entries
     * 0 and 1 reject the rest.
     */
    static final long[] asciiMask = new long[]{0, 0, -1, -1};
    static final int[] emptyInts = new int[]{};
    /**
     * Fixed image of each token kind, indexed by kind; makeToken uses it directly, and for a null
     * entry such as kind 35 it takes the text actually read instead. Entry 0 is the empty image of
     * the end-of-input token.
     */
    public static final String[] tokenImage = new String[]{
        "",
        "\r",
        "\n",
        ",",
        "Mon",
        "Tue",
        "Wed",
        "Thu",
        "Fri",
        "Sat",
        "Sun",
        "Jan",
        "Feb",
        "Mar",
        "Apr",
        "May",
        "Jun",
        "Jul",
        "Aug",
        "Sep",
        "Oct",
        "Nov",
        "Dec",
        ":",
        null,
        "UT",
        "GMT",
        "EST",
        "EDT",
        "CST",
        "CDT",
        "MST",
        "MDT",
        "PST",
        "PDT",
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
    };
    /**
     * Names for lexical states 0 to 2, numbered as setLexicalState and the switch in getNextToken
     * use them.
     */
    public static final String[] lexicalStateNames = new String[]{"DEFAULT", "INCOMMENT", "NESTED_COMMENT"};
    /**
     * State to enter after a token of each kind, or -1 to stay: kind 37 (a '(' in DEFAULT) enters
     * state 1, kind 38 (a ')' in state 1) returns to 0, and kind 40 (a '(' in state 1) enters
     * state 2.
     */
    public static final int[] nextLexicalState
        = new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
            -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
            -1, -1, -1, -1, 1, 0, -1, 2, -1, -1, -1, -1, -1, -1, -1, -1,};
    /**
     * Each mask holds one bit per kind, tested as mask[kind >> 6] bit (kind & 63), so with one
     * long per array only kinds 0 to 63 fit. Kinds in returnMask go back to the caller, kinds in
     * skipMask are dropped, skip kinds also in specialMask are kept as special tokens, and any
     * other kind extends the current token through processAction.
     */
    static final long[] returnMask = new long[]{70437463654399L};
    static final long[] skipMask = new long[]{343597383680L};
    static final long[] specialMask = new long[]{68719476736L};
    static final long[] moreMask = new long[]{69956427317248L};
    /**
     * Characters matched since text was last copied into currentBuffer; processAction adds each
     * match length and sets it back to 0 after a copy.
     */
    private int bufferLength;
    private int matchLength;
    /**
     * Character under test; every scan reads the next character into this field before testing it,
     * so after a match it holds the last character read, which can lie past the match.
     */
    protected char currentChar;
    public PrintStream debugStream = System.out;
    /**
     * End of the state set being filled in kindStack; the scans set it on entry and move it
     * between the two halves after each character.
     */
    int stackTop;
    /**
     * Raised once per scanned character and compared with kindStamps, so a state is queued at most
     * once per character; resetStamps restarts it before it can stay at Integer.MAX_VALUE.
     */
    int stateGeneration;
    /**
     * Index, counted from 0 at the token start, of the last character of the best match so far;
     * that match is this value plus one characters long.
     */
    int matchedOffset;
    /**
     * Kind of the best match so far; getNextToken sets Integer.MAX_VALUE before each scan, and
     * that value surviving the scan means nothing matched. When two kinds end on the same
     * character, the scans keep the lower one.
     */
    int matchedKind;
    /**
     * Generation in which each of states 0 to 3 was last queued by pushKind.
     */
    private final int[] kindStamps = new int[4];
    /**
     * Two halves hold the current and the next set of states: matchDate uses slots 0-3 and 4-7,
     * the comment scans 0-2 and 3-5, and the halves swap roles after each character.
     */
    private final int[] kindStack = new int[8];
    /**
     * Gathers comment text across a chain of extending matches; getNextToken empties it when each
     * token begins.
     */
    private final StringBuilder stringBuffer = new StringBuilder();
    private StringBuilder currentBuffer = this.stringBuffer;
    /**
     * Current lexical state, 0 to 2 as in lexicalStateNames; changed from nextLexicalState after a
     * match and by processAction when a nested comment closes.
     */
    int lexicalState = 0;
    int savedState = 0;
    /**
     * Source of characters and of token positions; it is supplied by the caller, and this class
     * reads from it, backs it up and queries images and positions.
     */
    protected CharStreamBuffer charStream;

    public DateTokenManager(CharStreamBuffer cs) {
        this.charStream = cs;
    }

    /**
     * Accepts 0, 1 or 2. Any other value throws LexicalError with code 2 and keeps the current
     * state. processAction calls it to leave a nested comment.
     */
    public void setLexicalState(int state) {
        if (state >= 3 || state < 0) {
            throw new LexicalError("Error: Ignoring invalid lexical state : " + state + ". State unchanged.", 2);
        } else {
            this.lexicalState = state;
        }
    }

    /**
     * Queues a state for the next character unless it is already stamped with the current
     * generation, so duplicates never crowd the next-state half.
     */
    private void pushKind(int kind) {
        if (this.kindStamps[kind] != this.stateGeneration) {
            this.kindStack[this.stackTop++] = kind;
            this.kindStamps[kind] = this.stateGeneration;
        }
    }

    /**
     * Entry for state 0. Line ends, '(', ',' and ':' are settled at once at offset 0, for example
     * ',' gives kind 3 and returns 1, the number of characters read. An upper-case letter with a
     * case here hands matchStartState a bitset of candidate kinds.
     */
    private int nextTokenDefault() {
        switch (this.currentChar) {
            case '\n':
                return this.saveMatch(0, 2);
            case '\r':
                return this.saveMatch(0, 1);
            case '(':
                return this.saveMatch(0, 37);
            case ',':
                return this.saveMatch(0, 3);
            case ':':
                return this.saveMatch(0, 23);
            case 'A':
                return this.matchStartState(278528L);
            case 'C':
                return this.matchStartState(1610612736L);
            case 'D':
                return this.matchStartState(4194304L);
            case 'E':
                return this.matchStartState(402653184L);
            case 'F':
                return this.matchStartState(4352L);
            case 'G':
                return this.matchStartState(67108864L);
            case 'J':
                return this.matchStartState(198656L);
            case 'M':
                return this.matchStartState(6442491920L);
            case 'N':
                return this.matchStartState(2097152L);
            case 'O':
                return this.matchStartState(1048576L);
            case 'P':
                return this.matchStartState(25769803776L);
            case 'S':
                return this.matchStartState(525824L);
            case 'T':
                return this.matchStartState(160L);
            case 'U':
                return this.matchStartState(33554432L);
            case 'W':
                return this.matchStartState(64L);
            // Letters without a case above, digits, blanks, signs and all other characters go to
            // the state-set scan from start state 0.
            default:
                return this.matchDate(0, 0);
        }
    }

    /**
     * Entry for state 1: '(' gives kind 40 and ')' gives kind 38; every other character, including
     * a backslash escape, is scanned by matchQuoted.
     */
    private int nextTokenInComment() {
        switch (this.currentChar) {
            case '(':
                return this.saveMatch(0, 40);
            case ')':
                return this.saveMatch(0, 38);
            default:
                return this.matchQuoted(0, 0);
        }
    }

    /**
     * Entry for state 2: '(' gives kind 43 and ')' gives kind 44, whose depth changes happen in
     * processAction; other characters go to matchQuotedAlt.
     */
    private int nextTokenNestedComment() {
        switch (this.currentChar) {
            case '(':
                return this.saveMatch(0, 43);
            case ')':
                return this.saveMatch(0, 44);
            default:
                return this.matchQuotedAlt(0, 0);
        }
    }

    /**
     * Restarts the generation at Integer.MIN_VALUE + 1 and stamps all four states with
     * Integer.MIN_VALUE, so no old stamp can equal a later generation and wrongly block a state
     * from being queued.
     */
    private void resetStamps() {
        this.stateGeneration = Integer.MIN_VALUE + 1;
        int i = 4;

        while (i-- > 0) {
            this.kindStamps[i] = Integer.MIN_VALUE;
        }

    }

    /**
     * Reads the second character of a possible keyword and narrows the candidate kinds by it. At
     * end of input only the fallback from recordLowKind can apply, and 1 is returned because only
     * the first letter was read. Most letters hand the narrowing to matchKeyword for the third
     * character.
     */
    private int matchStartState(long zeroKinds) {
        try {
            this.currentChar = this.charStream.readChar();
        } catch (IOException ioe) {
            this.recordLowKind(0, zeroKinds);
            return 1;
        }

        switch (this.currentChar) {
            case 'D':
                return this.matchKeyword(zeroKinds, 22817013760L);
            case 'M':
                return this.matchKeyword(zeroKinds, 67108864L);
            case 'S':
                return this.matchKeyword(zeroKinds, 11408506880L);
            case 'T':
                // After 'U', whose set from nextTokenDefault holds this same bit, the text "UT"
                // becomes kind 25 at offset 1, returning 2.
                if ((33554432L & zeroKinds) != 0L) {
                    return this.saveMatch(1, 25);
                }
                break;
            case 'a':
                return this.matchKeyword(zeroKinds, 43520L);
            case 'c':
                return this.matchKeyword(zeroKinds, 1048576L);
            case 'e':
                return this.matchKeyword(zeroKinds, 4722752L);
            case 'h':
                return this.matchKeyword(zeroKinds, 128L);
            case 'o':
                return this.matchKeyword(zeroKinds, 2097168L);
            case 'p':
                return this.matchKeyword(zeroKinds, 16384L);
            case 'r':
                return this.matchKeyword(zeroKinds, 256L);
            case 'u':
                return this.matchKeyword(zeroKinds, 459808L);
        }

        // No second letter fits: apply the single-letter fallback and report two characters read,
        // so for "Ax" getNextToken backs up 2 - 0 - 1 = 1 character.
        return this.matchAt(0, zeroKinds);
    }

    /**
     * Fallback when a keyword path stops early: if any candidate bit lies in the fixed mask, kind
     * 35 is taken covering only the first character. At pos 1 this happens only while the recorded
     * offset is still 0. It always returns -1, which matchDate then treats as a start state with
     * no transitions.
     */
    private final int recordLowKind(int pos, long elems) {
        switch (pos) {
            case 0:
                if ((0x7fe7cf7f0L & elems) != 0L) {
                    this.matchedKind = 35;
                }
                break;
            case 1:
                if ((0x7fe7cf7f0L & elems) != 0L && this.matchedOffset == 0) {
                    this.matchedKind = 35;
                    this.matchedOffset = 0;
                }
        }

        return -1;
    }

    /**
     * Records a finished match ending at offset and returns the count of characters read, which is
     * offset + 1.
     */
    private int saveMatch(int offset, int kind) {
        this.matchedKind = kind;
        this.matchedOffset = offset;
        return offset + 1;
    }

    /**
     * Ends a keyword attempt after pos + 1 characters: first the fallback, then matchDate with
     * start state -1. That state matches nothing, so the scan counts the current character and
     * returns pos + 2.
     */
    private final int matchAt(int pos, long elems) {
        return this.matchDate(this.recordLowKind(pos, elems), pos + 1);
    }

    /**
     * Intersects the candidates left after the first letter with those allowed by the second, then
     * reads a third letter and saves the kind whose bit survived. Example "GMT": case 'G' in
     * nextTokenDefault and case 'M' in matchStartState pass the same bit, and 'T' then saves kind
     * 26 at offset 2, returning 3.
     */
    private int matchKeyword(long said, long topower) {
        topower &= said;
        // No kind fits the first two letters: fall back exactly as after one letter, with two
        // characters read.
        if (topower == 0L) {
            return this.matchAt(0, said);
        } else {
            try {
                this.currentChar = this.charStream.readChar();
            } catch (IOException ioe) {
                // End of input after two letters leaves only the fallback, and 2 is returned.
                this.recordLowKind(1, topower);
                return 2;
            }

            // Within one case the tests run in the order written, so if several bits survived, the
            // first listed kind is taken; if none fits, matchAt(1, ...) gives up after three
            // characters.
            switch (this.currentChar) {
                case 'T':
                    if ((topower & 67108864L) != 0L) {
                        return this.saveMatch(2, 26);
                    } else if ((topower & 134217728L) != 0L) {
                        return this.saveMatch(2, 27);
                    } else if ((topower & 268435456L) != 0L) {
                        return this.saveMatch(2, 28);
                    } else if ((topower & 536870912L) != 0L) {
                        return this.saveMatch(2, 29);
                    } else if ((topower & 1073741824L) != 0L) {
                        return this.saveMatch(2, 30);
                    } else if ((topower & 2147483648L) != 0L) {
                        return this.saveMatch(2, 31);
                    } else if ((topower & 4294967296L) != 0L) {
                        return this.saveMatch(2, 32);
                    } else if ((topower & 8589934592L) != 0L) {
                        return this.saveMatch(2, 33);
                    } else if ((topower & 17179869184L) != 0L) {
                        return this.saveMatch(2, 34);
                    }
                    break;
                case 'b':
                    if ((topower & 4096L) != 0L) {
                        return this.saveMatch(2, 12);
                    }
                    break;
                case 'c':
                    if ((topower & 4194304L) != 0L) {
                        return this.saveMatch(2, 22);
                    }
                    break;
                case 'd':
                    if ((topower & 64L) != 0L) {
                        return this.saveMatch(2, 6);
                    }
                    break;
                case 'e':
                    if ((topower & 32L) != 0L) {
                        return this.saveMatch(2, 5);
                    }
                    break;
                case 'g':
                    if ((topower & 262144L) != 0L) {
                        return this.saveMatch(2, 18);
                    }
                    break;
                case 'i':
                    if ((topower & 256L) != 0L) {
                        return this.saveMatch(2, 8);
                    }
                    break;
                case 'l':
                    if ((topower & 131072L) != 0L) {
                        return this.saveMatch(2, 17);
                    }
                    break;
                case 'n':
                    if ((topower & 16L) != 0L) {
                        return this.saveMatch(2, 4);
                    } else if ((topower & 1024L) != 0L) {
                        return this.saveMatch(2, 10);
                    } else if ((topower & 2048L) != 0L) {
                        return this.saveMatch(2, 11);
                    } else if ((topower & 65536L) != 0L) {
                        return this.saveMatch(2, 16);
                    }
                    break;
                case 'p':
                    if ((topower & 524288L) != 0L) {
                        return this.saveMatch(2, 19);
                    }
                    break;
                case 'r':
                    if ((topower & 8192L) != 0L) {
                        return this.saveMatch(2, 13);
                    } else if ((topower & 16384L) != 0L) {
                        return this.saveMatch(2, 14);
                    }
                    break;
                case 't':
                    if ((topower & 512L) != 0L) {
                        return this.saveMatch(2, 9);
                    } else if ((topower & 1048576L) != 0L) {
                        return this.saveMatch(2, 20);
                    }
                    break;
                case 'u':
                    if ((topower & 128L) != 0L) {
                        return this.saveMatch(2, 7);
                    }
                    break;
                case 'v':
                    if ((topower & 2097152L) != 0L) {
                        return this.saveMatch(2, 21);
                    }
                    break;
                case 'y':
                    if ((topower & 32768L) != 0L) {
                        return this.saveMatch(2, 15);
                    }
            }

            return this.matchAt(1, topower);
        }
    }

    /**
     * Runs a small set of states over the input, one character per loop, starting from startkind
     * at position startpos. Each pass drains the current half of kindStack from statesWorkingIndex
     * down to prevStatesWorkingIndex and queues successors in the other half. stwmin keeps the
     * lowest kind accepted on this character, and that kind becomes the match ending here, so a
     * longer match replaces a shorter one. Example "12 ": kind 46 is recorded at offsets 0 and 1,
     * the blank queues nothing from state 3, and 3 is returned.
     */
    private int matchDate(int startkind, int startpos) {
        int prevStatesWorkingIndex = 0;
        // The single start state sits in slot 0, so successors go to slot 4 upward.
        this.stackTop = 4;
        int statesWorkingIndex = 1;
        this.kindStack[0] = startkind;
        int stwmin = Integer.MAX_VALUE;

        while (true) {
            if (++this.stateGeneration == Integer.MAX_VALUE) {
                this.resetStamps();
            }

            // Characters below 64 are tested as one bit of a 64-bit mask, characters from 64 to
            // 127 by their low six bits, and higher characters fall to the last branch.
            if (this.currentChar < '@') {
                long l = 1L << this.currentChar;
                do {
                    switch (this.kindStack[--statesWorkingIndex]) {
                        case 0:
                            // digits
                            if ((0x3ff000000000000L & l) != 0L) {
                                // Each acceptance keeps the lower kind if another state already
                                // accepted on this character.
                                if (stwmin > 46) {
                                    stwmin = 46;
                                }
                                this.pushKind(3);
                                break;
                            }
                            // space or tab
                            if ((0x100000200L & l) != 0L) {
                                if (stwmin > 36) {
                                    stwmin = 36;
                                }
                                this.pushKind(2);
                                break;
                            }
                            // '+' or '-'
                            if ((0x280000000000L & l) != 0L && stwmin > 24) {
                                stwmin = 24;
                            }
                            break;
                        // State 2 continues a run of blanks as kind 36, and state 3 continues a
                        // run of digits as kind 46.
                        case 2:
                            if ((0x100000200L & l) != 0L) {
                                stwmin = 36;
                                this.pushKind(2);
                            }
                            break;
                        case 3:
                            if ((0x3ff000000000000L & l) != 0L) {
                                stwmin = 46;
                                this.pushKind(3);
                            }
                            break;
                        default:
                            break;
                    }
                } while (statesWorkingIndex != prevStatesWorkingIndex);
            } else if (this.currentChar < 128) {
                long l = 1L << (this.currentChar & 63);
                do {
                    switch (this.kindStack[--statesWorkingIndex]) {
                        case 0:
                            // letters other than 'J' and 'j'
                            if ((0x7fffbfe07fffbfeL & l) != 0L) {
                                // A letter here is kind 35 on its own and queues nothing, so the
                                // scan ends after it.
                                stwmin = 35;
                            }
                            break;
                        default:
                            break;
                    }
                } while (statesWorkingIndex != prevStatesWorkingIndex);
            } else {
                // Characters of 128 and up drain the current set without matching or queueing, so
                // the scan ends after them.
                int hiByte = (this.currentChar & 255) >> 6;
                long l = 1L << (this.currentChar & 63);
                do {
                    int kind = this.kindStack[--statesWorkingIndex];
                } while (statesWorkingIndex != prevStatesWorkingIndex);
            }

            // Any acceptance on this character becomes the best match, ending at startpos.
            if (stwmin != Integer.MAX_VALUE) {
                this.matchedKind = stwmin;
                this.matchedOffset = startpos;
                stwmin = Integer.MAX_VALUE;
            }

            // Swap halves: the half just filled becomes current, the old base is where the next
            // successors go, and equal bounds mean nothing was queued, so the count read is
            // returned.
            ++startpos;
            statesWorkingIndex = this.stackTop;
            this.stackTop = prevStatesWorkingIndex;
            prevStatesWorkingIndex = 4 - prevStatesWorkingIndex;
            if (statesWorkingIndex == prevStatesWorkingIndex) {
                return startpos;
            }

            // End of input ends the scan with the characters counted so far, and the best match
            // stays recorded.
            try {
                this.currentChar = this.charStream.readChar();
            } catch (IOException ioe) {
                return startpos;
            }
        }
    }

    /**
     * Same two-half scan for comment text, with halves at slots 0-2 and 3-5. State 0 accepts any
     * single character as kind 41, and a backslash also queues state 1, which accepts the next
     * character as kind 39. Thus backslash followed by ')' is one two-character match of kind 39
     * at offset 1, and that ')' does not end the comment.
     */
    private int matchQuoted(int startkind, int startpos) {
        int prevStatesWorkingIndex = 0;
        this.stackTop = 3;
        int statesWorkingIndex = 1;
        this.kindStack[0] = startkind;
        int stwmin = Integer.MAX_VALUE;

        while (true) {
            if (++this.stateGeneration == Integer.MAX_VALUE) {
                this.resetStamps();
            }

            if (this.currentChar < '@') {
                long l = 1L << this.currentChar;
                do {
                    switch (this.kindStack[--statesWorkingIndex]) {
                        case 0:
                            if (stwmin > 41) {
                                stwmin = 41;
                            }
                            break;
                        case 1:
                            if (stwmin > 39) {
                                stwmin = 39;
                            }
                            break;
                        default:
                            break;
                    }
                } while (statesWorkingIndex != prevStatesWorkingIndex);
            } else if (this.currentChar < 128) {
                long l = 1L << (this.currentChar & 63);
                do {
                    switch (this.kindStack[--statesWorkingIndex]) {
                        case 0:
                            if (stwmin > 41) {
                                stwmin = 41;
                            }
                            // a backslash escapes the next character
                            if (this.currentChar == '\\') {
                                this.kindStack[this.stackTop++] = 1;
                            }
                            break;
                        case 1:
                            if (stwmin > 39) {
                                stwmin = 39;
                            }
                            break;
                        case 2:
                            if (stwmin > 41) {
                                stwmin = 41;
                            }
                            break;
                        default:
                            break;
                    }
                } while (statesWorkingIndex != prevStatesWorkingIndex);
            } else {
                int hiByte = (this.currentChar & 255) >> 6;
                long l = 1L << (this.currentChar & 63);
                do {
                    switch (this.kindStack[--statesWorkingIndex]) {
                        case 0:
                            // Above 127, a character counts only if asciiMask lets its low byte
                            // through.
                            if ((asciiMask[hiByte] & l) != 0L && stwmin > 41) {
                                stwmin = 41;
                            }
                            break;
                        case 1:
                            if ((asciiMask[hiByte] & l) != 0L && stwmin > 39) {
                                stwmin = 39;
                            }
                            break;
                        default:
                            break;
                    }
                } while (statesWorkingIndex != prevStatesWorkingIndex);
            }

            if (stwmin != Integer.MAX_VALUE) {
                this.matchedKind = stwmin;
                this.matchedOffset = startpos;
                stwmin = Integer.MAX_VALUE;
            }

            ++startpos;
            statesWorkingIndex = this.stackTop;
            this.stackTop = prevStatesWorkingIndex;
            prevStatesWorkingIndex = 3 - prevStatesWorkingIndex;
            if (statesWorkingIndex == prevStatesWorkingIndex) {
                return startpos;
            }

            try {
                this.currentChar = this.charStream.readChar();
            } catch (IOException ioe) {
                return startpos;
            }
        }
    }

    /**
     * Same scan as matchQuoted, used in the nested-comment state, with kind 45 for a single
     * character and kind 42 for a backslash-escaped one.
     */
    private int matchQuotedAlt(int startkind, int startpos) {
        int prevStatesWorkingIndex = 0;
        this.stackTop = 3;
        int statesWorkingIndex = 1;
        this.kindStack[0] = startkind;
        int stwmin = Integer.MAX_VALUE;

        while (true) {
            if (++this.stateGeneration == Integer.MAX_VALUE) {
                this.resetStamps();
            }

            if (this.currentChar < '@') {
                long l = 1L << this.currentChar;
                do {
                    switch (this.kindStack[--statesWorkingIndex]) {
                        case 0:
                            if (stwmin > 45) {
                                stwmin = 45;
                            }
                            break;
                        case 1:
                            if (stwmin > 42) {
                                stwmin = 42;
                            }
                            break;
                        default:
                            break;
                    }
                } while (statesWorkingIndex != prevStatesWorkingIndex);
            } else if (this.currentChar < 128) {
                long l = 1L << (this.currentChar & 63);
                do {
                    switch (this.kindStack[--statesWorkingIndex]) {
                        case 0:
                            if (stwmin > 45) {
                                stwmin = 45;
                            }
                            // a backslash escapes the next character
                            if (this.currentChar == '\\') {
                                this.kindStack[this.stackTop++] = 1;
                            }
                            break;
                        case 1:
                            if (stwmin > 42) {
                                stwmin = 42;
                            }
                            break;
                        case 2:
                            if (stwmin > 45) {
                                stwmin = 45;
                            }
                            break;
                        default:
                            break;
                    }
                } while (statesWorkingIndex != prevStatesWorkingIndex);
            } else {
                int hiByte = (this.currentChar & 255) >> 6;
                long l = 1L << (this.currentChar & 63);
                do {
                    switch (this.kindStack[--statesWorkingIndex]) {
                        case 0:
                            if ((asciiMask[hiByte] & l) != 0L && stwmin > 45) {
                                stwmin = 45;
                            }
                            break;
                        case 1:
                            if ((asciiMask[hiByte] & l) != 0L && stwmin > 42) {
                                stwmin = 42;
                            }
                            break;
                        default:
                            break;
                    }
                } while (statesWorkingIndex != prevStatesWorkingIndex);
            }

            if (stwmin != Integer.MAX_VALUE) {
                this.matchedKind = stwmin;
                this.matchedOffset = startpos;
                stwmin = Integer.MAX_VALUE;
            }

            ++startpos;
            statesWorkingIndex = this.stackTop;
            this.stackTop = prevStatesWorkingIndex;
            prevStatesWorkingIndex = 3 - prevStatesWorkingIndex;
            if (statesWorkingIndex == prevStatesWorkingIndex) {
                return startpos;
            }

            try {
                this.currentChar = this.charStream.readChar();
            } catch (IOException ioe) {
                return startpos;
            }
        }
    }

    /**
     * Builds the token for matchedKind from its fixed image or, when that image is null, from the
     * stream's current image, and copies begin and end positions from charStream. matchedKind must
     * index tokenImage.
     */
    protected Token makeToken() {
        Token t;
        String curTokenImage = tokenImage[this.matchedKind];
        if (curTokenImage == null) {
            curTokenImage = this.charStream.getImage();
        }

        int beginLine = this.charStream.getTokenLine();
        int beginColumn = this.charStream.getBeginColumn();
        int endLine = this.charStream.getEndLine();
        int endColumn = this.charStream.getEndColumn();
        t = Token.newToken(this.matchedKind, curTokenImage);

        t.beginLine = beginLine;
        t.endLine = endLine;
        t.beginColumn = beginColumn;
        t.endColumn = endColumn;

        return t;
    }

    /**
     * Loops until a token can be returned. It runs the current state's scan, gives back characters
     * read past the match, then returns, skips or extends according to the masks. Special tokens
     * skipped on the way are chained together and hung on the returned token. When nothing
     * matches, or input ends while a token is being extended, it throws LexicalError.
     */
    public Token getNextToken() {
        Token specialToken = null;
        int old = 0;

        tokenLoop:
        while (true) {
            Token matchedToken;
            try {
                this.currentChar = this.charStream.beginToken();
            } catch (IOException ioe) {
                // End of input before a token starts yields the kind 0 token, whose image is
                // empty, carrying any special tokens gathered so far.
                this.matchedKind = 0;
                matchedToken = this.makeToken();
                matchedToken.specialToken = specialToken;
                return matchedToken;
            }

            // Each token starts with an empty comment buffer and no pending length.
            this.currentBuffer = this.stringBuffer;
            this.currentBuffer.setLength(0);
            this.bufferLength = 0;

            while (true) {
                switch (this.lexicalState) {
                    case 0:
                        this.matchedKind = Integer.MAX_VALUE;
                        this.matchedOffset = 0;
                        old = this.nextTokenDefault();
                        break;
                    case 1:
                        this.matchedKind = Integer.MAX_VALUE;
                        this.matchedOffset = 0;
                        old = this.nextTokenInComment();
                        break;
                    case 2:
                        this.matchedKind = Integer.MAX_VALUE;
                        this.matchedOffset = 0;
                        old = this.nextTokenNestedComment();
                        break;
                    default:
                        break;
                }

                if (this.matchedKind != Integer.MAX_VALUE) {
                    // Example: the scan read 3 characters and matched ending at offset 1, so 3 - 1
                    // - 1 = 1 character goes back to the stream.
                    if (this.matchedOffset + 1 < old) {
                        this.charStream.backupChars(old - this.matchedOffset - 1);
                    }

                    // A returned kind also applies its state change before leaving, so the next
                    // call scans in the new state.
                    if ((returnMask[this.matchedKind >> 6] & 1L << (this.matchedKind & 63)) != 0L) {
                        matchedToken = this.makeToken();
                        matchedToken.specialToken = specialToken;
                        if (nextLexicalState[this.matchedKind] != -1) {
                            this.lexicalState = nextLexicalState[this.matchedKind];
                        }
                        return matchedToken;
                    }

                    // A skipped kind starts a fresh token; when it is also special, the new token
                    // joins the chain, pointing back to the previous one through specialToken
                    // while the previous one points forward through next.
                    if ((skipMask[this.matchedKind >> 6] & 1L << (this.matchedKind & 63)) != 0L) {
                        if ((specialMask[this.matchedKind >> 6] & 1L << (this.matchedKind & 63)) != 0L) {
                            matchedToken = this.makeToken();
                            if (specialToken == null) {
                                specialToken = matchedToken;
                            } else {
                                matchedToken.specialToken = specialToken;
                                specialToken = specialToken.next = matchedToken;
                            }
                        }

                        if (nextLexicalState[this.matchedKind] != -1) {
                            this.lexicalState = nextLexicalState[this.matchedKind];
                        }
                        continue tokenLoop;
                    }

                    // Neither returned nor skipped: run the kind's action, then read on so the
                    // next match extends the same token image. old is cleared so that an end of
                    // input here reports an empty error_after.
                    this.processAction();
                    if (nextLexicalState[this.matchedKind] != -1) {
                        this.lexicalState = nextLexicalState[this.matchedKind];
                    }

                    this.matchedKind = Integer.MAX_VALUE;
                    old = 0;

                    try {
                        this.currentChar = this.charStream.readChar();
                        continue;
                    } catch (IOException ioe) {
                        // end of input: reported as a lexical error below
                    }
                }

                // Lexical error at the end of what was read. A one-character look-ahead tells
                // whether input had ended; if it had, the column moves one past, or after a CR or
                // LF the line moves on and the column becomes 0. error_after is the image read
                // only when more than one character was consumed.
                int error_line = this.charStream.getEndLine();
                int error_column = this.charStream.getEndColumn();
                boolean EOFSeen = false;

                String error_after;
                try {
                    this.charStream.readChar();
                    this.charStream.backupChars(1);
                    error_after = null;
                } catch (IOException ioe) {
                    EOFSeen = true;
                    if (old <= 1) {
                        error_after = "";
                    } else {
                        error_after = this.charStream.getImage();
                    }

                    if (this.currentChar != 10 && this.currentChar != 13) {
                        ++error_column;
                    } else {
                        ++error_line;
                        error_column = 0;
                    }
                }

                if (!EOFSeen) {
                    this.charStream.backupChars(1);
                    if (old <= 1) {
                        error_after = "";
                    } else {
                        error_after = this.charStream.getImage();
                    }
                }

                throw new LexicalError(EOFSeen, this.lexicalState, error_line, error_column, error_after, this.currentChar, 0);
            }
        }
    }

    /**
     * Action for a kind that extends the current token. Every call adds this match's length to
     * bufferLength; kinds 39, 40, 42, 43 and 44 then append the text from charStream.getSuffix for
     * that length and reset the count. Kinds 39 and 42 then delete the second-to-last buffered
     * character, which is the backslash when the suffix ends with the escape pair. Kind 40 sets
     * depth 1, kind 43 adds a level and kind 44 removes one, and reaching depth 0 returns to state
     * 1.
     */
    void processAction() {
        this.bufferLength += (this.matchLength = this.matchedOffset + 1);
        switch (this.matchedKind) {
            case 39:
                this.currentBuffer.append(this.charStream.getSuffix(this.bufferLength));
                this.bufferLength = 0;
                this.currentBuffer.deleteCharAt(this.currentBuffer.length() - 2);
                break;
            case 40:
                this.currentBuffer.append(this.charStream.getSuffix(this.bufferLength));
                this.bufferLength = 0;
                nestingDepth = 1;
                break;
            case 42:
                this.currentBuffer.append(this.charStream.getSuffix(this.bufferLength));
                this.bufferLength = 0;
                this.currentBuffer.deleteCharAt(this.currentBuffer.length() - 2);
                break;
            case 43:
                this.currentBuffer.append(this.charStream.getSuffix(this.bufferLength));
                this.bufferLength = 0;
                ++nestingDepth;
                break;
            case 44:
                this.currentBuffer.append(this.charStream.getSuffix(this.bufferLength));
                this.bufferLength = 0;
                --nestingDepth;
                if (nestingDepth == 0) {
                    this.setLexicalState(1);
                }
                break;
            default:
                break;
        }

    }
}
