/*
 * Recursive-descent parser that reads a date, time and zone from a Reader into a DateValue. Tokens
 * form a linked chain behind lastToken: fetchKind peeks and caches the next kind, and consume
 * advances and counts accepted tokens. parseTimestamp calls parseDate, which reads an optional
 * separator, the date parts, then the time and the zone. When a choice fails, the token count is
 * stored in errorPositions so buildError can list every kind accepted at that token.
 */
package unnamed;

import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public class TimestampParser implements TimestampConstants {

private int[] currentSet;
public DateTokenManager lexer;
public Token lastToken;
public Token nextToken;
CharStreamBuffer charStream;
/**
 * One slot per choice point; a slot equal to the current tokenCount means that choice was tried at
 * the failing token.
 */
private final int[] errorPositions = new int[7];
private List expectedSets = new ArrayList();
/**
 * Kind of the peeked token, or -1 when nothing is cached.
 */
private int peekedKind;
private int failedToken = -1;
private int tokenCount;

public TimestampParser( Reader r ) {
  this.charStream = new CharStreamBuffer( r, 1, 1 );
  this.lexer = new DateTokenManager( this.charStream );
  // Empty head token, so the first fetchKind or consume fills lastToken.next.
  this.lastToken = new Token();
  this.peekedKind = -1;
  this.tokenCount = 0;
  // Starting at -1 stops any slot from matching tokenCount 0 before a choice has failed.
  for( int i = 0; i < 7; i++ ) {
    this.errorPositions[i] = -1;
  }
}

/**
 * Reuses a token already linked by fetchKind, or else pulls one from the lexer. On a mismatch
 * lastToken is restored, so the error points at the last accepted token.
 */
private Token consume( int kind )
throws ParseException {
  Token previous = this.lastToken;
  Token n = null;

  if( this.lastToken.next != null ) {
    n = this.lastToken = this.lastToken.next;
  } else {
    n = this.lastToken = this.lastToken.next = this.lexer.getNextToken();
  }
  this.peekedKind = -1;

  if( n.kind != kind ) {
    this.lastToken = previous;
    this.failedToken = kind;
    throw this.buildError();
  }

  this.tokenCount++;
  return n;
}

private static int parseInteger( Token n ) {
  return Integer.parseInt( n.image );
}

private static int charValue( char ch ) {
  return 0;
}

/**
 * A token of kind 0 must follow the date, or consume throws.
 */
public final DateValue parseTimestamp()
throws ParseException {
  DateValue d = this.parseDate();
  this.consume( 0 );
  return d;
}

public final DateValue parseDate()
throws ParseException {
  // The cached peeked kind is reused instead of peeking again; every choice below follows this
  // pattern.
  int t = this.peekedKind == -1
          ? this.fetchKind( )
          : this.peekedKind;

  switch( t ) {
    case 4:
    case 5:
    case 6:
    case 7:
    case 8:
    case 9:
    case 10: {
        String s = this.parseSeparator();
        this.consume( 3 );
        break;
      }

    default: {
        // With no separator the position is recorded, so a later failure at this same token also
        // lists kinds 4 to 10.
        this.errorPositions[1] = this.tokenCount;
      }
  }

  LabeledDate l = this.parseDatePart();
  Timecode t2 = this.parseTime();
  return new DateValue(l.getLabel(), l.getMonth(), l.getDay(), t2.getHour(), t2.getMinute(), t2.getSecond(), t2.getFrame());
}

public final String parseSeparator()
throws ParseException {
  int t = this.peekedKind == -1
          ? this.fetchKind( )
          : this.peekedKind;

  switch( t ) {
    case 4: {
        this.consume( 4 );
        break;
      }

    case 5: {
        this.consume( 5 );
        break;
      }

    case 6: {
        this.consume( 6 );
        break;
      }

    case 7: {
        this.consume( 7 );
        break;
      }

    case 8: {
        this.consume( 8 );
        break;
      }

    case 9: {
        this.consume( 9 );
        break;
      }

    case 10: {
        this.consume( 10 );
        break;
      }

    default: {
        // consume(-1) throws the detailed error from buildError, which includes this slot's kinds.
        // Because failedToken is -1, no extra kind is marked.
        this.errorPositions[2] = this.tokenCount;
        this.consume( -1 );
        throw new ParseException();
      }
  }

  return this.lastToken.image;
}

public final LabeledDate parseDatePart()
throws ParseException {
  int year = this.parseYear();
  int month = this.parseMonth();
  String day = this.parseDay();
  return new LabeledDate(day, month, year);
}

/**
 * Numeric fields all use kind 46 tokens and Integer.parseInt, so an image that is not a decimal
 * int throws NumberFormatException.
 */
public final int parseYear()
throws ParseException {
  Token n = this.consume( 46 );
  return parseInteger( n );
}

public final int parseMonth()
throws ParseException {
  int i = 0;
  int t = this.peekedKind == -1
          ? this.fetchKind( )
          : this.peekedKind;

  // Kinds 11 to 22 map in order to months 1 to 12; for example kind 15 gives 5.
  switch( t ) {
    case 11: {
        this.consume( 11 );
        i = 1;
        break;
      }

    case 12: {
        this.consume( 12 );
        i = 2;
        break;
      }

    case 13: {
        this.consume( 13 );
        i = 3;
        break;
      }

    case 14: {
        this.consume( 14 );
        i = 4;
        break;
      }

    case 15: {
        this.consume( 15 );
        i = 5;
        break;
      }

    case 16: {
        this.consume( 16 );
        i = 6;
        break;
      }

    case 17: {
        this.consume( 17 );
        i = 7;
        break;
      }

    case 18: {
        this.consume( 18 );
        i = 8;
        break;
      }

    case 19: {
        this.consume( 19 );
        i = 9;
        break;
      }

    case 20: {
        this.consume( 20 );
        i = 10;
        break;
      }

    case 21: {
        this.consume( 21 );
        i = 11;
        break;
      }

    case 22: {
        this.consume( 22 );
        i = 12;
        break;
      }

    default: {
        this.errorPositions[3] = this.tokenCount;
        this.consume( -1 );
        throw new ParseException();
      }
  }

  return i;
}

public final String parseDay()
throws ParseException {
  Token n = this.consume( 46 );
  return n.image;
}

public final Timecode parseTime()
throws ParseException {
  int second = 0;
  int hour = this.parseHour();
  // A kind 23 token separates hour and minute, and a second one introduces the optional seconds,
  // which stay 0 when absent.
  this.consume( 23 );
  int minute = this.parseMinute();
  int t = this.peekedKind == -1
          ? this.fetchKind( )
          : this.peekedKind;

  switch( t ) {
    case 23: {
        this.consume( 23 );
        second = this.parseSecond();
        break;
      }

    default: {
        this.errorPositions[4] = this.tokenCount;
      }
  }

  int zone = this.parseZone();
  return new Timecode(hour, minute, second, zone);
}

public final int parseHour()
throws ParseException {
  Token n = this.consume( 46 );
  return parseInteger( n );
}

public final int parseMinute()
throws ParseException {
  Token n = this.consume( 46 );
  return parseInteger( n );
}

public final int parseSecond()
throws ParseException {
  Token n = this.consume( 46 );
  return parseInteger( n );
}

public final int parseZone()
throws ParseException {
  int i = 0;
  int t = this.peekedKind == -1
          ? this.fetchKind( )
          : this.peekedKind;

  switch( t ) {
    // sign token followed by a number
    case 24: {
        // A sign token then a number: a "-" image negates the value, so "-" then "0500" gives
        // -500.
        Token n = this.consume( 24 );
        int i2 = parseInteger( this.consume( 46 ) );
        i = (n.image.equals( "-" ) ? -1 : 1) * i2;
        break;
      }

    case 25:
    case 26:
    case 27:
    case 28:
    case 29:
    case 30:
    case 31:
    case 32:
    case 33:
    case 34:
    case 35: {
        i = parseZoneName();
        break;
      }

    default: {
        this.errorPositions[5] = this.tokenCount;
        this.consume( -1 );
        throw new ParseException();
      }
  }

  return i;
}

/**
 * Kinds 25 and 26 give 0; kinds 27 to 34 set a value that is multiplied by 100 on return, so kind
 * 27 yields -500 and kind 33 yields -800.
 */
public final int parseZoneName()
throws ParseException {
  int i = 0;
  int t = this.peekedKind == -1
          ? this.fetchKind( )
          : this.peekedKind;

  switch( t ) {
    case 25: {
        this.consume( 25 );
        break;
      }

    case 26: {
        this.consume( 26 );
        break;
      }

    case 27: {
        this.consume( 27 );
        i = -5;
        break;
      }

    case 28: {
        this.consume( 28 );
        i = -4;
        break;
      }

    case 29: {
        this.consume( 29 );
        i = -6;
        break;
      }

    case 30: {
        this.consume( 30 );
        i = -5;
        break;
      }

    case 31: {
        this.consume( 31 );
        i = -7;
        break;
      }

    case 32: {
        this.consume( 32 );
        i = -6;
        break;
      }

    case 33: {
        this.consume( 33 );
        i = -8;
        break;
      }

    case 34: {
        this.consume( 34 );
        i = -7;
        break;
      }

    case 35: {
        Token n3 = this.consume( 35 );
        i = charValue( n3.image.charAt( 0 ) );
        break;
      }

    default: {
        this.errorPositions[6] = this.tokenCount;
        this.consume( -1 );
        throw new ParseException();
      }
  }

  return i * 100;
}

/**
 * Peeks without consuming: it links a new lexer token when the chain ends, otherwise it reads the
 * existing next token, and it caches the kind.
 */
private int fetchKind() {
  int k = -1;

  if( (this.nextToken = this.lastToken.next) == null ) {
    k = (this.lastToken.next = this.lexer.getNextToken()).kind;
    this.peekedKind = k;
  } else {
    k = this.nextToken.kind;
    this.peekedKind = k;
  }

  return k;
}

/**
 * Flags expected kinds in a 49-entry array: first the failed kind, then the mask bits of each slot
 * whose recorded position equals tokenCount. For example mask 2032 sets bits 4 to 10, and high
 * mask 15 sets kinds 32 to 35. Each flagged kind becomes a one-element sequence, in ascending
 * order.
 */
public ParseException buildError() {
  this.expectedSets.clear();
  boolean[] bArray = new boolean[49];

  if( this.failedToken >= 0 ) {
    bArray[this.failedToken] = true;
    this.failedToken = -1;
  }

  for( int i = 0; i < 7; i++ ) {
    if( this.errorPositions[i] == this.tokenCount ) {
      for( int j = 0; j < 32; j++ ) {
        if( (expectedMasks[i] & (1 << j)) != 0 ) {
          bArray[j] = true;
        }

        if( (expectedMasksHigh[i] & (1 << j)) != 0 ) {
          bArray[j + 32] = true;
        }
      }
    }
  }

  for( int i2 = 0; i2 < 49; i2++ ) {
    if( bArray[i2] ) {
      this.currentSet = new int[1];
      this.currentSet[0] = i2;
      this.expectedSets.add( this.currentSet );
    }
  }

  int[][] a = new int[this.expectedSets.size()][];

  for( int i3 = 0; i3 < this.expectedSets.size(); i3++ ) {
    a[i3] = (int[]) this.expectedSets.get( i3 );
  }

  return new ParseException( this.lastToken, a, tokenImage );
}

/**
 * Masks of expected kinds 0 to 31, indexed like errorPositions.
 */
private static int[] expectedMasks;
static {
  TimestampParser.initExpectedMasks();
}

private static void initExpectedMasks() {
  expectedMasks = (new int[]{2, 2032, 2032, 8386560, 8388608, -16777216, -33554432});
}

/**
 * Upper halves of the same masks, where bit j stands for kind j + 32.
 */
private static int[] expectedMasksHigh;
static {
  TimestampParser.initExpectedMasksHigh();
}

private static void initExpectedMasksHigh() {
  expectedMasksHigh = new int[]{0, 0, 0, 0, 0, 15, 15};
}
}
