/*
 * Splits a character stream into tokens using four lexical states: default, a comment opened by
 * '(', a nested comment inside it, and a double-quoted string. getNextToken dispatches on lexState
 * to a per-state routine that runs a small bit-mask-driven automaton over characters read from
 * charStream, recording the longest match in matchedKind and matchPos, then backs the stream up to
 * the match end. Per-kind masks decide whether a match is returned, skipped (kind 6 kept as a
 * special token) or treated as a partial piece accumulated in a shared buffer, and nextLexState
 * drives the state changes.
 */
package unnamed;

import java.io.IOException;
import java.io.PrintStream;

public class LexerImpl implements TokenManager2
{
    /**
     * Per instance, so each LexerImpl keeps its own comment nesting depth.
     */
    int                nestingDepth;
    /**
     * Indexed by (c & 0xff) >> 6 for chars at or above 128, and only entries 2 and 3 are all ones,
     * so a char qualifies only when its low byte is 128 to 255. For 0xE9 the index is 233 >> 6 = 3
     * and it passes; for 0x0100 the low byte 0 gives index 0 and it fails.
     */
    static final long        highCharMask[] = { 0L, 0L, -1L, -1L };
    static final int        noInts[] = new int[0];
    /**
     * Fixed images for kinds 0 to 5, indexed by kind; a null entry makes makeToken take the text
     * from the stream instead.
     */
    public static final String        tokenImages[] = { "", "\r", "\n", "/", ";", "=", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null };
    /**
     * Names for lexState values 0 to 3; switchTo rejects anything outside that range.
     */
    public static final String        lexStateNames[] = { "DEFAULT", "INCOMMENT", "NESTED_COMMENT", "INQUOTEDSTRING" };
    /**
     * State to enter after each kind matches, with -1 meaning stay: kind 7 enters 1, kind 8
     * returns to 0, kind 10 enters 2, kind 16 enters 3 and kind 19 returns to 0.
     */
    public static final int        nextLexState[] = { -1, -1, -1, -1, -1, -1, -1, 1, 0, -1, 2, -1, -1, -1, -1, -1, 3, -1, -1, 0, -1, -1, -1, -1 };
    /**
     * One bit per kind, tested as mask[kind >> 6] & 1L << (kind & 63). Bits 0 to 5 and 19 to 21
     * are set (63 + 2^19 + 2^20 + 2^21 = 3670079), so those kinds are returned as tokens.
     */
    static final long        validTokenMask[] = { 3670079L };
    /**
     * Kinds 6 and 8 (64 + 256) are consumed without being returned; specialTokenMask keeps kind 6
     * (64) as a special token attached to the next real token.
     */
    static final long        skipTokenMask[] = { 320L };
    static final long        specialTokenMask[] = { 64L };
    /**
     * Bits 7 and 9 to 18: the kinds that getNextToken handles as partial matches through
     * applyMoreAction.
     */
    static final long        moreTokenMask[] = { 523904L };
    /**
     * Characters matched by partial kinds but not yet copied into currentBuffer. Each
     * applyMoreAction case that copies resets it, while kinds 7, 11, 15 and 18 let it grow until a
     * later copy.
     */
    private int                pendingLength;
    private int                matchLength;
    protected char            currentChar;
    int                stateCount;
    int                moveCount;
    /**
     * Index, relative to the token start, of the last character of the longest match so far;
     * matchedKind holds 0x7fffffff while nothing has matched.
     */
    int                matchPos;
    int                matchedKind;
    public PrintStream        debugStream;
    /**
     * stateSet stamps each of the three automaton states with the moveCount of the step that last
     * queued it, so addState queues a state at most once per step. stateStack holds two halves of
     * three slots, swapped each step: one holds the states being processed, the other collects the
     * next step's states.
     */
    private final int        stateSet[] = new int[3];
    private final int        stateStack[] = new int[6];
    /**
     * Reused for every token: getNextToken points currentBuffer at it and clears it before
     * matching.
     */
    private final StringBuilder mainBuffer;
    private StringBuilder        currentBuffer;
    int                lexState;
    int                unusedCounter;
    protected CharStream2        charStream;

