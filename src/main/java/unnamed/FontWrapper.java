/*
 * Wraps a PDF font description and obtains a native font from the environment's font mapper to
 * measure and draw text. The public constructors describe a system font, an embedded font program
 * held in FrameState, or a glyph-procedure font held in FontEntry4. The with* methods return
 * copies with new metrics, encoding, widths, size or transform, built through the private copy
 * constructor. Character codes go through charMap, decoder, encoder and unicodeMap for toUnicode,
 * and through glyphIds, or encoder plus byteMap, for encodeText; usesRawText decides which form
 * the native font gets. The native font is built on the first measure or draw.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;

import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

public class FontWrapper implements PdfFont {
    private String postScriptName;
    private FontEnvironment fontSource;
    private String familyName;
    private float fontSize;
    private CharMetrics charMap;
    private float defaultWidth;
    private int firstChar;
    
    private float ascent, descent;
    
    /**
     * widths is indexed by code minus firstChar; widthMap and missingWidth come from withMetrics
     * and take priority in getAdvance.
     */
    private float[] widths;
    private Map widthMap;
    private Float missingWidth;
    private Map vertMetricMap;
    private Offset defaultVertMetric;
    private char[] unicodeMap;
    private Glyph transform;
    private FontFile nativeFont;

    private byte fontKind;
    private byte charsetId;
    private byte flags;
    private byte styleFlags;
    private int weight;
    
    /**
     * Per-instance cache of natively measured advances, keyed by the one-character string.
     */
    private final CharKeyedMap glyphCache = new CharKeyedMap();
    
    private Object fontSpec;
    private SequenceWrapper fontStream;
    /**
     * Two bytes per code, high byte first, read by encodeText.
     */
    private byte[] byteMap;
    private CharMetrics encoder;
    private CharMetrics decoder;
    /**
     * Glyph id per character code, filled by loadGlyphIds; when present, encodeText uses only this
     * table.
     */
    private char[] glyphIds;

    /**
     * System-font description. familyClass 1, 2 and 3 give flags 0x20, 0x01 and 0x21; any other
     * value keeps 0x40. styleFlags is 4 for fixed pitch, else 0.
     */
    public FontWrapper( FontEnvironment pdfFont,
			String basePostScriptName,
			String srcFamilyName,
			int familyClass,
			byte charset,
			int weightClass,
			boolean serif,
			boolean fixedPitch )
    {
	if( pdfFont == null ) throw new NullPointerException();
	
	setPostScriptName( basePostScriptName );
	fontSize = 12.0f;
	fontSource = pdfFont;
	if( srcFamilyName != null )
	    familyName = new String( srcFamilyName );
	
	fontKind = (byte)( serif? 2 : 2 );
	charsetId = charset;
	weight = weightClass;
	flags = 0x40;
	if( familyClass == 1 ) flags = 0x20;
	else if( familyClass == 2 ) flags = 0x01;
	else if( familyClass == 3 ) flags = 0x21;
	styleFlags = (byte)( fixedPitch? 4 : 0 );
    }

    /**
     * fontIndex 1 keeps type 4 and encoding 1; 2 gives type 2 and encoding 3; 3 gives encoding 3
     * unless filterType is "Type1", so filterType must be non-null there. Any other index throws
     * UnsupportedOperationException.
     */
    public FontWrapper( FontEnvironment pdfFont, String basePostScriptName, DataStream byteReader,
    			int[] ligatures, int fontIndex, String filterType,
    			Vector glyphNames )
    {
	if( pdfFont == null ) throw new NullPointerException();
	
	setPostScriptName( basePostScriptName );
	fontSize = 12.0f;
	fontSource = pdfFont;

	byte fontType = 4;
	byte encodingType = 1;
	switch( fontIndex ) {
	case 1: break;
	case 2: fontType = 2; encodingType = 3; break;
	case 3: if( !filterType.equals( "Type1" ) ) encodingType = 3; break;
	default: throw new UnsupportedOperationException();
	}
	
	fontSpec = new FrameState( this, byteReader, ligatures, fontType, encodingType, glyphNames );
    }

    /**
     * Glyph-procedure font. The stream is kept so ensureNativeFont can pass its bounds, and the
     * glyph names are stored as the spec's items.
     */
    public FontWrapper( FontEnvironment pdfFont, String basePostScriptName, SequenceWrapper fontProgramStream, CharKeyedMap cidToGlyph, Vector glyphNames ) {
	if( pdfFont == null ) throw new NullPointerException();
	
	setPostScriptName( basePostScriptName );
	fontSize = 12.0f;
	fontSource = pdfFont;
	fontStream = fontProgramStream;
	fontSpec = new FontEntry4( basePostScriptName, cidToGlyph );
	((FontEntry4)fontSpec).setItems( glyphNames );
    }
    
    /**
     * Tables, fontSpec and fontStream are shared by reference with other. nativeFont is not copied
     * and glyphCache starts empty, so each copy builds and caches its own native font.
     */
    private FontWrapper( FontWrapper other ) {
    	if( other == null ) throw new NullPointerException();
    		
		setPostScriptName( other.postScriptName );
		fontSource = other.fontSource;
		if( other.familyName != null )
		    this.familyName = new String( other.familyName );
		fontSize = other.fontSize;
		charMap = other.charMap;

		defaultWidth = other.defaultWidth;
		firstChar = other.firstChar;
		
		ascent = other.ascent;
		descent = other.descent;
		
		widths = other.widths;
		widthMap = other.widthMap;
		missingWidth = other.missingWidth;

		vertMetricMap = other.vertMetricMap;
		defaultVertMetric = other.defaultVertMetric;
		unicodeMap = other.unicodeMap;
		if( other.transform != null )
		    this.transform = new Glyph( other.transform );
	
		fontSource = other.fontSource;
		fontKind = other.fontKind;
		charsetId = other.charsetId;
		flags = other.flags;
		styleFlags = other.styleFlags;
		weight = other.weight;

		fontSpec = other.fontSpec;
		fontStream = other.fontStream;
		byteMap = other.byteMap;
		encoder = other.encoder;
		decoder = other.decoder;
		glyphIds = other.glyphIds;
    }

    /**
     * Order of precedence: charMap, then decoder (fed the encoder's output when an encoder
     * exists), else the code masked to 16 bits. The result may use more than 16 bits; toUnicode
     * splits it.
     */
    private int charToGlyph( char c ) {
	int ch = 0xFFFF & (int)c;
	
	if( charMap != null ) ch = charMap.charWidth( c );
	else if( decoder != null ) {
	    if( encoder != null ) ch = decoder.charWidth( (char) encoder.charWidth( c) );
	    else ch = decoder.charWidth( c );
	}

	return ch;
    }

    /**
     * Codes outside the table pass through unchanged.
     */
    private char applyUnicodeMap( char c ) {
	return ( ( unicodeMap != null && c < unicodeMap.length )?
			unicodeMap[c] : c );
    }

    /**
     * Builds the native font with no canvas, so for a FontEntry4 spec ensureNativeFont throws
     * UnsupportedOperationException here. Raw-text fonts are measured on the Unicode form, all
     * others on the encoded glyph code.
     */
    private float measureChar( char c ) {
	if( fontSource == null )
	    throw new UnsupportedOperationException();
	
	if( nativeFont == null )
	    ensureNativeFont( null );
	
	String text = String.valueOf( c );
	
	if( usesRawText() )
		return nativeFont.getCharWidth( toUnicode( text ).charAt( 0 ) );
	else
		return nativeFont.getCharWidth( encodeText(text).charAt( 0 ) );
    }

    /**
     * 256 slots. Slot i holds the first Unicode char of code i when glyphNames has a non-null name
     * at i, else -1. For example, with three names, slots 3 to 255 are -1.
     */
    private int[] buildCharTable( Vector glyphNames ) {
	int[] table = new int[0x100];
	char[] buffer = new char[1];
	
	int count = glyphNames.size();

	for( int i=0; i<0x100; i++ ) {
	    
	    String name = ( i < count?
	    			(String) glyphNames.elementAt( i ) :
	    			null );
	    
	    if( name != null ) {
		buffer[0] = (char) i;
		String converted = toUnicode(new String( buffer ));
		table[i] = (int) converted.charAt( 0 );
		table[i] &= 0xFFFF;
	    } else table[i] = -1;
	}

	return table;
    }

    /**
     * Requires a FrameState spec. Null names and names missing from the cmap map get glyph id 0,
     * and so do all entries if ParseException3 is thrown, because the new array starts zeroed.
     */
    private void loadGlyphIds() {
	FrameState tt = (FrameState) fontSpec;
	Vector glyphNames = tt.state.chunks;
	glyphIds = new char[glyphNames.size()];

	try {
	    final TrueTypeFontReader reader = new TrueTypeFontReader( tt.frame );
	    final Map charToGlyph = new CmapReader( reader ).getGlyphMap().buildMap( tt.state );
	    
	    for( int i=0; i<glyphNames.size(); i++ ) {
		String glyph = ((String)glyphNames.elementAt( i ));
		
		glyphIds[i] = 0;
		if( glyph == null ) continue;

		Integer glyphId = (Integer) charToGlyph.get( glyph );
		if( glyphId != null ) {
		    glyphIds[i] = (char) glyphId.intValue();
		}
	    }
	} catch( ParseException3 e ) { Log.exception( e ); }
    }

    /**
     * True only for system-font wrappers whose charset id is not 2.
     */
    private boolean usesRawText() {
    	return fontSpec == null && charsetId != 2;
    }
    
    private boolean hasNoEncoding() {
    	return encoder == null && byteMap == null;
    }
    
    /**
     * Width tables passed to the native font are keyed by glyph code. If no embedded or
     * glyph-procedure font results, a system font is requested instead. DataFormatException2 is
     * logged, and nativeFont may then stay null.
     */
    private void ensureNativeFont( Canvas2 canvas ) {
	try {
	    final FontMapper3 factory = fontSource.getFontMapper();
	    final FontQuery request = factory.newFontQuery();
	    
	    if( fontSpec != null ) {
		Map rawWidths = null;
		float defWidth = 0;
		
		// widthMap takes priority over the widths array. Its keys are used as given when there is
		// no encoding; otherwise each is re-encoded to a glyph code.
		if( widthMap != null ) {
		    if( hasNoEncoding() ) {
				rawWidths = widthMap;
		    } else {
				rawWidths = new CharKeyedMap( widthMap.size() );
				
				for( Iterator i = widthMap.keySet().iterator(); i.hasNext(); ) {
				    Integer key = (Integer) i.next();
				    int glyphCode = charGlyphCode( (char) key.intValue() );
				    rawWidths.put( glyphCode, widthMap.get( key ) );
				}
		    }
		    
		    // Precondition: missingWidth is non-null whenever widthMap is set.
		    defWidth = missingWidth.floatValue();
		} else if( widths != null ) {
		    rawWidths = new CharKeyedMap( widths.length );
		    
		    // Each firstChar + i must index glyphIds. For example, firstChar 32 with three widths
		    // reads glyphIds[32] to glyphIds[34].
		    if( glyphIds != null ) {
				for( int i=0; i<widths.length; i++ ) {
				    int glyphCode = glyphIds[firstChar + i];
				    rawWidths.put( glyphCode, widths[i] );
				}
		    } else {
				for( int i=0; i<widths.length; i++ )
				    rawWidths.put( firstChar + i, widths[i] );
		    }
		    
		    defWidth = defaultWidth;
		}
		
		if( fontSpec instanceof FrameState ) {
		    FrameState tt = (FrameState) fontSpec;
		    request.setName( postScriptName );
		    request.setFontData( tt.frame );
		    request.setSizes( tt.sizes );
		    request.setFontType( tt.mode );
		    request.setEncodingType( tt.flags );
		    request.setEncoding( tt.state );
		    request.setWidths( rawWidths );
		    request.setDefaultWidth( defWidth );
		    
		    // Metrics are read from the font data only when both are still zero and the mode is 2.
		    if( ascent == 0 && descent == 0 && tt.mode == 2 ) {
			final FontBuilder tab = new FontBuilder( tt.frame );
			final FontMetrics head = tab.createStyle();
			if( head != null ) {
			    ascent = (float)head.lineGap / (float)head.ascender;
			    descent = -((float)head.winAscent / (float)head.ascender);
			}
		    }
		    
		    request.setAscent( ascent );
		    request.setDescent( descent );
		    nativeFont = factory.loadFont( request );
		} else if( fontSpec instanceof FontEntry4 ) {
		    if( canvas == null ) throw new UnsupportedOperationException();
		    
		    FontEntry4 spec = (FontEntry4) fontSpec;
		    request.setFontType( (byte)3 );
		    request.setEncodingType( (byte)1 );
		    request.setName( spec.getFontName() );
		    request.setTransform( Canvas2.toNativeMatrix( (Matrix) transform ) );
		    request.setBounds( fontStream.getBounds() );
		    request.setGlyphs( collectGlyphs( canvas ) );
		    request.setItems( spec.getItems() );
		    request.setWidths( rawWidths );
		    request.setDefaultWidth( defWidth );
		    nativeFont = factory.loadFont( request );
		}
	    }

	    // Also reached when fontSpec is null or loadFont returned null; a system font is then
	    // requested by name, family and style.
	    if( nativeFont == null ) {
			request.setFontType( (byte) 0 );
			request.setEncodingType( (byte)2 );
			request.setName( postScriptName );
			request.setFamilyName( familyName );
			request.setFontClass( charsetId );
			request.setPitchAndStyle( fontKind, styleFlags );
			request.setFlags( (short)flags );
			request.setWeight( weight );
			request.setSize( fontSize );
			nativeFont = factory.loadFont( request );
	    } else {
			nativeFont.setItalicAngle( fontSize );
	    }

	} catch( DataFormatException2 e ) { Log.exception( e ); }
    }

    /**
     * Records each glyph procedure as a picture, flipped vertically, with its origin as advance
     * and its clip-shape bounds as box. The metrics map is then cleared and detached from the
     * spec, so a later call returns an empty vector.
     */
    private Vector collectGlyphs( Canvas2 canvas ) {
	Vector glyphs = new Vector();
	
	FontEntry4 spec = (FontEntry4) fontSpec;
	final CharKeyedMap glyphMap = spec.getMetrics();

	if( glyphMap != null ) {
	    for( Iterator i = glyphMap.keySet().iterator(); i.hasNext(); ) {
		String name = (String) i.next();
		DisplayList glyph = (DisplayList) glyphMap.get( name );

		SequenceWrapper glyphStream = glyph.getClipShape();
		PointF widths = glyph.getOrigin();				
		final Rectangle box = ( glyphStream != null? glyphStream.getBounds() : null );
		
		canvas.beginRecording();
		canvas.clipRect( (RectF)null, Region.Op.REPLACE );
		canvas.applyTransform( new Glyph() );
		canvas.scale( 1.0f, -1.0f );
		glyph.paint( canvas );
		canvas.endRecording();
		glyphs.add( new GlyphPicture( name, new Size3( widths.x, widths.y ),
					 box, canvas.getRecording() ) );
		canvas.resetRecording();
	    }

	    glyphMap.clear();
	    spec.setMetrics( null );
	}

	return glyphs;
    }

    /**
     * The first char of the encoded text, masked to 16 bits.
     */
    private int charGlyphCode( char c ) {
	String text = String.valueOf( c );
	return (int) (encodeText(text).charAt( 0 )) & 0xFFFF;
    }

    /**
     * With a transform, maps the vector (fontSize × 1000, 0) and returns its x part. For example,
     * fontSize 12 under a plain x scale of 0.001 gives 12000 × 0.001 = 12.
     */
    private float scaledSize( Glyph reqTransform ) {
	if( reqTransform != null ) {
	    float[] size = new float[] { fontSize * 1000.0f, 0 };
	    reqTransform.mapPoints( size );
	    return size[0];
	}
	
	return fontSize;
    }

    /**
     * Rewrites a trailing ",Bold", ",Italic" or ",BoldItalic" with a hyphen, so "Arial,Bold"
     * becomes "Arial-Bold". A null name leaves postScriptName unchanged.
     */
    private void setPostScriptName( String name ) {
	if( name != null ) {
	    postScriptName = new String( name );
	    
	    if( postScriptName.endsWith( ",Bold" ) ||
	    		postScriptName.endsWith( ",Italic" ) ||
	    		postScriptName.endsWith( ",BoldItalic" ) ) {
			int commaPos = postScriptName.lastIndexOf( ',' );
			String name1 = postScriptName.substring( 0, commaPos );
			String name2 = postScriptName.substring( commaPos + 1 );
	    
			postScriptName = new String( name1+"-"+name2 );
	    }
	}
    }

    /**
     * Each char is replaced by the encoder's int result, truncated to char.
     */
    private String applyEncoder( String text ) {
	if( encoder == null )
	    return text;

	StringBuffer converted = new StringBuffer( text.length() );
	    
	for( int i=0; i<text.length(); i++ ) {
	    char chr = text.charAt( i );
	    chr = (char) encoder.charWidth( chr );
	    converted.append( chr );
	}
	
	return converted.toString();
    }
	
    /**
     * glyphIds, when present, bypass the encoder and byteMap, and every char code must be below
     * its length. Otherwise the encoder runs first, then byteMap: code 5 reads byteMap[10] as the
     * high byte and byteMap[11] as the low byte, so 0x01 and 0x41 give 0x0141.
     */
    private String encodeText( String text )
    {
	if( glyphIds != null ) {
	    StringBuffer converted = new StringBuffer( text.length() );	
	    for( int i=0; i<text.length(); i++ ) {
	    		int ch = text.charAt( i );
	    		converted.append( glyphIds[ch] );
	    }
	    return converted.toString();
	}

	StringBuffer converted;

	text = applyEncoder( text );

	if( byteMap != null ) {
	    converted = new StringBuffer( text.length() );
	    
	    for( int i=0; i<text.length(); i++ ) {
	    		char bytes = text.charAt( i );
	    		char chr = (char) (byteMap[bytes * 2	] << 8);
	    		chr |= (char) (byteMap[bytes * 2 + 1] & 0xFF);
	    		converted.append( chr );
	    }
	    
	    return converted.toString();
	}

	return text;
    }
    
    @Override
    public float getSize() { return scaledSize( null ); }

    @Override
    public String getName() { return postScriptName; }

    @Override
    public boolean canRender( char c ) { return true; }

    /**
     * The widths array gives widths[c - firstChar], or defaultWidth when c is out of range and
     * defaultWidth > 0. A widthMap entry then overrides that, and missingWidth overrides it
     * whenever no entry is found, even without a widthMap. With no transform and size 12,
     * widths[1] = 0.5 and c = firstChar + 1 give 6.0.
     */
    @Override
    public PointF getAdvance( char c ) {
	final float tfmSize = scaledSize( transform );
	float width = Float.MIN_VALUE;
	Float width2 = null;
	
	// Map lookups use the encoder's output, or c, and use 0 when neither map exists.
	char wchar = ((widthMap == null && vertMetricMap == null)?
	                        (char)0 : 
	                        (encoder != null? (char) encoder.charWidth( c ) : c));

	if( widths != null ) {
	    if( c - firstChar >= 0 && c - firstChar < widths.length )
		width = widths[c - firstChar] * tfmSize;
	    else if ( defaultWidth > 0 )
	    	width = defaultWidth * tfmSize;
	}
	
	if( widthMap != null )
	    width2 = (Float) widthMap.get( (int) wchar );
	
	if( width2 != null ) width = (width2.floatValue() * tfmSize);
	else if( missingWidth != null ) width = ((float)missingWidth * tfmSize);

	Offset vmetrics = null;
	if( vertMetricMap != null ) {
	    vmetrics = (Offset) vertMetricMap.get( (int) wchar );
	}
	
	float dy = ((vmetrics != null)? vmetrics.scale * tfmSize : 
	    	(defaultVertMetric != null)? defaultVertMetric.scale * tfmSize : 0);
	
	// Float.MIN_VALUE marks that no width was found. The native width is then measured once, left
	// unscaled, and cached with dy 0.
	if( width == Float.MIN_VALUE ) {
	    String charText = String.valueOf( c );
	    PointF xy = (PointF) glyphCache.get( charText );

	    if( xy == null ) {
		width = measureChar( c );
		glyphCache.put( charText, new PointF( width, 0.0f ) );
		dy = 0;
	    } else { width = xy.x; dy = xy.y; }
	}

	return new PointF( width, dy );
    }

    @Override
    public PointF measureAdvance( char c, boolean preferNative ) {
	float width;
	
	if( preferNative && fontSpec == null ) {
	    width = measureChar( c );
	    return new PointF( width, 0 );
	}

	return getAdvance( c );
    }

    @Override
    public PdfFont withMetrics( Map rawWidths,
		      Float defWidth,
		      Map vmetrics,
		      Offset defaultVerticalMetrics,
		      float defWidthIfNull,
		      float ascentVal,
		      float descentVal )
    {
	// widthMap is keyed by Integer codes and holds Float values. ensureNativeFont needs defWidth
	// non-null whenever rawWidths is non-null.
	FontWrapper derived = new FontWrapper( this );
	
	derived.missingWidth = defWidth;
	derived.defaultWidth = defWidthIfNull;
	
	derived.ascent = ascentVal;
	derived.descent = descentVal;
	
	derived.widthMap = rawWidths;
	derived.vertMetricMap = vmetrics;
	derived.defaultVertMetric = defaultVerticalMetrics;

	return derived;
    }

    @Override
    public PdfFont withEncoding( CharMetrics charcodeToCid,
    		char[] glyphToCid,
    		CharMetrics unicodeToCharcode, CharMetrics cidToCharcode, byte[] cidToCharcodeLookup )
    {
	FontWrapper derived = new FontWrapper( this );
	
	derived.charMap = charcodeToCid;
	derived.unicodeMap = glyphToCid;
	derived.byteMap = cidToCharcodeLookup;
	derived.encoder = unicodeToCharcode;
	derived.decoder = cidToCharcode;
	
	// The derived font gets its own FrameState before its code table is replaced.
	if( fontSpec != null && fontSpec instanceof FrameState ) {
	    FrameState tt = new FrameState( this, (FrameState) fontSpec );
	    derived.fontSpec = tt;

	    if( tt.state.chunks != null && tt.mode == 2 ) {
			tt.state.offsets = derived.buildCharTable( tt.state.chunks );
			derived.loadGlyphIds();
	    } else if( tt.flags == 1 &&
			glyphToCid != null )
	    {
			tt.state.offsets = new int[glyphToCid.length];
			
			for( int i=0; i<glyphToCid.length; i++ ) {
		    		tt.state.offsets[i] = 0xFFFF & (int) glyphToCid[i];
			}
	    }
	}

	return derived;
    }

    @Override
    public PdfFont withWidths( float[] rawWidths,
		      int first,
		      float defWidth,
		      float ascentVal,
		      float descentVal )
    {
	// widths[0] applies to code first.
	FontWrapper derived = new FontWrapper( this );
	
	derived.firstChar = first;
	derived.widths = rawWidths;
		derived.defaultWidth = defWidth;
		derived.ascent = ascentVal;
	derived.descent = descentVal;
		
	return derived;
    }

    @Override
    public boolean isCodeLength( char mappedChar, byte index ) {
	return	( encoder != null?
		  encoder.matches( mappedChar, index ) : index == 2 );	
    }

    @Override
    public String toUnicode( String text ) {
	StringBuffer unicode = new StringBuffer( text.length() );	
	
	for( int i=0; i < text.length(); i++ ) {
	    char chr = text.charAt( i );
	    if( charMap == null && decoder == null )
		chr = applyUnicodeMap( chr );
	    
	    int ch = charToGlyph( chr );

	    if( (ch & 0xFFFF0000) != 0 ) {
		int upper = ch >> 16;
		unicode.append( (char) upper );
	    }
	    
	    unicode.append( (char) ch );
	}

	return unicode.toString();
    }

    @Override
    public PdfFont withSize( float size ) {
	FontWrapper derived = new FontWrapper( this );
	derived.fontSize = size;
	return derived;
    }

    @Override
    public void drawText( Canvas2 canvas,
		   PaintStyle paint,
		   String text,
		   float posX,
		   float posY,
		   long textRenderingMode,
		   int antialiasType,
		   RgbColor color ) 
    {
	// The native font is built with the canvas so glyph-procedure fonts can record their glyphs.
	// Fixed-pitch native fonts also receive Unicode text.
	if( nativeFont == null )
	    ensureNativeFont( canvas );

	paint.setColor( color.getRGB() );
	
	if( usesRawText() || nativeFont.isFixedPitch() )
		canvas.drawString( toUnicode( text ), posX, posY, paint, nativeFont, antialiasType, new RgbColor2( color.getRGB() ) );
	else 
		canvas.drawString( encodeText( text ), posX, posY, paint, nativeFont, antialiasType, new RgbColor2( color.getRGB() ) );
    }

    @Override
    public Glyph getTransform() { return transform; }

    @Override
    public PdfFont withTransform( Glyph newTransform ) {
	FontWrapper derived = new FontWrapper( this );
	
	if( newTransform == null )
	    derived.transform = null;
	else
	    derived.transform = new Glyph( newTransform );
	
	return derived;
    }
}
