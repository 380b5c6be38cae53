/*
 * Parses date-time text from a Reader into a DateValue by recursive descent over tokens from
 * DateTokenManager. The text is an optional day-of-week token with a separator, then day, month
 * token, year, hour, minute, optional seconds and a numeric or named zone. Tokens form a linked
 * chain through Token.next; currentToken is the last one consumed, and nextKind caches the kind of
 * the one after it, so a switch can peek once without advancing. When an optional or alternative
 * branch is passed over, errorPositions records the token count at that point. generateParseError
 * later combines those positions with the static masks to list the kinds that would have been
 * accepted.
 */
package unnamed;

import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public class DateTimeParser
    implements
        TimestampConstants
{
    public DateTokenManager tokenManager;
    public Token currentToken;
    public Token nextToken;
    private int[] currentExpected;
    /**
     * Holds one slot per decision point, paired by index with tokenMaskLow and tokenMaskHigh. -1
     * means never recorded, and it never equals tokenCount, which starts at 0 and only grows.
     */
    private final int[] errorPositions = new int[7];
    /**
     * Bit j of entry i marks token kind j as expected at decision point i. tokenMaskHigh covers
     * the kinds from 32 up. The static block fills both arrays at class load.
     */
    private static int[] tokenMaskLow;
    private static int[] tokenMaskHigh;
    CharStreamBuffer charStream;
    public DateTimeParser( Reader input )
    {
        this.expectedTokens = new ArrayList();
        this.failedTokenKind = -1;
        this.charStream = new CharStreamBuffer( input, 1, 1 );
        this.tokenManager = new DateTokenManager( this.charStream );
        this.currentToken = new Token();
        this.nextKind = -1;
        this.tokenCount = 0;
        for ( int i = 0; i < 7; ++i )
        {
            this.errorPositions[i] = -1;
        }
    }
    
    /**
     * Advances to the next token, reusing one already fetched by a peek, and clears the cached
     * lookahead. On a kind mismatch it moves currentToken back so the parse position is unchanged,
     * but the fetched token stays linked and is read again next time. The error it throws lists
     * failedTokenKind plus the kinds from any decision point recorded at the current count.
     */
    private Token consumeToken( int expectedKind )
        throws
            ParseException
    {
        Token oldToken = this.currentToken;
        if ( oldToken.next != null )
        {
            this.currentToken = this.currentToken.next;
        } else
        {
            this.currentToken = oldToken.next = this.tokenManager.getNextToken();
        }
        // The cached kind describes the token after the old position, so it becomes stale once
        // currentToken moves.
        this.nextKind = -1;
        if ( this.currentToken.kind == expectedKind )
        {
            // tokenCount is incremented only on success, so errorPositions entries are compared
            // against the number of tokens consumed so far.
            this.tokenCount++;
            return this.currentToken;
        }
        this.currentToken = oldToken;
        this.failedTokenKind = expectedKind;
        throw this.generateParseError();
    }
    
    private static int tokenToInt( Token token )
    {
        // Day, hour, minute, second and the numeric zone are parsed here in base 10. An image that
        // is not a decimal integer throws NumberFormatException rather than ParseException.
        return Integer.parseInt( token.image, 10 );
    }
    
    private static int charDigit( char c )
    {
        return 0;
    }
    
    private static void initMasksLow()
    {
        DateTimeParser.tokenMaskLow = new int[] { 2, 2032, 2032, 8386560, 8388608, -16777216, -33554432 };
    }
    
    private static void initMasksHigh()
    {
        DateTimeParser.tokenMaskHigh = new int[] { 0, 0, 0, 0, 0, 15, 15 };
    }
    
    /**
     * Peeks at the token after currentToken, fetching and linking it on first use, and caches its
     * kind in nextKind. nextToken is left pointing at that token only when it was already linked;
     * after a fetch it stays null.
     */
    private int getNextKind()
    {
        int kind;
        if ( ( this.nextToken = this.currentToken.next ) == null )
        {
            kind =
            this.nextKind = ( this.currentToken.next = this.tokenManager.getNextToken() ).kind;
        } else
        {
            kind =
            this.nextKind = this.nextToken.kind;
        }
        return kind;
    }
    
    /**
     * Demands a token of kind 0 right after the date-time, so any trailing token makes the parse
     * fail with ParseException.
     */
    public final DateValue parseDateTimeToEnd()
        throws
            ParseException
    {
        DateValue result = parseDateTime();
        consumeToken( 0 );
        return result;
    }
    
    public final DateValue parseDateTime()
        throws
            ParseException
    {
        // Kinds 4 to 10 open the optional day-of-week. Its value is parsed and dropped, and a kind
        // 3 token must follow it.
        switch ( this.nextKind == -1 ? getNextKind() : this.nextKind )
        {
            case ( 4 ): // '\004'
            case ( 5 ): // '\005'
            case ( 6 ): // '\006'
            case ( 7 ): // '\007'
            case ( 8 ): // '\b'
            case ( 9 ): // '\t'
            case ( 10 ): // '\n'
                parseDayOfWeek();
                consumeToken( 3 );
                break;
            
            default:
                // Records that the day-of-week branch was skipped at this count. If the next token
                // then fails, the error lists the day-of-week kinds as alternatives.
                this.errorPositions[1] = this.tokenCount;
        }
        LabeledDate date = parseDatePart();
        Timecode time = parseTimePart();
        // The day-of-week text plays no part in the DateValue that is built here.
        return new DateValue( date.getLabel(), date.getMonth(), date.getDay(), time.getHour(), time.getMinute(), time.getSecond(), time.getFrame() );
    }
    
    /**
     * Returns the image text of whichever of kinds 4 to 10 was consumed.
     */
    public final String parseDayOfWeek()
        throws
            ParseException
    {
        switch ( this.nextKind == -1 ? getNextKind() : this.nextKind )
        {
            case ( 4 ): // '\004'
                consumeToken( 4 );
                break;
            
            case ( 5 ): // '\005'
                consumeToken( 5 );
                break;
            
            case ( 6 ): // '\006'
                consumeToken( 6 );
                break;
            
            case ( 7 ): // '\007'
                consumeToken( 7 );
                break;
            
            case ( 8 ): // '\b'
                consumeToken( 8 );
                break;
            
            case ( 9 ): // '\t'
                consumeToken( 9 );
                break;
            
            case ( 10 ): // '\n'
                consumeToken( 10 );
                break;
            
            default:
                this.errorPositions[2] = this.tokenCount;
                // Passing -1 leaves failedTokenKind negative, so generateParseError marks only the
                // kinds recorded for this point. consumeToken throws that fuller error unless the
                // token has kind -1, and in that case the plain ParseException below is never
                // reached.
                consumeToken( -1 );
                throw new ParseException();
        }
        return this.currentToken.image;
    }
    
    public final LabeledDate parseDatePart()
        throws
            ParseException
    {
        int day = parseDayOfMonth();
        int month = parseMonth();
        // The year stays the token's text, so its digits are kept exactly as written, while day
        // and month become ints.
        String year = parseYear();
        return new LabeledDate(year,month,day);
    }
    
    public final int parseDayOfMonth()
        throws
            ParseException
    {
        // The day must be a kind 46 token, the same kind used for year, hour, minute, second and
        // the numeric zone.
        Token day = consumeToken( 46 );
        return tokenToInt( day );
    }
    
    public final int parseMonth()
        throws
            ParseException
    {
        int result;
        // Month tokens 11 to 22 map in order to 1 to 12, so the value is the kind minus 10; kind
        // 14 gives 4.
        switch ( this.nextKind == -1 ? getNextKind() : this.nextKind )
        {
            case ( 11 ): // '\013'
                consumeToken( 11 );
                result = 1;
                break;
            
            case ( 12 ): // '\f'
                consumeToken( 12 );
                result = 2;
                break;
            
            case ( 13 ): // '\r'
                consumeToken( 13 );
                result = 3;
                break;
            
            case ( 14 ): // '\016'
                consumeToken( 14 );
                result = 4;
                break;
            
            case ( 15 ): // '\017'
                consumeToken( 15 );
                result = 5;
                break;
            
            case ( 16 ): // '\020'
                consumeToken( 16 );
                result = 6;
                break;
            
            case ( 17 ): // '\021'
                consumeToken( 17 );
                result = 7;
                break;
            
            case ( 18 ): // '\022'
                consumeToken( 18 );
                result = 8;
                break;
            
            case ( 19 ): // '\023'
                consumeToken( 19 );
                result = 9;
                break;
            
            case ( 20 ): // '\024'
                consumeToken( 20 );
                result = 10;
                break;
            
            case ( 21 ): // '\025'
                consumeToken( 21 );
                result = 11;
                break;
            
            case ( 22 ): // '\026'
                consumeToken( 22 );
                result = 12;
                break;
            
            default:
                this.errorPositions[3] = this.tokenCount;
                consumeToken( -1 );
                throw new ParseException();
        }
        
        return result;
    }
    
    public final String parseYear()
        throws
            ParseException
    {
        Token year = consumeToken( 46 );
        return year.image;
    }
    
    public final Timecode parseTimePart()
        throws
            ParseException
    {
        int hour = parseHour();
        // Kind 23 separates hour from minute and, when present, minute from second.
        consumeToken( 23 );
        int minute = parseMinute();
        int second;
        switch ( this.nextKind == -1 ? getNextKind() : this.nextKind )
        {
            case ( 23 ): // '\027'
                consumeToken( 23 );
                second = parseSecond();
                break;
            
            default:
                this.errorPositions[4] = this.tokenCount;
                // Seconds are optional. When no second kind 23 token follows the minute, second is
                // 0, so hour 9 and minute 30 followed straight by the zone give 9:30:00.
                second = 0;
        }
        
        int zone = parseZone();
        return new Timecode(hour,minute,second,zone);
    }
    
    public final int parseHour()
        throws
            ParseException
    {
        Token hour = consumeToken( 46 );
        return tokenToInt( hour );
    }
    
    public final int parseMinute()
        throws
            ParseException
    {
        Token minute = consumeToken( 46 );
        return tokenToInt( minute );
    }
    
    public final int parseSecond()
        throws
            ParseException
    {
        Token second = consumeToken( 46 );
        return tokenToInt( second );
    }
    
    public final int parseZone()
        throws
            ParseException
    {
        int result;
        switch ( this.nextKind == -1 ? getNextKind() : this.nextKind )
        {
            case ( 24 ): // '\030'
                // This is the numeric zone: a sign token, then a number. Only an image of exactly
                // "-" makes the result negative; any other sign image counts as positive. Example:
                // "-" then "0500" gives -500.
                Token sign = consumeToken( 24 );
                Token zone = consumeToken( 46 );
                result =
                ( sign.image.equals( "-" ) ? -1 : 1 ) * tokenToInt( zone );
                break;
            
            case ( 25 ): // '\031'
            case ( 26 ): // '\032'
            case ( 27 ): // '\033'
            case ( 28 ): // '\034'
            case ( 29 ): // '\035'
            case ( 30 ): // '\036'
            case ( 31 ): // '\037'
            case ( 32 ): // ' '
            case ( 33 ): // '!'
            case ( 34 ): // '"'
            case ( 35 ): // '#'
                // Named zones are returned on the same scale as numeric ones, hours times 100.
                result = parseZoneName();
                break;
            
            default:
                this.errorPositions[5] = this.tokenCount;
                consumeToken( -1 );
                throw new ParseException();
        }
        
        return result;
    }
    
    public final int parseZoneName()
        throws
            ParseException
    {
        int zoneOffset;
        switch ( this.nextKind == -1 ? getNextKind() : this.nextKind )
        {
            case ( 25 ): // '\031'
                consumeToken( 25 );
                zoneOffset = 0;
                break;
            
            case ( 26 ): // '\032'
                consumeToken( 26 );
                zoneOffset = 0;
                break;
            
            case ( 27 ): // '\033'
                consumeToken( 27 );
                zoneOffset = -5;
                break;
            
            case ( 28 ): // '\034'
                consumeToken( 28 );
                zoneOffset = -4;
                break;
            
            case ( 29 ): // '\035'
                consumeToken( 29 );
                zoneOffset = -6;
                break;
            
            case ( 30 ): // '\036'
                consumeToken( 30 );
                zoneOffset = -5;
                break;
            
            case ( 31 ): // '\037'
                consumeToken( 31 );
                zoneOffset = -7;
                break;
            
            case ( 32 ): // ' '
                consumeToken( 32 );
                zoneOffset = -6;
                break;
            
            case ( 33 ): // '!'
                consumeToken( 33 );
                zoneOffset = -8;
                break;
            
            case ( 34 ): // '"'
                consumeToken( 34 );
                zoneOffset = -7;
                break;
            
            case ( 35 ): // '#'
                Token tz = consumeToken( 35 );
                zoneOffset = charDigit( tz.image.charAt( 0 ) );
                break;
            
            default:
                this.errorPositions[6] = this.tokenCount;
                consumeToken( -1 );
                throw new ParseException();
        }
        // Scaling by 100 matches the numeric form. Kind 27 gives -5 * 100 = -500, the same value
        // the sign branch yields for "-" followed by "0500".
        return zoneOffset * 100;
    }
    
    /**
     * Collects every token kind that would have been accepted at the failure point, each wrapped
     * as a one-element int array. It then builds a ParseException from the current token and the
     * image table inherited through TimestampConstants. The stored list is cleared first and
     * failedTokenKind is reset, so each error starts fresh.
     */
    public ParseException generateParseError()
    {
        this.expectedTokens.clear();
        boolean[] isExpected = new boolean[49];
        // Negative kinds, as passed by the default branches, are skipped here; indexing the array
        // with them would throw.
        if ( this.failedTokenKind >= 0 )
        {
            isExpected[this.failedTokenKind] = true;
            this.failedTokenKind = -1;
        }
        for ( int i = 0; i < 7; ++i )
        {
            // Only decision points recorded at the current token count contribute, so alternatives
            // passed over earlier in the input are not listed.
            if ( this.errorPositions[i] == this.tokenCount )
            {
                for ( int j = 0; j < 32; ++j )
                {
                    if ( ( DateTimeParser.tokenMaskLow[i] & 1 << j ) != 0x0 )
                    {
                        isExpected[j] = true;
                    }
                    if ( ( DateTimeParser.tokenMaskHigh[i] & 1 << j ) != 0x0 )
                    {
                        isExpected[j + 32] = true;
                    }
                }
            }
        }
        for ( int k = 0; k < 49; ++k )
        {
            if ( isExpected[k] )
            {
                ( this.currentExpected =
                new int[1] )[0] =
                k;
                this.expectedTokens.add( this.currentExpected );
            }
        }
        int[][] expected = new int[this.expectedTokens.size()][];
        for ( int l = 0; l < this.expectedTokens.size(); ++l )
        {
            expected[l] = (int[]) this.expectedTokens.get( l );
        }
        return new ParseException(this.currentToken,expected,tokenImage);
    }
    
    /**
     * Runs once at class load, so the masks exist before any parser builds an error.
     */
    static
    {
        initMasksLow();
        initMasksHigh();
    }
    
    private List expectedTokens;
    /**
     * -1 means no peeked kind is cached, and the switches then call getNextKind.
     */
    private int nextKind;
    private int failedTokenKind;
    /**
     * Counts the tokens consumed successfully, and only those.
     */
    private int tokenCount;
}