    private void addState(int i)
    {
        if(stateSet[i] != moveCount)
        {
            stateStack[stateCount++] = i;
            stateSet[i] = moveCount;
        }
    }

    /**
     * Single characters with a fixed kind are matched directly. Any other first character starts
     * the automaton at state 3, which combines the whitespace, digit and word states.
     */
    private int nextTokenDefault()
    {
        switch(currentChar)
        {
        case 10: // '\n'
            // The newline is recorded as kind 2 (kind 1 for '\r') ending at position 0. Scanning
            // then continues from state 2, so a longer kind-21 match can replace it.
            return matchNewlineAndScan(0, 2, 2);

        case 13: // '\r'
            return matchNewlineAndScan(0, 1, 2);

        case 34: // '"'
            // '"' is kind 16, which switches to the string state; '(' below is kind 7, which
            // enters the comment state.
            return stopAt(0, 16);

        case 40: // '('
            return stopAt(0, 7);

        case 47: // '/'
            return stopAt(0, 3);

        case 59: // ';'
            return stopAt(0, 4);

        case 61: // '='
            return stopAt(0, 5);
        }
        return scanDefault(3, 0);
    }

    /**
     * '(' opens a nested comment (kind 10) and ')' closes the comment (kind 8, skipped, back to
     * state 0). Other characters go to scanSingleQuoted as kind 11, or as a two-character kind 9
     * when a backslash is followed by another character.
     */
    private int nextTokenInComment()
    {
        switch(currentChar)
        {
        case 40: // '('
            return stopAt(0, 10);

        case 41: // ')'
            return stopAt(0, 8);
        }
        return scanSingleQuoted(0, 0);
    }

    /**
     * '(' deepens the nesting (kind 13) and ')' reduces it (kind 14). Other characters become kind
     * 15, or kind 12 for a backslash pair.
     */
    private int nextTokenNestedComment()
    {
        switch(currentChar)
        {
        case 40: // '('
            return stopAt(0, 13);

        case 41: // ')'
            return stopAt(0, 14);
        }
        return scanDoubleQuoted(0, 0);
    }

    /**
     * Runs when moveCount is about to overflow. Restarting it at Integer.MIN_VALUE + 1 while every
     * stamp is Integer.MIN_VALUE ensures no state looks already queued.
     */
    private void clearStateSet()
    {
        moveCount = -2147483647;
        for(int i = 3; i-- > 0;)
            stateSet[i] = 0x80000000;

    }

    /**
     * Records a fixed single-character match at pos and returns pos + 1, the count of characters
     * consumed.
     */
    private int stopAt(int pos, int kind)
    {
        matchedKind = kind;
        matchPos = pos;
        return pos + 1;
    }

