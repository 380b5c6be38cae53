/*
 * Splits a character stream into tokens using four lexical states: plain input, comment, nested
 * comment and quoted string. getNextToken starts each token with beginToken and dispatches on
 * lexicalState to a lexState method. That method either records a one-character match or runs the
 * state's moveNfa loop, and returns how many characters it read, with matchedKind and tokenStart
 * set for the longest match. The stream is then backed up to the end of the match. Depending on
 * the kind, the match is returned, chained as a special token, dropped, or folded into a token
 * still being built through handleToken, and nextLexState picks the following lexical state.
 */
package unnamed;

import java.io.IOException;
import java.io.PrintStream;

public class QueryTokenManager implements TokenManager3
{
  public PrintStream debugStream = System.out;
  /**
   * Per instance, so each lexer keeps its own nesting depth.
   */
  int commentDepth;
  // Character bit masks for input above 127, indexed by (char & 0xff) >> 6.
  static final long[] utf8Masks = {0L, 0L, -1L, -1L};
  static final int[] emptyIntArray = new int[0];
/**
 * Characters matched since the buffer was last appended to; kinds with no case in handleToken only
 * grow it, and the next appending kind pulls that many characters from the stream suffix at once.
 */
private int pendingLength;
/**
 * Length of the latest match, tokenStart + 1, set by handleToken and setTokenImage.
 */
private int matchLength;
/**
 * Character under test; the NFA loops overwrite it as they read, and the error path reports it.
 */
protected char currentChar;
/**
 * End of the next-state half of stateStack, where addState and the backslash pushes write.
 */
int stackSize;
/**
 * Stamp of the current NFA step; a state is already queued in this step when its stateVisited
 * entry holds the same value, so bumping the stamp empties the visited set without clearing the
 * array.
 */
int generation;
/**
 * Zero-based position of the last character of the longest match so far.
 */
int tokenStart;
/**
 * Kind of the longest match so far; 0x7fffffff means no match yet.
 */
int matchedKind;
private final int stateVisited[] = new int[3];
/**
 * Two halves of three entries, [0,3) and [3,6), take turns as the current and the next state set
 * of each NFA step.
 */
private final int stateStack[] = new int[6];
  /**
   * Fixed images for kinds 0 to 4; a null entry makes createToken take the image from the input
   * instead.
   */
  public static final String[] tokenImages = {
      "",
      "\r",
      "\n",
      ";",
      "=",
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
      null,
      null,
      null,
      null,
  };
  /**
   * Single-character tokens are recorded directly with their kind, a line break goes on into the
   * NFA, and any other character starts the NFA at state 3, which can branch into states 0, 1 and
   * 2.
   */
  private int lexStateDefault () {
    switch (currentChar)
    {
      case '(':
        return recordMatch(0, 6);
      case '=':
        return recordMatch(0, 4);
      case ';':
        return recordMatch(0, 3);
      case '\r':
        return matchLineBreak(0, 1, 2);
      case '\n':
        return matchLineBreak(0, 2, 2);
      case '"':
        return recordMatch(0, 15);
      default :
        return moveNfaDefault(3, 0);
    }
  }
  /**
   * An unnested '(' (kind 9) or ')' (kind 7) is a whole match; every other character goes through
   * the comment NFA from state 0.
   */
  private int lexStateInComment () {
    switch (currentChar)
    {
      case '(':
        return recordMatch(0, 9);
      case ')':
        return recordMatch(0, 7);
      default :
        return moveNfaComment(0, 0);
    }
  }
  /**
   * '(' and ')' here give kinds 12 and 13, which handleToken uses to raise and lower commentDepth.
   */
  private int lexStateNestedComment () {
    switch (currentChar)
    {
      case '(':
        return recordMatch(0, 12);
      case ')':
        return recordMatch(0, 13);
      default :
        return moveNfaNested(0, 0);
    }
  }
  /**
   * Runs when generation would reach 0x7fffffff: generation restarts at 0x80000001 and every
   * visited stamp at 0x80000000, so no old stamp can equal a new generation.
   */
  private void resetStateSets() {
    generation = 0x80000001;
    int index = 3;
    while (index-- > 0) stateVisited[index] = 0x80000000;
  }
  /**
   * Records a match of kind ending at pos and returns pos + 1, the number of characters read; the
   * lexState methods pass pos 0 for one-character tokens.
   */
  private int recordMatch (int pos, int kind)
  {
    matchedKind = kind;
    tokenStart = pos;
    return pos + 1;
  }
  /**
   * Runs the plain-input NFA from startState and keeps the longest match. Each step tests
   * currentChar against the live states, queues follow-on states through addState, and reads
   * another character while any state is still alive. The return value counts characters read,
   * which can exceed the match, and getNextToken backs up the extra.
   */
  private int moveNfaDefault (int startState, int curPos) {
    int startsAt = 0;
    // The start state sits at index 0, and stackSize 3 sends the states it queues into the upper
    // half.
    stackSize = 3;
    int index = 1;
    stateStack[startsAt] = startState;
    int kind = 0x7fffffff;
    while (true) {
      // A new generation for each character empties the next-state set.
      if (++generation == 0x7fffffff) resetStateSets();
      // Characters below 64 are tested as one bit of a 64-bit mask, characters 64 to 127 use bit
      // (c & 63), and higher ones use utf8Masks.
      if (currentChar < 64) {
        long l = 1L << currentChar;
        do switch(stateStack[--index]) {
            case 0:
              if ((0x100000200L & l) == 0L) break;
              kind = 5;
              addState(0);
              break;
            case 1:
              if ((0x3ff000000000000L & l) == 0L) break;
              // When several states match at one position, the test kind > n keeps the smaller
              // kind number.
              if (kind > 19) kind = 19;
              addState(1);
              break;
            case 2:
              if ((0x3ff6cfafffffdffL & l) == 0L) break;
              if (kind > 20) kind = 20;
              addState(2);
              break;
            case 3:
              if ((0x3ff6cfafffffdffL & l) != 0L) {
                if (kind > 20) kind = 20;
                addState(2);
              } else if ((0x100000200L & l) != 0L) {
                if (kind > 5) kind = 5;
                addState(0);
              }
              if ((0x3ff000000000000L & l) != 0L) {
                if (kind > 19) kind = 19;
                addState(1);
              }
              break;
            default :
              break;
        } while (index != startsAt);
      } else if (currentChar < 128) {
        long l = 1L << (currentChar & 077);
        do switch(stateStack[--index]) {
          case 2:
          case 3:
            if (((~0x38000001L) & l) == 0L) break;
            kind = 20;
            addState(2);
            break;
          default :
            break;
        } while (index != startsAt);
      } else {
        // The mask index comes from the top two bits of the low byte; with utf8Masks as given,
        // only a low byte of 128 or more passes.
        int maskIndex = (currentChar & 0xff) >> 6;
        long l = 1L << (currentChar & 077);
        do switch(stateStack[--index]) {
          case 2:
          case 3:
            if (((utf8Masks[maskIndex] & l) == 0L)) break;
            if (kind > 20) kind = 20;
            addState(2);
            break;
          default :
            break;
        } while (index != startsAt);
      }
      // A match at this step is longer than any before it, so it replaces the recorded one.
      if (kind != 0x7fffffff) {
        matchedKind = kind;
        tokenStart = curPos;
        kind = 0x7fffffff;
      }
      ++curPos;
      // Swaps the halves of stateStack: index takes the end of the states just queued, stackSize
      // moves to the old start, and startsAt flips between 0 and 3. Example: start at 0 with one
      // state queued at 3 leaves stackSize 4, so index becomes 4, stackSize 0 and startsAt 3, and
      // 4 differs from 3 so the loop goes on. When nothing was queued, index equals startsAt and
      // the character count is returned.
      if ((index = stackSize) == (startsAt = 3 - (stackSize = startsAt))) return curPos;
      // End of input ends the scan, and the match found so far stands.
      try {
        currentChar = inputStream.readChar();
      }
      catch (IOException e) {
        return curPos;
      }
    }
  }
  /**
   * Comment NFA: state 0 takes one character as kind 10, and a backslash also queues state 1, so
   * the following character extends the match to kind 8, a two-character escape.
   */
  private int moveNfaComment (int startState, int curPos)
  {
    int startsAt = 0;
    stackSize = 3;
    int index = 1;
    stateStack[startsAt] = startState;
    int kind = 0x7fffffff;
    while (true) {
      if (++generation == 0x7fffffff) resetStateSets();
      if (currentChar < 64) {
        long l = 1L << currentChar;
        do
        {
          switch(stateStack[--index])
          {
            case 0:
              if (kind > 10) kind = 10;
              break;
            case 1:
              if (kind > 8) kind = 8;
              break;
            default : break;
          }
        } while (index != startsAt);
      } else if (currentChar < 128) {
        long l = 1L << (currentChar & 077);
        do {
          switch(stateStack[--index]) {
            case 0:
              if (kind > 10) kind = 10;
              // State 1 is written straight into the next set, so the character after the
              // backslash belongs to the same match.
              if (currentChar == '\\') stateStack[stackSize++] = 1;
              break;
            case 2:
              if (kind > 10) kind = 10;
              break;
            case 1:
              if (kind > 8) kind = 8;
              break;
            default : break;
          }
        } while (index != startsAt);
      } else {
        int maskIndex = (currentChar & 0xff) >> 6;
        long l = 1L << (currentChar & 077);
        do {
          switch(stateStack[--index]) {
            case 0:
              if ((utf8Masks[maskIndex] & l) != 0L && kind > 10)
                kind = 10;
              break;
            case 1:
              if ((utf8Masks[maskIndex] & l) != 0L && kind > 8)
                kind = 8;
              break;
            default : break;
          }
        } while (index != startsAt);
      }
      if (kind != 0x7fffffff) {
        matchedKind = kind;
        tokenStart = curPos;
        kind = 0x7fffffff;
      }
      ++curPos;
      if ((index = stackSize) == (startsAt = 3 - (stackSize = startsAt))) return curPos;
      try {
        currentChar = inputStream.readChar();
      }
      catch (IOException e) {
        return curPos;
      }
    }
  }
  /**
   * Works like moveNfaComment with kind 14 for one character and kind 11 for a backslash pair.
   */
  private int moveNfaNested (int startState, int curPos)
  {
    int startsAt = 0;
    stackSize = 3;
    int index = 1;
    stateStack[startsAt] = startState;
    int kind = 0x7fffffff;
    while (true) {
      if (++generation == 0x7fffffff) resetStateSets();
      if (currentChar < 64) {
        long l = 1L << currentChar;
        do {
          switch(stateStack[--index]) {
            case 0:
              if (kind > 14) kind = 14;
              break;
            case 1:
              if (kind > 11) kind = 11;
              break;
            default : break;
          }
        } while (index != startsAt);
      } else if (currentChar < 128) {
        long l = 1L << (currentChar & 077);
        do
        {
          switch(stateStack[--index])
          {
            case 0:
              if (kind > 14) kind = 14;
              if (currentChar == '\\') stateStack[stackSize++] = 1;
              break;
            case 1:
              if (kind > 11) kind = 11;
              break;
            case 2:
              if (kind > 14) kind = 14;
              break;
            default : break;
          }
        } while (index != startsAt);
      } else {
        int maskIndex = (currentChar & 0xff) >> 6;
        long l = 1L << (currentChar & 077);
        do {
          switch(stateStack[--index]) {
            case 0:
              if ((utf8Masks[maskIndex] & l) != 0L && kind > 14)
                kind = 14;
              break;
            case 1:
              if ((utf8Masks[maskIndex] & l) != 0L && kind > 11)
                kind = 11;
              break;
            default : break;
          }
        } while (index != startsAt);
      }
      if (kind != 0x7fffffff) {
        matchedKind = kind;
        tokenStart = curPos;
        kind = 0x7fffffff;
      }
      ++curPos;
      if ((index = stackSize) == (startsAt = 3 - (stackSize = startsAt))) return curPos;
      try {
        currentChar = inputStream.readChar();
      }
      catch (IOException e) {
        return curPos;
      }
    }
  }
/**
 * Records the line break as a one-character match of kind, then reads on and runs the plain-input
 * NFA from state at position 1, where a longer match overwrites matchedKind and tokenStart; at end
 * of input it returns 1.
 */
private int matchLineBreak(int pos, int kind, int state)
{
  matchedKind = kind;
  tokenStart = pos;
  try { currentChar = inputStream.readChar(); }
  catch (IOException e) { return pos + 1; }
  return moveNfaDefault(state, pos + 1);
}
  /**
   * A double quote closes the string as kind 18; anything else goes through the string NFA.
   */
  private int lexStateString () {
    switch (currentChar)
    {
      case '"':
        return recordMatch(0, 18);
      default :
        return moveNfaString(0, 0);
    }
  }
  /**
   * String NFA: states 0 and 2 take a run of characters as kind 17, and a character whose mask bit
   * is clear stops the run. A backslash at state 0 queues state 1, which makes the next character
   * an escape of kind 16.
   */
  private int moveNfaString (int startState, int curPos)
  {
    int startsAt = 0;
    stackSize = 3;
    int index = 1;
    stateStack[startsAt] = startState;
    int kind = 0x7fffffff;
    while (true) {
      if (++generation == 0x7fffffff) resetStateSets();
      if (currentChar < 64) {
        long l = 1L << currentChar;
        do
        {
          switch(stateStack[--index])
          {
            case 0:
            case 2:
              if ((~0x400000000L & l) == 0L) break;
              if (kind > 17) kind = 17;
              addState(2);
              break;
            case 1:
              if (kind > 16) kind = 16;
              break;
            default : break;
          }
        } while (index != startsAt);
      } else if (currentChar < 128) {
        long l = 1L << (currentChar & 077);
        do
        {
          switch(stateStack[--index])
          {
            case 0:
              if ((~0x10000000L & l) != 0L) {
                if (kind > 17) kind = 17;
                addState(2);
                break;
              }
              if (currentChar == '\\') stateStack[stackSize++] = 1;
              break;
            case 1:
              if (kind > 16) kind = 16;
              break;
            case 2:
              if ((~0x10000000L & l) == 0L) break;
              if (kind > 17) kind = 17;
              addState(2);
              break;
            default : break;
          }
        } while (index != startsAt);
      } else {
        int maskIndex = (currentChar & 0xff) >> 6;
        long l = 1L << (currentChar & 077);
        do {
          switch(stateStack[--index]) {
            case 0:
            case 2:
              if ((utf8Masks[maskIndex] & l) == 0L) break;
              if (kind > 17) kind = 17;
              addState(2);
              break;
            case 1:
              if ((utf8Masks[maskIndex] & l) != 0L && kind > 16) kind = 16;
              break;
            default : break;
          }
        } while (index != startsAt);
      }
      if (kind != 0x7fffffff) {
        matchedKind = kind;
        tokenStart = curPos;
        kind = 0x7fffffff;
      }
      ++curPos;
      if ((index = stackSize) == (startsAt = 3 - (stackSize = startsAt))) return curPos;
      try {
        currentChar = inputStream.readChar();
      }
      catch (IOException e) {
        return curPos;
      }
    }
  }
public static final String[] lexStateNames = {
  "DEFAULT",
  "INCOMMENT",
  "NESTED_COMMENT",
  "INQUOTEDSTRING",
};
/**
 * Lexical state to enter after each kind, indexed by kind, where -1 keeps the current state: kind
 * 6 enters the comment state, 9 the nested comment, 15 the string, and 7 and 18 return to plain
 * input.
 */
public static final int[] nextLexState = {
  -1, -1, -1, -1, -1, -1, 1, 0, -1, 2, 
  -1, -1, -1, -1, -1, 3, -1, -1, 0, -1,
  -1, -1, -1,
};
/**
 * Kinds with their bit set here (0 to 4 and 18 to 20) end getNextToken and are returned.
 */
static final long[] skipTokenMask = {
  0x1c001fL, 
};
/**
 * Kinds 5 and 7 are dropped without ending the call; specialTokenMask then keeps kind 5 as a
 * special token chained to the next returned one.
 */
static final long[] regularTokenMask = {
  0xa0L, 
};
static final long[] specialTokenMask = {
  0x20L, 
};
static final long[] unusedTokenMask = {
  0x3ff40L, 
};
/**
 * Index into lexStateNames; getNextToken dispatches on it.
 */
int lexicalState = 0;
int savedState = 0;
protected CharStream inputStream;
public QueryTokenManager (CharStream stream)
{
  inputStream = stream;
}
  /**
   * Only states 0 to 3, the indices of lexStateNames, are accepted; anything else throws and
   * leaves lexicalState as it was.
   */
  public void switchTo (int lexState) {
    if (lexState >= 4 || lexState < 0)
      throw new LexicalError("Error: Ignoring invalid lexical state : " +
          lexState + ". State unchanged.", 2);
    else
      lexicalState = lexState;
  }
private final StringBuilder stringBuffer = new StringBuilder();
private StringBuilder currentBuffer = stringBuffer;
/**
 * Handles the kinds that neither end nor drop a token. Each case appends every pending character
 * to the buffer and then edits the buffer or the comment depth. Kinds with no case only add to
 * pendingLength, so their text reaches the buffer with the next appending kind or through
 * setTokenImage.
 */
void handleToken() {
  matchLength = tokenStart + 1; pendingLength += matchLength;
   switch (matchedKind) {
   case 9:
       currentBuffer.append(inputStream.getSuffix(pendingLength)); pendingLength = 0;
       // A '(' inside a comment starts nesting at depth 1, and nextLexState moves kind 9 into
       // NESTED_COMMENT.
       commentDepth = 1;
       break;
   case 12:
       currentBuffer.append(inputStream.getSuffix(pendingLength)); pendingLength = 0;
       commentDepth += 1;
       break;
   case 13:
       currentBuffer.append(inputStream.getSuffix(pendingLength)); pendingLength = 0;
       // nextLexState has no entry for kind 13, so this switchTo is what leaves NESTED_COMMENT.
       // Example: "()" inside a comment takes the depth to 1 and back to 0, returning to the
       // comment state, where a further ')' as kind 7 ends the comment.
       commentDepth -= 1; if (commentDepth == 0) switchTo(1);
       break;
   case 15:
       currentBuffer.append(inputStream.getSuffix(pendingLength)); pendingLength = 0;
       // Drops the opening quote just appended, so the string buffer starts empty.
       currentBuffer.deleteCharAt(currentBuffer.length() - 1);
       break;
   case 8:
       currentBuffer.append(inputStream.getSuffix(pendingLength)); pendingLength = 0;
       // After a backslash pair the buffer ends with the backslash and the escaped character, and
       // removing the second-to-last character keeps only the escaped one: a, b, backslash, x
       // becomes abx. Kinds 11 and 16 do the same.
       currentBuffer.deleteCharAt(currentBuffer.length() - 2);
       break;
   case 11:
       currentBuffer.append(inputStream.getSuffix(pendingLength)); pendingLength = 0;
       currentBuffer.deleteCharAt(currentBuffer.length() - 2);
       break;
   case 16:
       currentBuffer.append(inputStream.getSuffix(pendingLength)); pendingLength = 0;
       currentBuffer.deleteCharAt(currentBuffer.length() - 2);
       break;
   default :
     break;
}
}
void setTokenImage (Token matchedToken) {
  switch (matchedKind) {
  case 18:
      // The closing quote is appended with the rest and then cut off, so the token image is the
      // unescaped string content.
      currentBuffer.append(inputStream.getSuffix(pendingLength + (matchLength = tokenStart + 1)));
      matchedToken.image = currentBuffer.substring(0, currentBuffer.length() - 1);
      break;
    default:
      break;
  }
}
/**
 * The image comes from tokenImages when it is fixed and from the stream otherwise; the positions
 * are the ones the stream reports for the current token.
 */
protected Token createToken()
{
  String im = tokenImages[matchedKind];
  String curTokenImage = (im == null) ? inputStream.getImage() : im;
  int beginLine   = inputStream.getBeginLine();
  int beginColumn = inputStream.getBeginColumn();
  int endLine     = inputStream.getEndLine();
  int endColumn   = inputStream.getEndColumn();
  Token token = Token.newToken(matchedKind, curTokenImage);
  token.beginLine = beginLine;
  token.beginColumn  = beginColumn;
  token.endLine = endLine;
  token.endColumn = endColumn;
  return token;
}
/**
 * Returns the next token; special tokens read before it are chained to it.
 */
public Token getNextToken() {
  // Special tokens met before the returned token form a chain: each new one links back to the
  // previous through specialToken and the previous links forward through next, and the returned
  // token points at the latest.
  Token specialToken = null;
  Token matchedToken;
  int curPos = 0;
  EOFLoop :
  for (;   ; ) {
    try {
      // End of input before any token yields a kind-0 token with the fixed empty image, carrying
      // any pending special tokens.
      currentChar = inputStream.beginToken();
    } catch (IOException e) {
      matchedKind = 0;
      matchedToken = createToken();
      matchedToken.specialToken = specialToken;
      return matchedToken;
    }
    // Each new token starts with an empty buffer and nothing pending.
    currentBuffer = stringBuffer;
    currentBuffer.setLength(0);
    pendingLength = 0;
    for (;   ; ) {
      switch (lexicalState) {
        case 0:
          // The reset lets the check below notice a lexState call that matched nothing.
          matchedKind = 0x7fffffff;
          tokenStart = 0;
          curPos = lexStateDefault();
          break;
        case 1:
          matchedKind = 0x7fffffff;
          tokenStart = 0;
          curPos = lexStateInComment();
          break;
        case 2:
          matchedKind = 0x7fffffff;
          tokenStart = 0;
          curPos = lexStateNestedComment();
          break;
        case 3:
          matchedKind = 0x7fffffff;
          tokenStart = 0;
          curPos = lexStateString();
          break;
        default:
          break;
      }
      if (matchedKind != 0x7fffffff) {
        // The NFA may read past the longest match, and those characters go back to the stream; for
        // example, curPos 5 with tokenStart 2 backs up 2.
        if (tokenStart + 1 < curPos) inputStream.backup(curPos - tokenStart - 1);
        // matchedKind >> 6 picks the 64-bit word and matchedKind & 63 the bit; with 23 kinds only
        // word 0 exists.
        if ((skipTokenMask[matchedKind >> 6] & 1L << (matchedKind & 077)) != 0L) {
            matchedToken = createToken();
            matchedToken.specialToken = specialToken;
            // Only kind 18 changes the image here, replacing it with the unescaped string content.
            setTokenImage(matchedToken);
            if (nextLexState[matchedKind] != -1) lexicalState = nextLexState[matchedKind];
            break;
         } else if ((regularTokenMask[matchedKind >> 6] & (1L << (matchedKind & 077))) != 0L) {
           if ((specialTokenMask[matchedKind >> 6] & (1L << (matchedKind & 077))) != 0L) {
             matchedToken = createToken();
             if (specialToken != null) {
               matchedToken.specialToken = specialToken;
               specialToken.next = matchedToken;
             }
             specialToken = matchedToken;
           }
           // The state change is applied before EOFLoop begins a fresh token, so the next token is
           // read in the new state.
           if (nextLexState[+matchedKind] != -1) lexicalState = nextLexState[+matchedKind];
           continue EOFLoop;
         }
         // Any other kind is part of a longer token: its text goes into the buffer, the state may
         // change, and lexing resumes at the next character within the same token.
         handleToken();
         if (nextLexState[+matchedKind] != -1) lexicalState = nextLexState[+matchedKind];
         curPos = 0;
         matchedKind = 0x7fffffff;
         // If the stream ends in the middle of such a token, the empty catch falls through to the
         // lexical error below.
         try {
           currentChar = inputStream.readChar();
           continue;
        }
        catch (IOException e1) { }
      }
      // Reached with no match, or at end of input inside a longer token; the error position starts
      // at the end of the last character read.
      int errorLine = inputStream.getEndLine();
      int errorColumn = inputStream.getEndColumn();
      String errorAfter = null;
      boolean EOFSeen = false;
      // Probes one character to tell end of input from a bad character. At end of input the column
      // moves one past the last character, or to column 0 of the next line after a line break. The
      // text before the error is empty when at most one character was read.
      try {
        inputStream.readChar();
        inputStream.backup(1);
      } catch (IOException e1) {
        EOFSeen = true;
        errorAfter = curPos <= 1 ? "" : inputStream.getImage();
        if (currentChar == '\n' || currentChar == '\r') {
          errorLine++;
          errorColumn = 0;
        } else
          errorColumn++;
      }
      if (!EOFSeen) {
        inputStream.backup(1);
        errorAfter = curPos <= 1 ? "" : inputStream.getImage();
      }
      throw new LexicalError(EOFSeen, lexicalState, errorLine, errorColumn, errorAfter, currentChar, 0);
    }
    return matchedToken;
  }
}
/**
 * Queues a state into the next set at most once per step, using the generation stamp to skip
 * repeats.
 */
private void addState(int state) {
  if (stateVisited[state] != generation) {stateStack[stackSize++] = state; stateVisited[state] = generation;}
}
 }
