/*
 * Holds the names, style flags and size of one font family, plus per-style glyph tables
 * (TextRecord) and metric tables (FontHeader) whose contents are filled on demand. Each
 * get...Glyphs or get...Metrics accessor first runs the matching load method. That method asks a
 * shared FontCache for tables keyed by baseName plus a style suffix and a table suffix, but it
 * only fills holder objects already supplied through the setters. The FontCache is created on the
 * first load unless setFontLoader supplied one. releaseFonts empties the tables but keeps the
 * holders, so the next accessor call loads them again.
 */
package unnamed;

/**
*
* Each Font Entry Holds The Metrics and Glyphs For One Font Family.
*
*/
public class FontEntry 
  {     
  public int index = -1;

	//Base Font Name, also the prefix of the font data keys.
	public String baseName;

	public String regularFileName;

	public String regularKey;

	public String italicKey;

	public String boldFileName;

	public String boldKey;

	public String italicFileName;

	public String boldItalicKey;

	public String fileKey;

	public String familyName;

	public int weight;

  public boolean dirty;

	public int refCount;

	public boolean bold;
	public boolean italic;

	public double size;
	/** Set once the family's TrueType files were converted for download; the painter then downloads them. */
	public boolean converted;
	/** Whether the family's converted files are CID-keyed, so the painter downloads the Identity-H CMap with them. */
	public boolean needsIdentityH;
	/** The multiple-master font that stands in for the family until its files are converted. */
	public MultiMasterFont fontDescriptor;
	/** Whether the family's line metrics are the Windows ones, and its baseline offset. */
	public boolean usesWindowsMetrics;
	public double baseline;

	/**
	*
	* Glyph Tables For Each Style, Loaded Lazily.
	* 
	*/
	protected TextRecord regularGlyphs;
	protected TextRecord boldGlyphs;
	protected TextRecord italicGlyphs;
	protected TextRecord boldItalicGlyphs;

	//Metric Data...
	protected FontHeader regularMetrics;
	protected FontHeader boldMetrics;
	protected FontHeader italicMetrics;
	protected FontHeader boldItalicMetrics;

  public FontFaceInfo encoding;

	/**
	 * Loader For The Fonts...
	 */
	protected FontCache fontLoader;
  /**
	*
	* Font Entry Constructor..
	*
	*
  */
  public FontEntry()
    {
    }
  /**
	*
	* Font Entry Constructor..
	*
	*
  */
  public FontEntry (
    String baseName,
		String normalName,
		String regularKey,
		String boldKey,
    String boldName,
		String boldItalicKey,
		String italicName,
		String italicKey,
		String fontFileKey,
    double size,
		boolean bold,
		boolean italic,
    FontFaceInfo encoding )
    {
    // The glyph and metric holders and the font loader stay null here, so until the setters supply
    // holders every accessor returns null and loads nothing.
    super( );
		this.baseName = baseName;

		this.regularFileName = normalName;
		this.regularKey = regularKey;

		this.boldKey = boldKey;
		this.boldFileName = boldName;

		this.boldItalicKey = boldItalicKey;
		this.italicFileName = italicName;
		this.italicKey = italicKey;

    this.fileKey = fontFileKey;
    this.size = size;

    this.bold = bold;
    this.italic = italic;

    this.encoding = encoding;
    }
  /**
	 * Copy Constructor.
	 * 
	 */
  public FontEntry ( FontEntry source )
    {
    // References are copied, not objects: both entries share the same loader and the same glyph
    // and metric holders, so releaseFonts on one empties the tables seen by the other.
    this. fontLoader = source.fontLoader;
    this.	familyName = source.familyName;
		this.baseName = source.baseName;
		this.regularFileName = source.regularFileName;
		this.regularKey = source.regularKey;
		this.boldKey = source.boldKey;
		this.boldFileName = source.boldFileName;
		this.boldItalicKey = source.boldItalicKey;
		this.italicFileName = source.italicFileName;
		this.italicKey = source.italicKey;
    this.fileKey = source.fileKey;
    this.weight = source.weight;
    this.dirty = source.dirty;
    this.refCount = source.refCount;
    this.bold = source.bold;
    this.italic = source.italic;
    this.size = source.size;
		this.regularGlyphs = source.regularGlyphs;
		this.boldGlyphs = source.boldGlyphs;
		this.italicGlyphs = source.italicGlyphs;
		this.boldItalicGlyphs = source.boldItalicGlyphs;
    this.regularMetrics = source.regularMetrics;
		this.boldMetrics = source.boldMetrics;
		this.italicMetrics = source.italicMetrics;
		this.boldItalicMetrics = source.boldItalicMetrics;
    this.encoding = source.encoding;
    this.index = source.index;
    this.converted = source.converted;
    this.needsIdentityH = source.needsIdentityH;
    this.fontDescriptor = source.fontDescriptor;
    this.usesWindowsMetrics = source.usesWindowsMetrics;
    this.baseline = source.baseline;
    }
	
	/**
	* Load Style Fonts Into Memory.
	*/
	private void loadRegular ( )
		{
		// Keys for the regular style start with baseName plus "_r", so a baseName of "abc" reads
		// "abc_r_us" and the like; the other styles use "_b", "_i" and "_bi".
		loadFont ( baseName + "_r", regularGlyphs, regularMetrics );
		}
	private void loadBold ( )
		{
		loadFont ( baseName + "_b", boldGlyphs, boldMetrics );
		}

	private void loadItalic ( )
		{
		loadFont ( baseName + "_i", italicGlyphs, italicMetrics );
		}
	private void loadBoldItalic ( )
		{
		loadFont ( baseName + "_bi", boldItalicGlyphs, boldItalicMetrics );
		}

	/**
	*
	* Release Fonts.
	* They Are Loaded Again Lazily On The Next Access.
	*/
  private void release ( TextRecord glyphs, FontHeader metrics )
    {
    // Only the tables are cleared and the holders are kept, so loadFont, which treats a null
    // bufA as not loaded, refills them on the next access; null holders are skipped.
    if(glyphs !=null)
      {
      glyphs.bufA=null;
      glyphs.bufB=null;
      glyphs.bufC=null;
      glyphs.bufD=null;
      }
    if ( metrics !=null )
      {
      metrics.ranges=null;
      metrics.extraRanges=null;
      }
    }
	/**
	* Load Metrics For This Font From The Font Loader.
	*/
	private void loadFont ( String baseName, TextRecord glyphs, FontHeader metrics)
		{
		//Nothing To Fill Or Already Loaded.
		if (glyphs == null || metrics == null || glyphs.bufA !=null )
			return;

		// Here baseName is the style prefix passed in, not the field. The four glyph tables come
		// from getCharMetrics with the suffixes "_us", "_ue", "_dl" and "_os"; the metric tables
		// come from getShortMetrics, "_w" into ranges and "_l" into extraRanges.
		try
			{
			initFontLoader ( );

			glyphs.bufA = fontLoader.getCharMetrics ( baseName	+ "_us" );
			glyphs.bufB = fontLoader.getCharMetrics ( baseName	+ "_ue" );
			glyphs.bufC = fontLoader.getCharMetrics ( baseName	+ "_dl" );
			glyphs.bufD = fontLoader.getCharMetrics ( baseName	+ "_os" );
			glyphs.kind = (short) glyphs.bufA.length;

			metrics.ranges = fontLoader.getShortMetrics ( baseName	+ "_w" );
			metrics.extraRanges = fontLoader.getShortMetrics ( baseName	+ "_l" );
			}
		catch ( ParseException  pe )
			{
			// A ParseException is logged at level 1 and not rethrown, so the accessor still
			// returns its holder.
			Log2.logf ( 1, "!!! skipping fmr exception: %s\n", pe.toString ( ) );
			}
		}
	  
  
	/**
	 * Creates the shared FontCache on the first load only; if setFontLoader supplied a loader
	 * earlier, neither the cache nor the glyph name strings are created here.
	 */
	private void initFontLoader ( ) throws ParseException
		{
		//Only Once .
		if ( fontLoader!=null )
			return;

		String unit = System.getProperty ( "file.separator" );

		// The fonts directory is computed but not passed on to the loader.
		if (AppConfig.fontsDirectory	== null)
			{
			String fontsDir = System.getProperty ( "user.dir" ) + unit + "Fonts";
			}

		fontLoader = new FontCache ( null, FontResources.computeFontChecksum ( ) );

		// The glyph name strings come from the table keyed "glyphNames" and are handed to
		// StringTable once, when the cache is created.
		StringTable.loadStrings ( fontLoader.getCharMetrics ( "glyphNames" ) );
		}

	/**
	 * Accessors
	 ** */
	//Returns Regular Metrics.
	public FontHeader getRegularMetrics ( )
		{
		// Every accessor runs the lazy load for its style before returning the holder, which is
		// null if none was set.
		loadRegular ( );
		return regularMetrics;
		}
	public FontHeader getBoldMetrics ( )
		{
		loadBold ( );
		return boldMetrics;
		}

	public FontHeader getItalicMetrics ( )
		{
		loadItalic ( );
		return italicMetrics;
		}

	public FontHeader getBoldItalicMetrics ( )
		{
		loadBoldItalic ( );
		return boldItalicMetrics;
		}

	//Returns Regular Charset For These Fonts.
	public TextRecord getRegularGlyphs( )
		{
		loadRegular ( );
		return regularGlyphs;
		}
	public TextRecord getBoldGlyphs( )
		{
		loadBold ( );
		return boldGlyphs;
		}

	public TextRecord getItalicGlyphs( )
		{
		loadItalic ( );
		return italicGlyphs;
		}

	public TextRecord getBoldItalicGlyphs( )
		{
		loadBoldItalic ( );
		return boldItalicGlyphs;
		}
  
  //Release Loaded Font Data For All Styles.
	public void releaseFonts ( )
		{
		// Each style is released on its own; styles that never had holders are skipped inside
		// release.
		release ( regularGlyphs, regularMetrics );
		release ( boldGlyphs, boldMetrics );
		release ( italicGlyphs, italicMetrics );
		release ( boldItalicGlyphs, boldItalicMetrics );
		}
	//Tests
	public boolean hasRegularMetrics ( )
		{
		// These tests only check whether a holder was assigned; they neither load tables nor check
		// whether the tables are filled.
		return ( regularMetrics!=null );
		}
	public boolean hasBoldMetrics ( )
		{
		return ( boldMetrics!=null );
		}
	public boolean hasBoldItalicMetrics ( )
		{
		return ( boldItalicMetrics!=null );
		}
	public boolean hasItalicMetrics ( )
		{
		return ( italicMetrics!=null );
		}

  /**
   * A replaced holder takes effect on the next accessor call, and a holder whose bufA is null
   * is filled then.
   */
  public void setRegularMetrics(FontHeader metrics)
    { this.regularMetrics = metrics; }

  public void setRegularGlyphs( TextRecord glyphs)
    { this.regularGlyphs = glyphs; }

  public void setFontLoader( FontCache loader)
		{ this.fontLoader= loader;}

  public void setBoldMetrics(FontHeader boldMetrics) {
    this.boldMetrics = boldMetrics;
  }

  public void setBoldGlyphs(TextRecord boldGlyphs) {
    this.boldGlyphs = boldGlyphs;
  }

  public void setItalicMetrics(FontHeader italicMetrics) {
    this.italicMetrics = italicMetrics;
  }

  public void setItalicGlyphs(TextRecord italicGlyphs) {
    this.italicGlyphs = italicGlyphs;
  }

  public void setBoldItalicMetrics(FontHeader boldItalicMetrics) {
    this.boldItalicMetrics = boldItalicMetrics;
  }

  public void setBoldItalicGlyphs(TextRecord boldItalicGlyphs) {
    this.boldItalicGlyphs = boldItalicGlyphs;
  }

}