    /**
     * Simulates the automaton from startState, one character per step. At each position the live
     * states lower kind to the smallest matching kind, and that kind and position overwrite
     * matchedKind and matchPos, so the longest match wins and, at equal length, the lowest kind.
     * Returns the number of characters read once no state survives or the stream ends. Example:
     * "12;" ends as kind 20 at position 1, while in "12a" state 2 continues past 'a' and ends as
     * kind 21 at position 2.
     */
    private int scanDefault(int startState, int curPos)
    {
        int startsAt = 0;
        stateCount = 3;
        int i = 1;
        stateStack[0] = startState;
        int kind = 0x7fffffff;
        while(true)
        {
            if(++moveCount == 0x7fffffff)
                clearStateSet();
            // Characters below 64 test their own bit. Characters 64 to 127 test bit (c & 63) of
            // separate masks, and higher ones also go through highCharMask.
            if(currentChar < '@')
            {
                long bit = 1L << currentChar;
                do
                    switch(stateStack[--i])
                    {
                    case 0:
                        // Bits 9 and 32 are tab and space, so a run of them is kind 6, skipped
                        // whitespace.
                        if((0x100000200L & bit) != 0L)
                        {
                            kind = 6;
                            addState(0);
                        }
                        break;

                    case 1:
                        // Bits 48 to 57 are '0' to '9', so digits alone form kind 20, which beats
                        // 21 at equal length.
                        if((0x3ff000000000000L & bit) != 0L)
                        {
                            if(kind > 20)
                                kind = 20;
                            addState(1);
                        }
                        break;

                    case 2:
                        if((0x3ff6cfafffffdffL & bit) != 0L)
                        {
                            if(kind > 21)
                                kind = 21;
                            addState(2);
                        }
                        break;

                    case 3:
                        if((0x3ff6cfafffffdffL & bit) != 0L)
                        {
                            if(kind > 21)
                                kind = 21;
                            addState(2);
                        } else
                        if((0x100000200L & bit) != 0L)
                        {
                            if(kind > 6)
                                kind = 6;
                            addState(0);
                        }
                        if((0x3ff000000000000L & bit) != 0L)
                        {
                            if(kind > 20)
                                kind = 20;
                            addState(1);
                        }
                        break;
                    }
                while(i != startsAt);
            } else
            if(currentChar < '\200')
            {
                long bit = 1L << (currentChar & 0x3f);
                do
                    switch(stateStack[--i])
                    {
                    case 2:
                    case 3:
                        // Accepts every character from 64 to 127 except those whose bits 0, 27, 28
                        // and 29 are cleared, that is codes 64, 91, 92 and 93.
                        if((~0x38000001L & bit) != 0L)
                        {
                            kind = 21;
                            addState(2);
                        }
                        break;
                    }
                while(i != startsAt);
            } else
            {
                int highIndex = (currentChar & 0xff) >> 6;
                long bit = 1L << (currentChar & 0x3f);
                do
                    switch(stateStack[--i])
                    {
                    case 2:
                    case 3:
                        if((highCharMask[highIndex] & bit) != 0L)
                        {
                            if(kind > 21)
                                kind = 21;
                            addState(2);
                        }
                        break;
                    }
                while(i != startsAt);
            }
            if(kind != 0x7fffffff)
            {
                matchedKind = kind;
                matchPos = curPos;
                kind = 0x7fffffff;
            }
            // The states queued this step become the next step's work list, and an empty list (i
            // == startsAt) ends the scan.
            curPos++;
            i = stateCount;
            stateCount = startsAt;
            startsAt = 3 - startsAt;
            if(i == startsAt)
                return curPos;
            // End of input also ends the scan, and the match recorded so far stands.
            try
            {
                currentChar = charStream.readChar();
            }
            catch(IOException ioexception)
            {
                return curPos;
            }
        }
    }

