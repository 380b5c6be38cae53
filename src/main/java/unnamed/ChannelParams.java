/*
 * Holds one set of paired left and right numeric settings, ten byte flags, a counter and two
 * optional short tables, all as public fields that callers read and write directly. adjust
 * rescales each side's width and offset once so that their sum approaches totalWidth, and it can
 * also reset the side limits. The adjusted flag stops a second call from scaling again. copy
 * builds a new instance with every value field copied except adjusted, and it shares the same
 * table arrays.
 */
package unnamed;

public class ChannelParams
{
    public short leftWidth;
    public short rightWidth;
    public short leftOffset;
    public short rightOffset;
    public short leftLimit;
    public short rightLimit;
    public short leftGain;
    public short rightGain;
    public short leftBias;
    public short rightBias;
    /**
     * This is the target that adjust scales each side's width plus offset toward. When the band
     * type is 2 it is also the base for the side limits.
     */
    public short totalWidth;
    public short leftSlope;
    public short rightSlope;
    public short leftShift;
    public short rightShift;
    public short leftDelay;
    public short rightDelay;
    public short leftFade;
    public short rightFade;
    public short leftTrim;
    public short rightTrim;
    public short leftPad;
    public short rightPad;
    public short leftRange;
    public short rightRange;
    public short centerLevel;
    /**
     * mode and the three levels are ints here. The first full constructor takes them as bytes and
     * widens them, so values set through that path stay within -128 to 127.
     */
    public int mode;
    public int levelA;
    public int levelB;
    public int levelC;
    public byte flagA;
    public byte flagB;
    public byte flagC;
    public byte flagD;
    public byte flagE;
    public byte flagF;
    public byte flagG;
    public byte flagH;
    public byte flagI;
    public byte flagJ;
    public short shortA;
    public short shortB;
    public int counter;
    /**
     * Only the first full constructor and copy set these tables. The no-arg constructor and the
     * second full constructor leave both of them null.
     */
    public short[] leftTable;
    public short[] rightTable;
    /**
     * Guards adjust so that its rescaling happens at most once per instance. Every constructor
     * starts it as false.
     */
    public boolean adjusted;
    
    public ChannelParams()
    {
        this.adjusted = false;
    }
    
    /**
     * The table arrays are stored by reference, so later changes to the caller's arrays show up in
     * this object.
     */
    public ChannelParams( short leftWidth, short rightWidth, short leftOffset, short rightOffset, short leftLimit, short rightLimit, short leftGain, short rightGain, short leftBias, short rightBias, short totalWidth, short leftSlope, short rightSlope, short leftShift, short rightShift, short leftDelay, short rightDelay, short leftFade, short rightFade, short leftTrim, short rightTrim, short leftPad, short rightPad, short leftRange, short rightRange, short centerLevel, byte mode, byte levelA, byte levelB, byte levelC, byte flagA, byte flagB, byte flagC, byte flagD, byte flagE, byte flagF, byte flagG, byte flagH, byte flagI, byte flagJ, short shortA, short shortB, int counter, short[] leftTable, short[] rightTable )
    {
        this.adjusted = false;
        this.leftWidth = leftWidth;
        this.rightWidth = rightWidth;
        this.leftOffset = leftOffset;
        this.rightOffset = rightOffset;
        this.leftLimit = leftLimit;
        this.rightLimit = rightLimit;
        this.leftGain = leftGain;
        this.rightGain = rightGain;
        this.leftBias = leftBias;
        this.rightBias = rightBias;
        this.totalWidth = totalWidth;
        this.leftSlope = leftSlope;
        this.rightSlope = rightSlope;
        this.leftShift = leftShift;
        this.rightShift = rightShift;
        this.leftDelay = leftDelay;
        this.rightDelay = rightDelay;
        this.leftFade = leftFade;
        this.rightFade = rightFade;
        this.leftTrim = leftTrim;
        this.rightTrim = rightTrim;
        this.leftPad = leftPad;
        this.rightPad = rightPad;
        this.leftRange = leftRange;
        this.rightRange = rightRange;
        this.centerLevel = centerLevel;
        this.mode = mode;
        this.levelA = levelA;
        this.levelB = levelB;
        this.levelC = levelC;
        this.flagA = flagA;
        this.flagB = flagB;
        this.flagC = flagC;
        this.flagD = flagD;
        this.flagE = flagE;
        this.flagF = flagF;
        this.flagG = flagG;
        this.flagH = flagH;
        this.flagI = flagI;
        this.flagJ = flagJ;
        this.shortA = shortA;
        this.shortB = shortB;
        this.counter = counter;
        this.leftTable = leftTable;
        this.rightTable = rightTable;
    }
    
