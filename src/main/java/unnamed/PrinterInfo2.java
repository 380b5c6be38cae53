/*
 * Describes one printer's fixed capabilities, passed in once at construction: language id,
 * resolution, text mode, colour and duplex support. The font list and symbol sets are not passed
 * in. They are fetched from ServiceLocator on first request and cached on the instance. The static
 * fromName maps a personality name to a FontEntry2 and does not depend on any instance state.
 */
package unnamed;

import java.util.Vector;

public class PrinterInfo2 {
   final int languageId;
   public final int resolution;
   public final boolean hasTextMode;
   public final boolean supportsColor;
   public final boolean supportsDuplex;
   private Vector fontList;
   private Vector symbolSets;

   PrinterInfo2(int languageId, int resolution, boolean hasTextMode, boolean supportsColor, boolean supportsDuplex) {
      this.languageId = languageId;
      this.resolution = resolution;
      this.hasTextMode = hasTextMode;
      this.supportsColor = supportsColor;
      this.supportsDuplex = supportsDuplex;
   }

   /**
    * Matches names case-insensitively against a fixed set and returns a new FontEntry2 on each
    * call. PCL3GUIA and PCL3GUI share the same first value and differ only in the string argument.
    * Any other name, including an empty one, logs a warning and returns null, so callers must
    * handle null.
    */
   public static FontEntry2 fromName(String name) {
      FontEntry2 entry = null;
      if (name.equalsIgnoreCase("HPGL2")) {
         entry = new FontEntry2(22, null);
      } else if (name.equalsIgnoreCase("PCLXL")) {
         entry = new FontEntry2(19, null);
      } else if (name.equalsIgnoreCase("PostScript")) {
         entry = new FontEntry2(18, null);
      } else if (name.equalsIgnoreCase("ESC-PR")) {
         entry = new FontEntry2(24, null);
      } else if (name.equalsIgnoreCase("PCL3GUIA")) {
         entry = new FontEntry2(20, "3GUI");
      } else if (name.equalsIgnoreCase("PCL3GUI")) {
         entry = new FontEntry2(20, "3");
      } else if (name.equalsIgnoreCase("IVEC")) {
         entry = new FontEntry2(35, null);
      } else if (name.equalsIgnoreCase("SPL3")) {
         entry = new FontEntry2(38, null);
      } else if (name.equalsIgnoreCase("SPL5")) {
         entry = new FontEntry2(39, null);
      } else if (name.equalsIgnoreCase("FX_SFP")) {
         entry = new FontEntry2(40, null);
      } else if (name.equalsIgnoreCase("FX_AIO")) {
         entry = new FontEntry2(41, null);
      } else if (name.equalsIgnoreCase("DPL")) {
         entry = new FontEntry2(42, null);
      } else {
         Log.logWarn("Unrecognized printer personality: '" + name + "'");
      }

      return entry;
   }

   public Vector getFontList() {
      // Lookup happens only while the field is null. If ServiceLocator returns null, the lookup is
      // simply repeated on the next call.
      if (this.fontList == null) {
         this.fontList = ServiceLocator.lookupFontList(this);
      }

      return this.fontList;
   }

   public Vector getSymbolSets() {
      // Uses the same lazy pattern as getFontList. A null lookup result is not cached, so it is
      // retried on the next call.
      if (this.symbolSets == null) {
         this.symbolSets = ServiceLocator.lookupSymbolSets(this);
      }

      return this.symbolSets;
   }
}