    /**
     * Same stepping scheme as scanDefault. State 0 takes one character as kind 11 and, on a
     * backslash, queues state 1 so the next character extends the match to kind 9.
     */
    private int scanSingleQuoted(int startState, int curPos)
    {
        int startsAt = 0;
        stateCount = 3;
        int i = 1;
        stateStack[0] = startState;
        int kind = 0x7fffffff;
        while(true)
        {
            if(++moveCount == 0x7fffffff)
                clearStateSet();
            if(currentChar < '@')
            {
                long bit = 1L << currentChar;
                do
                    switch(stateStack[--i])
                    {
                    case 0:
                        if(kind > 11)
                            kind = 11;
                        break;

                    case 1:
                        if(kind > 9)
                            kind = 9;
                        break;
                    }
                while(i != startsAt);
            } else
            if(currentChar < '\200')
            {
                long bit = 1L << (currentChar & 0x3f);
                do
                    switch(stateStack[--i])
                    {
                    case 0:
                        if(kind > 11)
                            kind = 11;
                        if(currentChar == '\\')
                            stateStack[stateCount++] = 1;
                        break;

                    case 1:
                        if(kind > 9)
                            kind = 9;
                        break;

                    case 2:
                        if(kind > 11)
                            kind = 11;
                        break;
                    }
                while(i != startsAt);
            } else
            {
                int highIndex = (currentChar & 0xff) >> 6;
                long bit = 1L << (currentChar & 0x3f);
                do
                    switch(stateStack[--i])
                    {
                    case 0:
                        if((highCharMask[highIndex] & bit) != 0L && kind > 11)
                            kind = 11;
                        break;

                    case 1:
                        if((highCharMask[highIndex] & bit) != 0L && kind > 9)
                            kind = 9;
                        break;
                    }
                while(i != startsAt);
            }
            if(kind != 0x7fffffff)
            {
                matchedKind = kind;
                matchPos = curPos;
                kind = 0x7fffffff;
            }
            curPos++;
            i = stateCount;
            stateCount = startsAt;
            startsAt = 3 - startsAt;
            if(i == startsAt)
                return curPos;
            try
            {
                currentChar = charStream.readChar();
            }
            catch(IOException ioexception)
            {
                return curPos;
            }
        }
    }

    /**
     * Mirrors scanSingleQuoted, with kinds 15 and 12 in place of 11 and 9.
     */
    private int scanDoubleQuoted(int startState, int curPos)
    {
        int startsAt = 0;
        stateCount = 3;
        int i = 1;
        stateStack[0] = startState;
        int kind = 0x7fffffff;
        while(true)
        {
            if(++moveCount == 0x7fffffff)
                clearStateSet();
            if(currentChar < '@')
            {
                long bit = 1L << currentChar;
                do
                    switch(stateStack[--i])
                    {
                    case 0:
                        if(kind > 15)
                            kind = 15;
                        break;

                    case 1:
                        if(kind > 12)
                            kind = 12;
                        break;
                    }
                while(i != startsAt);
            } else
            if(currentChar < '\200')
            {
                long bit = 1L << (currentChar & 0x3f);
                do
                    switch(stateStack[--i])
                    {
                    case 0:
                        if(kind > 15)
                            kind = 15;
                        if(currentChar == '\\')
                            stateStack[stateCount++] = 1;
                        break;

                    case 1:
                        if(kind > 12)
                            kind = 12;
                        break;

                    case 2:
                        if(kind > 15)
                            kind = 15;
                        break;
                    }
                while(i != startsAt);
            } else
            {
                int highIndex = (currentChar & 0xff) >> 6;
                long bit = 1L << (currentChar & 0x3f);
                do
                    switch(stateStack[--i])
                    {
                    case 0:
                        if((highCharMask[highIndex] & bit) != 0L && kind > 15)
                            kind = 15;
                        break;

                    case 1:
                        if((highCharMask[highIndex] & bit) != 0L && kind > 12)
                            kind = 12;
                        break;
                    }
                while(i != startsAt);
            }
            if(kind != 0x7fffffff)
            {
                matchedKind = kind;
                matchPos = curPos;
                kind = 0x7fffffff;
            }
            curPos++;
            i = stateCount;
            stateCount = startsAt;
            startsAt = 3 - startsAt;
            if(i == startsAt)
                return curPos;
            try
            {
                currentChar = charStream.readChar();
            }
            catch(IOException ioexception)
            {
                return curPos;
            }
        }
    }

    private int matchNewlineAndScan(int pos, int kind, int startState)
    {
        matchedKind = kind;
        matchPos = pos;
        try
        {
            currentChar = charStream.readChar();
        }
        catch(IOException ioexception)
        {
            // If nothing follows the newline, the single-character match stands.
            return pos + 1;
        }
        return scanDefault(startState, pos + 1);
    }