    /**
     * Makes the same assignments as the constructor above but without the tables, which stay null.
     * copy uses this form because it passes the int fields through unchanged.
     */
    public ChannelParams( short leftWidth, short rightWidth, short leftOffset, short rightOffset, short leftLimit, short rightLimit, short leftGain, short rightGain, short leftBias, short rightBias, short totalWidth, short leftSlope, short rightSlope, short leftShift, short rightShift, short leftDelay, short rightDelay, short leftFade, short rightFade, short leftTrim, short rightTrim, short leftPad, short rightPad, short leftRange, short rightRange, short centerLevel, int mode, int levelA, int levelB, int levelC, byte flagA, byte flagB, byte flagC, byte flagD, byte flagE, byte flagF, byte flagG, byte flagH, byte flagI, byte flagJ, short shortA, short shortB, int counter )
    {
        this.adjusted = false;
        this.leftWidth = leftWidth;
        this.rightWidth = rightWidth;
        this.leftOffset = leftOffset;
        this.rightOffset = rightOffset;
        this.leftLimit = leftLimit;
        this.rightLimit = rightLimit;
        this.leftGain = leftGain;
        this.rightGain = rightGain;
        this.leftBias = leftBias;
        this.rightBias = rightBias;
        this.totalWidth = totalWidth;
        this.leftSlope = leftSlope;
        this.rightSlope = rightSlope;
        this.leftShift = leftShift;
        this.rightShift = rightShift;
        this.leftDelay = leftDelay;
        this.rightDelay = rightDelay;
        this.leftFade = leftFade;
        this.rightFade = rightFade;
        this.leftTrim = leftTrim;
        this.rightTrim = rightTrim;
        this.leftPad = leftPad;
        this.rightPad = rightPad;
        this.leftRange = leftRange;
        this.rightRange = rightRange;
        this.centerLevel = centerLevel;
        this.mode = mode;
        this.levelA = levelA;
        this.levelB = levelB;
        this.levelC = levelC;
        this.flagA = flagA;
        this.flagB = flagB;
        this.flagC = flagC;
        this.flagD = flagD;
        this.flagE = flagE;
        this.flagF = flagF;
        this.flagG = flagG;
        this.flagH = flagH;
        this.flagI = flagI;
        this.flagJ = flagJ;
        this.shortA = shortA;
        this.shortB = shortB;
        this.counter = counter;
    }
    
    /**
     * Does nothing when nBandType is 0 or the object is already adjusted. Otherwise each side gets
     * its own ratio, totalWidth divided by width plus offset, applied to both width and offset.
     * Band type 1 also scales that side's limit by the ratio, band type 2 sets the limit to
     * totalWidth / 5, and any other nonzero type leaves limits alone. Example: totalWidth 100,
     * leftWidth 30 and leftOffset 20 give a ratio of 2.0, so 60 and 40, and with type 1 a
     * leftLimit of 15 becomes 30.
     */
    public void adjust( int nBandType )
    {
        if ( nBandType != 0 && !this.adjusted )
        {
            // The sum of two shorts is computed as an int, so it cannot overflow. If that sum is
            // zero, the ratio becomes infinite or NaN, and the casts below no longer produce
            // values near totalWidth.
            double ratio = this.totalWidth / (double)( this.leftWidth + this.leftOffset );
            // The cast through int truncates toward zero: 33 * 1.5 = 49.5 gives 49, so the
            // rescaled pair can sum to slightly less than totalWidth. Results above 32767 wrap
            // when cast to short.
            this.leftWidth = (short)(int)( this.leftWidth * ratio );
            this.leftOffset = (short)(int)( this.leftOffset * ratio );
            if ( nBandType == 1 )
            {
                this.leftLimit = (short)(int)( ratio * this.leftLimit );
            }
            if ( nBandType == 2 )
            {
                // This is integer division, so a totalWidth of 103 gives a limit of 20.
                this.leftLimit = (short)( this.totalWidth / 5 );
            }
            // The right side is scaled by its own ratio, independent of the left side's numbers.
            double ratio2 = this.totalWidth / (double)( this.rightWidth + this.rightOffset );
            this.rightWidth = (short)(int)( this.rightWidth * ratio2 );
            this.rightOffset = (short)(int)( this.rightOffset * ratio2 );
            if ( nBandType == 1 )
            {
                this.rightLimit = (short)(int)( ratio2 * this.rightLimit );
            }
            if ( nBandType == 2 )
            {
                this.rightLimit = (short)( this.totalWidth / 5 );
            }
            // Only reached for a nonzero band type. A call with 0 leaves the flag false, so a
            // later nonzero call still rescales.
            this.adjusted = true;
        }
    }
    
    /**
     * The copy starts with adjusted false because the constructor sets it, so adjust can run again
     * on the copy even if this instance was already adjusted. The tables are shared, not cloned,
     * so changing an element of leftTable through either object shows in both.
     */
    public ChannelParams copy()
    {
        ChannelParams result = new ChannelParams( this.leftWidth, this.rightWidth, this.leftOffset, this.rightOffset, this.leftLimit, this.rightLimit, this.leftGain, this.rightGain, this.leftBias, this.rightBias, this.totalWidth, this.leftSlope, this.rightSlope, this.leftShift, this.rightShift, this.leftDelay, this.rightDelay, this.leftFade, this.rightFade, this.leftTrim, this.rightTrim, this.leftPad, this.rightPad, this.leftRange, this.rightRange, this.centerLevel, this.mode, this.levelA, this.levelB, this.levelC, this.flagA, this.flagB, this.flagC, this.flagD, this.flagE, this.flagF, this.flagG, this.flagH, this.flagI, this.flagJ, this.shortA, this.shortB, this.counter );
        result.leftTable = this.leftTable;
        result.rightTable = this.rightTable;
        return result;
    }
}
