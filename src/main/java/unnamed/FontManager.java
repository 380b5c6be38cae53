package unnamed;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Hashtable;

public class FontManager {

    /** The font resource path */
    private String fontResourcePath = "/com/syvinex/zmps/conversion/fonts/";
	
	/** The table of cached fonts */
	private static Hashtable fontCache = new Hashtable();
    
    /** Destination driver's font access */
    private Painter fontMapper;
    
    /** The parsed font resource file once its contents have been read */
    private FontCache fontResources;
    
    /** Unsupported fonts that have been substituted with a fallback font */
	static String[] unsupportedFonts = new String[500]; 
	
	/** The number of unsupported fonts in the list **/
    static int unsupportedCount = 0;

	/**
	 * Loads the font resources once; later calls reuse the cached loader.
	 */
	private void ensureResources() throws ParseException2 {
		if(fontResources==null) {
	        String sep = System.getProperty("file.separator");
			if (AppSettings.fontDirectory == null) {
	        	String fontPath = System.getProperty("user.dir")+ sep + "Fonts";
	        }
	        fontResources = new FontCache(null, FontResources.computeFontChecksum());
			StringTable3.loadStrings(fontResources.getCharMetrics("glyphNames"));
		}
	}

	public static void clearCache() {
		fontCache.clear();
	}

	public LookupEntry getEncoding (int codingIndex) throws ParseException2 {
    	// Encoding keys are loaded lazily and stored in the shared table; fontResources must
    	// already be loaded.
    	if (CodeTable.CODES[codingIndex].keys == null) {
            String encoding = "Encoding" + codingIndex;
            CodeTable.CODES[codingIndex].keys = fontResources.getIntMetrics(encoding);
    	}
    	return CodeTable.CODES[codingIndex];
    }
    
    public TextStyle resolveFont (String css, TextStyle2 sourceStyle, Painter fontMapper) throws ParseException2 {
        String fontName;
		// The cache key is the lowercase name with spaces as hyphens, so "Times New Roman" and
		// "times-new-roman" share an entry.
		fontName = css.replace(' ', '-').toLowerCase();
    	TextStyle fontAccess = (TextStyle)fontCache.get(fontName);
    	if (fontAccess == null) {
    		// Default settings
    		fontAccess = new TextStyle();
    		
            // First, attempt to load the font by its full name.
            fontAccess.font = fontMapper.findFont (fontName, AppConfig.outputVersion);
        			
            /* If the font name does not match, then see if it matches an alias. */
            if ( fontAccess.font == null) {
                    String alias = FontTable2.getSubstitute (fontName);
                    if (alias != null){
                            fontAccess.font = fontMapper.findFont (alias, AppConfig.outputVersion);
                    }
            }

            // Otherwise strip style words from the name and try again.
            if (fontAccess.font == null) {
            	String baseName = fontName;
                	
            	if (baseName.contains("-oblique")){
            		baseName = baseName.replace("-oblique", "");
            		fontAccess.trueType = true;
            	}
            	if (baseName.contains("-italic")){
            		baseName = baseName.replace("-italic", "");
            		fontAccess.trueType = true;
            	}
            	
            	if (baseName.contains("-demibold")){
            		baseName = baseName.replace("-demibold", "");
            		fontAccess.fixedPitch = true;
            	}
            	
            	// This runs after "-demibold" has already been removed, so the two replacements do
            	// not overlap.
            	if (baseName.contains("-demi")){
            		baseName = baseName.replace("-demi", "");
            		fontAccess.fixedPitch = true;
            	}
            	
            	if (baseName.contains("-regular")){
            		baseName = baseName.replace("-regular", "");
            	}
            	
            	if (baseName.contains("-roman")){
            		baseName = baseName.replace("-roman", "");
            	}

            	fontAccess.font = fontMapper.findFont (baseName, AppConfig.outputVersion);
            	
            	// Bold is only removed when the name without it is still unknown
            	if (fontAccess.font == null){
	            	// Bold is stripped only after the lookup without the other style words has
	            	// failed.
	            	if (baseName.contains("-bold")){
	            		baseName = baseName.replace("-bold", "");
	            		fontAccess.fixedPitch = true;
	            	}
            	}
	                    
    	    	fontAccess.font = fontMapper.findFont (baseName, AppConfig.outputVersion);
		        /* If the font name does not match, then see if it matches an alias. */
		        if (fontAccess.font == null) {
		                String alias = FontTable2.getSubstitute (baseName);
		                if (alias != null) {
		                        fontAccess.font = fontMapper.findFont (alias, AppConfig.outputVersion);
		                }
		        }
            }           
            
            if (fontAccess.font == null) {
                // If the font is unknown, then ask the source driver for suggested fonts for a substitute.
                fontAccess.font = fontMapper.findFontFor (sourceStyle, AppConfig.outputVersion);
            }

            if (fontAccess.font == null) {

                // If there are still no matches use a fallback font and record the missing name
                // so that it is reported only once.
            	fontAccess.font = fontMapper.findFontFor (sourceStyle, AppConfig.outputVersion);
            	
                
            	if(fontAccess.font == null){
                
            	
            	int i = 0;
            	
            	for (i = 0; i < unsupportedCount; i++){
            		if (unsupportedFonts[i].compareTo(css) == 0) {
            			break;
            		}
            	}
            	
            	// Fall back on an asian font only if the name contains non-ASCII characters
            	int cp = 0; 
        		// Every character, including the last, is checked for non-ASCII.
        		for(int k = 0; k < fontName.length(); k++){
        			if(fontName.codePointAt(k) > cp){
        				cp = fontName.codePointAt(k);
        			}
        		}
           		String targetFont;	            
           		if(cp >= 128 && AppSettings.substitutionMode != 0) { // a non-ASCII character was found
           			targetFont = "MS-PGothic";
           		}else{
           			targetFont = "Times-New-Roman"; // Latin / Default
           		}
           		
            	// i equals unsupportedCount only when the name is not listed yet, so each missing
            	// font is logged once. The list grows when it is full.
            	if (i == unsupportedCount) {
            		if (unsupportedCount == unsupportedFonts.length) {
            			unsupportedFonts = Arrays.copyOf(unsupportedFonts, unsupportedCount * 2 + 1);
            		}
            		unsupportedFonts[unsupportedCount++] = new String (css);
            		DebugLog2.log (3, "Unsupported %s was replan" + "ced by " + targetFont + ".\n", css);
            	}    		
    			fontAccess.font = fontMapper.findFont (targetFont, AppConfig.outputVersion);
            	}
                    fontCache.put (fontName, fontAccess);
            }      		
            
    		ensureResources();
		    fontAccess.font.setFontLoader (fontResources);
		    // The entry is cached after resources are applied, so later calls skip the whole
		    // lookup.
		    fontCache.put (fontName, fontAccess);
		    DebugLog2.log (1, "Mapping target font %s => " + fontAccess.font.baseName + "\n", css);
    	} else {
			ensureResources();
    	}

		return fontAccess;
    }
    
	public void setFontMapper (Painter fontMapper) {
		this.fontMapper = fontMapper;
	}
	
	public InputStream getResourceAsStream(final String fontName) {
        return this.getClass().getResourceAsStream(fontResourcePath + fontName);
    }
}
