/*
 * Holds a font's metric values as plain public fields, filled by one of two constructors, and
 * scales its widths and heights to a target size. The first constructor takes the four counts as
 * bytes plus both range arrays; the second takes the counts as ints and leaves the arrays null.
 * copy passes the fields to the second constructor and then attaches the same range arrays.
 * rescale runs at most once per instance, guarded by scaled.
 */
package unnamed;

public class FontHeader {
    public short widthA,heightA,widthB,heightB;
    public short spaceA,spaceB;
    public short pivotX,pivotY;
    public short cropX,cropY;
    public short scale, weight;
    public short lengthA, lengthB, lengthC, lengthD;
    public short lengthE, lengthF, lengthG, lengthH;
    public short lengthI, lengthJ, lengthK, lengthL;
    public short lengthM, lengthN;
    public int countA, countB, countC, countD;
    public byte flagA, flagB, flagC, flagD;
    public byte flagE, flagF, flagG, flagH;
    public byte flagI, flagJ;
    public short shiftX,shiftY;
    public short[] ranges;

    public int extraCount;
    /** The font's number of glyphs (maxp numGlyphs). */
    public int glyphCount;
    /** 42 once the PostScript painters have downloaded the face as a converted Type 42 font, whose widths are then written in ems. */
    public int fontType;
    public short[] extraRanges;

    /**
     * Set by rescale so a second call does nothing; the constructors and copy leave it false, so a
     * copy of a scaled header can be rescaled again.
     */
    public boolean scaled = false;

    public FontHeader(){}

    /**
     * The byte counts widen to int with their sign kept, so a byte of -1 is stored as -1.
     */
    public FontHeader(short widthA, short heightA, short widthB, short heightB, short spaceA, short spaceB, short pivotX, short pivotY, short cropX, short cropY, short scale, short weight,
                      short lengthA, short lengthB, short lengthC, short lengthD, short lengthE, short lengthF, short lengthG, short lengthH,
                      short lengthI, short lengthJ, short lengthK, short lengthL, short lengthM, short lengthN,
                      byte countA, byte countB, byte countC, byte countD, byte flagA, byte flagB, byte flagC, byte flagD,
                      byte flagE, byte flagF, byte flagG, byte flagH, byte flagI, byte flagJ, short shiftX, short shiftY, int extraCount, short[] ranges, short[] extraRanges) {

        this.widthA=(widthA);
        this.heightA=(heightA);

        this.widthB=(widthB);
        this.heightB=(heightB);

        this.spaceA=(spaceA);
        this.spaceB=(spaceB);

        this.pivotX=(pivotX);
        this.pivotY=(pivotY);

        this.cropX=(cropX);
        this.cropY=(cropY);

        this.scale=(scale);
        this.weight=(weight);

        this.lengthA=(lengthA);
        this.lengthB=(lengthB);
        this.lengthC=(lengthC);
        this.lengthD=(lengthD);

        this.lengthE=(lengthE);
        this.lengthF=(lengthF);
        this.lengthG=(lengthG);
        this.lengthH=(lengthH);

        this.lengthI=(lengthI);
        this.lengthJ=(lengthJ);
        this.lengthK=(lengthK);
        this.lengthL=(lengthL);

        this.lengthM=lengthM;
        this.lengthN=lengthN;

        this.countA=countA;
        this.countB=countB;
        this.countC=countC;
        this.countD=countD;

        this.flagA=flagA;
        this.flagB=flagB;
        this.flagC=flagC;
        this.flagD=flagD;

        this.flagE=flagE;
        this.flagF=flagF;
        this.flagG=flagG;
        this.flagH=flagH;

        this.flagI=flagI;
        this.flagJ=flagJ;

        this.shiftX=shiftX;
        this.shiftY=shiftY;

        this.extraCount=extraCount;

        this.ranges=ranges;
        this.extraRanges=extraRanges;
    }

