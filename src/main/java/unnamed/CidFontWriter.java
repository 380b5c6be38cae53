/*
 * Writes a TrueType font as a PostScript CIDFont of type 2 holding a Type 42 font. The constructor
 * takes the glyph count from the reader and sets the base class's table lists and its
 * one-bit-per-glyph usage array. writeFont checks the required tables and reads the head table
 * once. It then emits the dictionary header, the CIDMap from writeCidMap, the matrix, the bounding
 * box, placeholder entries and the sfnts data from writeFontTables, and finally glyph 0. I/O and table
 * errors are logged, not thrown, so callers get no sign of a partial write.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class CidFontWriter extends Type42FontWriter2
{
    
	/**
	 * Both lists are handed to the base class. writeFont refuses to run when hasRequiredTables
	 * reports false.
	 */
	private static final byte[] requiredTables = { 22, 24, 28 };
	private static final byte[] optionalTables = { 21, 18, 19, 24, 25, 29, 32, 26 };

    private Matrix2D fontMatrix;

    public CidFontWriter( TrueTypeFontReader reader, String name,
                          Matrix2D fontMatrix ) throws ParseException3 
    {
        this.font = reader;
        this.fontName = name;
        this.fontMatrix = fontMatrix;
        super.requiredTables = requiredTables;
        this.glyphCount = this.font.getNumGlyphs();
        super.tableTags = optionalTables;
        // One bit per glyph, rounded up to whole ints: 100 glyphs need (100 + 31) / 32 = 4 ints.
        this.writtenGlyphs = new int[ ( this.glyphCount + 31 ) / 32 ];

    }

    /**
     * Writes /GDBytes, /CIDCount and an identity /CIDMap for all glyphs.
     */
    private final void writeCidMap() throws IOException
    {
        // Above 256 glyphs a CID no longer fits in one byte, so each map entry takes two bytes
        // (GDBytes 2).
        if( this.glyphCount > 256 ) 
        {

            int cidMapLength = 2 * this.glyphCount;
            writeString( "/GDBytes " + Integer.toString( 2 ) + "\n" );
            writeString( "/CIDCount " + Integer.toString( this.glyphCount ) + "\n" );

            // Above 32767 glyphs a single two-byte string would pass 65534 bytes. The map becomes
            // an array of two strings: the first covers CIDs 0 to 32766 and the second the rest.
            if( this.glyphCount > 32767 ) 
            {
                writeString( "/CIDMap [\n" );
                writeString( " " + Integer.toString( 65534 ) + " string\n" );
                writeString( " 0 1 " + Integer.toString( 32766 ) + " {\n" );
                // The PostScript loop puts the high byte of i at 2i and its low byte at 2i+1. This
                // gives an identity map from CID to glyph index.
                writeString( "  2 copy dup 2 mul exch -8 bitshift put\n" );
                writeString( "  1 index exch dup 2 mul 1 add exch 255 and put\n" );
                writeString( " } for\n" );

                // Example: 40000 glyphs leave 7233 extra, so the second string is 14466 bytes and
                // its loop runs from 0 to 7232.
                int extraGlyphs = this.glyphCount - 32767;
                writeString( " " + Integer.toString( 2 * extraGlyphs ) + " string\n" );
                writeString( " 0 1 " + Integer.toString( extraGlyphs - 1 ) + " {\n" );
                // Same loop, but 32767 is added to i before it is split into bytes, so the entries
                // continue where the first string ended.
                writeString( "  2 copy dup 2 mul exch 32767 add -8 bitshift put\n" );
                writeString( "  1 index exch dup 2 mul 1 add exch 32767 add 255 and put\n" );
                writeString( " } for\n" );
                writeString( "]\n" );
            } 
            else 
            {
                writeString( "/CIDMap " + Integer.toString( cidMapLength ) + " string\n" );
                writeString( " 0 1 " + Integer.toString( this.glyphCount - 1 ) + " {\n" );
                writeString( "  2 copy dup 2 mul exch -8 bitshift put\n" );
                writeString( "  1 index exch dup 2 mul 1 add exch 255 and put\n" );
                writeString( " } for\n" );
            }

        } 
        else 
        {

            int glyphCount = this.glyphCount;

            // One-byte map: the loop stores i at index i, again an identity mapping.
            writeString( "/GDBytes 1\n" );
            writeString( "/CIDCount " + Integer.toString( this.glyphCount ) + "\n" );
            writeString( "/CIDMap " + Integer.toString( glyphCount ) + " string\n" );
            writeString( " 0 1 " + Integer.toString( this.glyphCount - 1 ) + " {\n" );
            writeString( "  1 index exch dup put\n" );
            writeString( " } for\n" );
        }
    }

    public final void writeFont(OutputStream outStream) throws ParseException3 
    {

        if( !this.hasRequiredTables() ) 
        {
            throw new ParseException3( "TTFont has missing tables" );
        }

        this.outStream = outStream;

        // The head table is read on the first call only and reused afterwards.
        if( headTable == null ) 
        {
            headTable = this.font.readHeadTable();
        }

        try 
        {

            if( false ) {throw (FormatException2) null;}

            short unitsPerEm = headTable.count;

            this.writeString( "%!PS-TrueTypeFont-65536-65536-1\n" );

            this.writeString( "<<\n" + " /CIDFontName /" + this.fontName + "\n" );
            this.writeString( " /CIDFontType 2\n" );
            this.writeString( " /FontType 42\n" );
            this.writeString( " /CIDSystemInfo <<\n" );
            this.writeString( "  /Registry (Adobe)\n" );
            this.writeString( "  /Ordering (Identity)\n" );
            this.writeString( "  /Supplement 0\n" );
            this.writeString( " >>\n" );

            this.writeCidMap();

            // write matrix
            if( this.fontMatrix == null )
                this.writeString( " /FontMatrix [1 0 0 1 0 0]\n" );
            else 
            {
                // Matrix entries are written column by column (m00 m10 m01 m11 m02 m12), which is
                // PostScript's [a b c d tx ty] order.
                this.writeString( " /FontMatrix ["
                                  + Float.toString( (float) this.fontMatrix.m00 ) + " "
                                  + Float.toString( (float) this.fontMatrix.m10 ) + " " 
                                  + Float.toString( (float) this.fontMatrix.m01 ) + " "
                                  + Float.toString( (float) this.fontMatrix.m11 ) + " "
                                  + Float.toString( (float) this.fontMatrix.m02 ) + " "
                                  + Float.toString( (float) this.fontMatrix.m12 ) + "]\n" );
            }

            // write out bounding box
            this.writeString( " /FontBBox [" + 
                              formatFloat( headTable.left, unitsPerEm ) + " " +
                              formatFloat( headTable.top, unitsPerEm ) + " " +
                              formatFloat( headTable.right, unitsPerEm ) + " " +
                              formatFloat( headTable.bottom, unitsPerEm ) + "]\n" );

            // since this is a cid-font, there is no encoding and
            // the only CharStrings entry is .notdef
            this.writeString( " /PaintType 0\n" );
            this.writeString( " /Encoding []\n" );
            this.writeString( " /CharStrings <</.notdef 0>>\n" );
            this.writeString( " /GlyphDirectory <<>>\n" );

            // write out sfnts
            this.writeString( "/sfnts [\n" );

            // The font data goes inside the sfnts array opened just above. The closing bracket and
            // definecidfont follow it.
            writeFontTables();

            this.writeString( "]\n>> definecidfont\n" );

            writeGlyph( 0 );
        } 
        catch( DataFormatException2 e ) 
        {
            // Errors are logged and swallowed. Anything already written stays in outStream.
            Logger2.logException( e );
        } 
        catch( IOException e ) 
        {
            Logger2.logException( e );
        } 
        catch( FormatException2 indexException ) 
        {
            Logger2.logException( indexException );
        }   
    }

	public final void flushPending( final int count ) {
		writeGlyph( count );
	}
	
    public int mapGlyphId (int glyphId) {
    	// Without a font file the glyph id is used as is; otherwise the reader maps it.
    	return font.hasOpenTypeFont() ? font.mapToGlyph( glyphId ) : glyphId;
    }
}