    /**
     * Inside a string, '"' closes it as kind 19 and returns to state 0; anything else goes to
     * scanString.
     */
    private int nextTokenInString()
    {
        switch(currentChar)
        {
        case 34: // '"'
            return stopAt(0, 19);
        }
        return scanString(0, 0);
    }

    /**
     * States 0 and 2 take runs of characters other than '"' (bit 34 below 64) and backslash (bit
     * 28 in the 64 to 127 range, code 92) as kind 18. A backslash at the start of a match queues
     * state 1, which takes the next character as a two-character kind 17 escape.
     */
    private int scanString(int startState, int curPos)
    {
        int startsAt = 0;
        stateCount = 3;
        int i = 1;
        stateStack[0] = startState;
        int kind = 0x7fffffff;
        while(true)
        {
            if(++moveCount == 0x7fffffff)
                clearStateSet();
            if(currentChar < '@')
            {
                long bit = 1L << currentChar;
                do
                    switch(stateStack[--i])
                    {
                    case 0:
                    case 2:
                        if((~0x400000000L & bit) != 0L)
                        {
                            if(kind > 18)
                                kind = 18;
                            addState(2);
                        }
                        break;

                    case 1:
                        if(kind > 17)
                            kind = 17;
                        break;
                    }
                while(i != startsAt);
            } else
            if(currentChar < '\200')
            {
                long bit = 1L << (currentChar & 0x3f);
                do
                    switch(stateStack[--i])
                    {
                    case 0:
                        if((~0x10000000L & bit) != 0L)
                        {
                            if(kind > 18)
                                kind = 18;
                            addState(2);
                        } else
                        if(currentChar == '\\')
                            stateStack[stateCount++] = 1;
                        break;

                    case 1:
                        if(kind > 17)
                            kind = 17;
                        break;

                    case 2:
                        if((~0x10000000L & bit) != 0L)
                        {
                            if(kind > 18)
                                kind = 18;
                            addState(2);
                        }
                        break;
                    }
                while(i != startsAt);
            } else
            {
                int highIndex = (currentChar & 0xff) >> 6;
                long bit = 1L << (currentChar & 0x3f);
                do
                    switch(stateStack[--i])
                    {
                    case 0:
                    case 2:
                        if((highCharMask[highIndex] & bit) != 0L)
                        {
                            if(kind > 18)
                                kind = 18;
                            addState(2);
                        }
                        break;

                    case 1:
                        if((highCharMask[highIndex] & bit) != 0L && kind > 17)
                            kind = 17;
                        break;
                    }
                while(i != startsAt);
            }
            if(kind != 0x7fffffff)
            {
                matchedKind = kind;
                matchPos = curPos;
                kind = 0x7fffffff;
            }
            curPos++;
            i = stateCount;
            stateCount = startsAt;
            startsAt = 3 - startsAt;
            if(i == startsAt)
                return curPos;
            try
            {
                currentChar = charStream.readChar();
            }
            catch(IOException ioexception)
            {
                return curPos;
            }
        }
    }

    /**
     * Codes outside 0 to 3 raise LexicalError with code 2 and leave lexState unchanged.
     */
    public void switchTo(int state)
    {
        if(state >= 4 || state < 0)
            throw new LexicalError("Error: Ignoring invalid lexical state : " + state + ". State unchanged.", 2);
        else
            lexState = state;
    }