    /**
     * ranges and extraRanges stay null here; callers such as copy assign them afterwards.
     */
    public FontHeader(short widthA, short heightA, short widthB, short heightB, short spaceA, short spaceB, short pivotX, short pivotY, short cropX, short cropY, short scale, short weight,
                      short lengthA, short lengthB, short lengthC, short lengthD, short lengthE, short lengthF, short lengthG, short lengthH,
                      short lengthI, short lengthJ, short lengthK, short lengthL, short lengthM, short lengthN,
                      int countA, int countB, int countC, int countD, byte flagA, byte flagB, byte flagC, byte flagD,
                      byte flagE, byte flagF, byte flagG, byte flagH, byte flagI, byte flagJ, short shiftX, short shiftY, int extraCount) {

        this.widthA=(widthA);
        this.heightA=(heightA);

        this.widthB=(widthB);
        this.heightB=(heightB);

        this.spaceA=(spaceA);
        this.spaceB=(spaceB);

        this.pivotX=(pivotX);
        this.pivotY=(pivotY);

        this.cropX=(cropX);
        this.cropY=(cropY);

        this.scale=(scale);
        this.weight=(weight);

        this.lengthA=(lengthA);
        this.lengthB=(lengthB);
        this.lengthC=(lengthC);
        this.lengthD=(lengthD);

        this.lengthE=(lengthE);
        this.lengthF=(lengthF);
        this.lengthG=(lengthG);
        this.lengthH=(lengthH);

        this.lengthI=(lengthI);
        this.lengthJ=(lengthJ);
        this.lengthK=(lengthK);
        this.lengthL=(lengthL);

        this.lengthM=lengthM;
        this.lengthN=lengthN;

        this.countA=countA;
        this.countB=countB;
        this.countC=countC;
        this.countD=countD;

        this.flagA=flagA;
        this.flagB=flagB;
        this.flagC=flagC;
        this.flagD=flagD;

        this.flagE=flagE;
        this.flagF=flagF;
        this.flagG=flagG;
        this.flagH=flagH;

        this.flagI=flagI;
        this.flagJ=flagJ;

        this.shiftX=shiftX;
        this.shiftY=shiftY;

        this.extraCount=extraCount;
    }

    /**
     * Mode 0 does nothing; any other mode scales the widths and the heights, mode 1 also scales
     * the matching space values, and mode 2 sets both of them to a fifth of scale.
     */
    public void rescale(int m) {
        if (m == 0 || this.scaled) // if already scaled
            return;

        double a;

        // The factor makes the two widths add up to scale: with scale 1000, widthA 300 and widthB
        // 200, a is 2.0 and the widths become 600 and 400. The sum must be nonzero for a finite
        // factor.
        a = (double) scale / (this.widthA + this.widthB);
        // Each compound assignment computes in double and narrows back to short, truncating toward
        // zero, so the scaled widths can sum to slightly less than scale.
        this.widthA *= a;
        this.widthB *= a;
        if (m == 1)
            this.spaceA *= a;
        // Mode 2 ignores the old space and uses scale divided by 5, for example 200 for a scale of
        // 1000.
        if (m == 2)
            this.spaceA = (short) (scale / 5.0);

        // Heights get their own factor, computed the same way from heightA plus heightB.
        a = (double) scale / (this.heightA +  this.heightB);
        this.heightA  *= a;
        this.heightB  *= a;
        if (m==1)
        this.spaceB  *= a;
        if (m == 2)
            this.spaceB = (short) (scale / 5.0);

        // Marked only after both axes are done; a mode such as 3 still scales widths and heights
        // and marks the header.
        this.scaled = true;
    }

    /**
     * Scalar fields are copied by value through the int-count constructor.
     */
    public FontHeader copy() {

        FontHeader
                copy = new FontHeader(
                widthA, heightA, widthB, heightB, spaceA, spaceB,
                pivotX, pivotY, cropX, cropY, scale, weight,
                lengthA, lengthB, lengthC, lengthD,
                lengthE, lengthF, lengthG, lengthH,
                lengthI, lengthJ, lengthK, lengthL,
                lengthM, lengthN, countA, countB, countC, countD,
                flagA, flagB, flagC, flagD, flagE, flagF, flagG,
                flagH, flagI, flagJ,
                shiftX, shiftY, extraCount);

        copy.ranges = ranges; // the array is shared, not copied
        copy.extraRanges = extraRanges; // the array is shared, not copied

        return copy;
    }
}
