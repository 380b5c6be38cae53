/*
 * Logs, through DebugLog2, each glyph code in the static missingGlyphCounts table together with
 * its name and count. The header line is written only when the table has entries.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

public class GlyphReporter
{
  static private Hashtable glyphTable = new Hashtable();
  static private java.util.Hashtable missingGlyphCounts = new java.util.Hashtable();
  static private boolean reported = false;

  public static void reportMissingGlyphs() {
    
    Enumeration keys = missingGlyphCounts.keys();
    
    if (keys.hasMoreElements()) {
      DebugLog2.logMessage(1,"Missing MM glyphs and occurrences:\n");
    }
    
    while( keys.hasMoreElements() )  {
      
      // Keys and values must be Integer objects. Entries print in Hashtable enumeration order,
      // which is unspecified.
      int value = ((java.lang.Integer)keys.nextElement()).intValue();
      
      int count = ((java.lang.Integer)missingGlyphCounts.get(new java.lang.Integer(value))).intValue();
      
      DebugLog2.log(1,"  0x%x ",value);
      DebugLog2.log(1,"(%s) ", GlyphNames.getName(value));
      DebugLog2.log(1,"%d uses\n",count);
    }
  }
}
