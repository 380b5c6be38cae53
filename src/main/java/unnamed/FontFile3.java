/*
 * A TrueType file found on the driver search paths, as the PCL XL driver embeds it: its path, its
 * parsed typeface and the catalog record built from the typeface's tables. As a resource its parent
 * is the glyph source that a font catalogue builds from it. The EMF driver measures it as one of its
 * faces: its record and the widths of its glyphs.
 */
package unnamed;

public class FontFile3 extends BaseResource implements FontSource {
   private TrueTypeReader typeface;
   private FontInfo2 fontInfo;

   public FontFile3(String path) {
      super(null, path);
   }

   /**
    * Lists every .ttf and .ttc file under the driver search paths, building a new array on each
    * call.
    */
   public static final FontFile3[] findFonts(boolean useCollector) {
      synchronized(FontFile3.class) {
         FileSourceList sources;
         if(useCollector) {
            sources = new FontCollector(DriverLoader.searchPaths, ".ttf");
            sources.addAll(new FontCollector(DriverLoader.searchPaths, ".ttc"));
         } else {
            sources = new FontFileList(DriverLoader.searchPaths, ".ttf");
            sources.addAll(new FontFileList(DriverLoader.searchPaths, ".ttc"));
         }
         FontFile3[] fonts = new FontFile3[sources.size()];
         for(int i = 0; i < fonts.length; ++i) {
            fonts[i] = new FontFile3(sources.getPath(i));
         }
         return fonts;
      }
   }

   /**
    * The file is parsed on first use and kept.
    */
   public final TrueTypeReader getTypeface() {
      if(this.typeface == null) {
         this.typeface = new TrueTypeReader(PathCollection.fromPath(this.path));
      }
      return this.typeface;
   }

   public final FontInfo2 toFontDescriptor() {
      FontInfo2 info = new FontInfo2();
      info.load(new FontMapper2(getTypeface()).buildFontInfo());
      info.path = this.path;
      return info;
   }

   /**
    * The record, built on first use and kept; its em is that of the widths readMetrics gives.
    */
   @Override
   public final FontInfo2 getFontInfo() {
      if(this.fontInfo == null) {
         this.fontInfo = toFontDescriptor();
         this.fontInfo.unitsPerEm = 1000;
      }
      return this.fontInfo;
   }

   @Override
   public RenderFactory getRenderFactory() {
      return null;
   }

   /**
    * The cmap's format 4 map and the advance width of each glyph, in thousandths of an em; null
    * when the tables cannot be read.
    */
   public final GlyphMetricsTable readMetrics() {
      try {
         int unitsPerEm = getFontInfo().getFontInfo().unitsPerEm;
         short[] widths = new short[getTypeface().getNumGlyphs()];
         for(int i = 0; i < widths.length; ++i) {
            widths[i] = (short)(getTypeface().getLongHorMetric(i) * 1000 / unitsPerEm);
         }
         return new GlyphMetricsTable(new CmapTable(getTypeface()).getFormat4Map(), widths);
      } catch(FontParseException e) {
         Log.logThrowable(e);
         return null;
      }
   }
}