    /**
     * Handles partial matches. The matched length is added to pendingLength. Kinds with a case
     * copy the pending characters (getSuffix of that length) into currentBuffer and reset the
     * count; other kinds leave them pending for a later copy.
     */
    void applyMoreAction()
    {
        pendingLength += matchLength = matchPos + 1;
        switch(matchedKind)
        {
        case 9:
            currentBuffer.append(charStream.getSuffix(pendingLength));
            pendingLength = 0;
            // Kinds 9, 12 and 17 end with a backslash and the escaped character. Deleting the
            // second-to-last character drops the backslash, so backslash-quote leaves just the
            // quote.
            currentBuffer.deleteCharAt(currentBuffer.length() - 2);
            break;

        case 10:
            currentBuffer.append(charStream.getSuffix(pendingLength));
            pendingLength = 0;
            // Entering a nested comment starts the depth at 1. Kind 13 raises it and kind 14
            // lowers it, and reaching 0 returns to comment state 1, not state 0.
            nestingDepth = 1;
            break;

        case 12:
            currentBuffer.append(charStream.getSuffix(pendingLength));
            pendingLength = 0;
            currentBuffer.deleteCharAt(currentBuffer.length() - 2);
            break;

        case 13:
            currentBuffer.append(charStream.getSuffix(pendingLength));
            pendingLength = 0;
            nestingDepth++;
            break;

        case 14:
            currentBuffer.append(charStream.getSuffix(pendingLength));
            pendingLength = 0;
            if(--nestingDepth == 0)
                switchTo(1);
            break;

        case 16:
            currentBuffer.append(charStream.getSuffix(pendingLength));
            pendingLength = 0;
            // Kind 16 is the opening quote; removing the last character keeps it out of the string
            // text.
            currentBuffer.deleteCharAt(currentBuffer.length() - 1);
            break;

        case 17:
            currentBuffer.append(charStream.getSuffix(pendingLength));
            pendingLength = 0;
            currentBuffer.deleteCharAt(currentBuffer.length() - 2);
            break;
        }
    }

    /**
     * For a closing quote (kind 19), copies the pending string characters plus the quote into
     * currentBuffer and sets token.text to everything but that final quote. Example: for "ab" the
     * buffer holds ab and the quote, and the text becomes ab.
     */
    void applySpecialAction(Token2 token)
    {
        switch(matchedKind)
        {
        case 19:
            int previousLength = pendingLength;
            matchLength = matchPos + 1;
            currentBuffer.append(charStream.getSuffix(previousLength + matchLength));
            token.text = currentBuffer.substring(0, currentBuffer.length() - 1);
            break;
        }
    }

    /**
     * Uses the kind's fixed image when one exists, otherwise the stream's image of the matched
     * text. The positions are stored as assigned below: startOffset gets the begin line, endOffset
     * the begin column, lineNumber the end line and column the end column.
     */
    protected Token2 makeToken()
    {
        String s = tokenImages[matchedKind];
        s = s == null ? charStream.getImage() : s;
        int beginLine = charStream.getBeginLine();
        int beginColumn = charStream.getBeginColumn();
        int endLine = charStream.getEndLine();
        int endColumn = charStream.getEndColumn();
        Token2 token = Token2.of(matchedKind, s);
        token.startOffset = beginLine;
        token.lineNumber = endLine;
        token.endOffset = beginColumn;
        token.column = endColumn;
        return token;
    }

    /**
     * Loops until a returnable token is matched. Each pass starts a token, clears the shared
     * buffer and runs the current state's matcher. The match is then returned, skipped (kind 6
     * also kept as a special token) or treated as a partial match that keeps reading within the
     * same token.
     */
    public Token2 getNextToken()
    {
        Token2 specialToken = null;
        int curPos = 0;
nextToken:
        while(true)
        {
            Token2 matchedToken;
            try
            {
                currentChar = charStream.beginToken();
            }
            catch(IOException ioexception)
            {
                // End of input before any character yields a kind 0 token carrying any pending
                // special tokens.
                matchedKind = 0;
                matchedToken = makeToken();
                matchedToken.nextSibling = specialToken;
                return matchedToken;
            }
            currentBuffer = mainBuffer;
            currentBuffer.setLength(0);
            pendingLength = 0;
matchLoop:
            while(true)
            {
                switch(lexState)
                {
                case 0:
                    matchedKind = 0x7fffffff;
                    matchPos = 0;
                    curPos = nextTokenDefault();
                    break;

                case 1:
                    matchedKind = 0x7fffffff;
                    matchPos = 0;
                    curPos = nextTokenInComment();
                    break;

                case 2:
                    matchedKind = 0x7fffffff;
                    matchPos = 0;
                    curPos = nextTokenNestedComment();
                    break;

                case 3:
                    matchedKind = 0x7fffffff;
                    matchPos = 0;
                    curPos = nextTokenInString();
                    break;
                }
                if(matchedKind != 0x7fffffff)
                {
                    // The matcher may have read past the match, so the extra characters are pushed
                    // back and the next token starts right after it.
                    if(matchPos + 1 < curPos)
                        charStream.backup(curPos - (matchPos + 1));
                    if((validTokenMask[matchedKind >> 6] & 1L << (matchedKind & 0x3f)) != 0L)
                    {
                        matchedToken = makeToken();
                        matchedToken.nextSibling = specialToken;
                        // This runs after makeToken, so the string text it sets replaces the
                        // image.
                        applySpecialAction(matchedToken);
                        if(nextLexState[matchedKind] != -1)
                            lexState = nextLexState[matchedKind];
                        break matchLoop;
                    }
                    if((skipTokenMask[matchedKind >> 6] & 1L << (matchedKind & 0x3f)) != 0L)
                    {
                        if((specialTokenMask[matchedKind >> 6] & 1L << (matchedKind & 0x3f)) != 0L)
                        {
                            Token2 token = makeToken();
                            // Special tokens form a chain: each new one points back to its
                            // predecessor through nextSibling, and the predecessor points forward
                            // through firstChild. specialToken always refers to the newest one,
                            // which the next real token's nextSibling receives.
                            if(specialToken == null)
                            {
                                specialToken = token;
                            } else
                            {
                                token.nextSibling = specialToken;
                                specialToken.firstChild = token;
                                specialToken = token;
                            }
                        }
                        if(nextLexState[matchedKind] != -1)
                            lexState = nextLexState[matchedKind];
                        continue nextToken;
                    }
                    // A partial match: its text is recorded and the state changed if needed, then
                    // matching continues from the next character within the same token.
                    applyMoreAction();
                    if(nextLexState[matchedKind] != -1)
                        lexState = nextLexState[matchedKind];
                    matchedKind = 0x7fffffff;
                    curPos = 0;
                    // If the stream ends here, the empty catch falls through to the error report
                    // below, so input ending inside a comment or string raises LexicalError.
                    try
                    {
                        currentChar = charStream.readChar();
                        curPos = 0;
                        continue;
                    }
                    catch(IOException ioexception1) { }
                }
                boolean eofSeen = false;
                String errorAfter = null;
                int errorLine = charStream.getEndLine();
                int errorColumn = charStream.getEndColumn();
                // Probes one character to tell end of input from an unmatched character. At end of
                // input the reported position moves one column on, or to column 0 of the next line
                // after a newline.
                try
                {
                    charStream.readChar();
                    charStream.backup(1);
                }
                catch(IOException ioexception2)
                {
                    eofSeen = true;
                    errorAfter = curPos <= 1 ? "" : charStream.getImage();
                    if(currentChar != '\n' && currentChar != '\r')
                    {
                        errorColumn++;
                        eofSeen = true;
                    } else
                    {
                        errorLine++;
                        errorColumn = 0;
                        eofSeen = true;
                    }
                }
                if(!eofSeen)
                {
                    charStream.backup(1);
                    errorAfter = curPos <= 1 ? "" : charStream.getImage();
                }
                throw new LexicalError(eofSeen, lexState, errorLine, errorColumn, errorAfter, currentChar, 0);
            }
            return matchedToken;
        }
    }

    /**
     * Starts in state 0 with the shared buffer as current; charstream supplies every character.
     */
    public LexerImpl(CharStream2 charstream)
    {
        debugStream = System.out;
        mainBuffer = new StringBuilder();
        currentBuffer = mainBuffer;
        lexState = 0;
        unusedCounter = 0;
        charStream = charstream;
    }
}
