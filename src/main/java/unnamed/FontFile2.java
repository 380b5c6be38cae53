/*
 * Describes one font file found on the driver search paths, paired with a FontBuilder that creates
 * its style and reader. findFonts collects .ttf and .ttc files, and .otf files when asked, then
 * wraps each path together with the builder its source list supplies at the same index.
 */
package unnamed;

public class FontFile2 extends ByteSource {
   public final FontBuilder db;

   public FontFile2(String path, FontBuilder db) {
      super.path = path;
      this.db = db;
   }

   public static final FontFile2[] listFonts(boolean useCollector) {
      return findFonts(useCollector, true);
   }

   private static final FontFile2[] findFonts(boolean useCollector, boolean includeOpenType) {
      // Holding the class lock stops two listings from building their source lists at the same
      // time.
      synchronized(FontFile2.class) {
         FileSourceList sources;
         if(useCollector) {
            sources = new FontCollector(DriverLoader.searchPaths, ".ttf");
            sources.addAll(new FontCollector(DriverLoader.searchPaths, ".ttc"));
         } else {
            sources = new FontFileList(DriverLoader.searchPaths, ".ttf");
            sources.addAll(new FontFileList(DriverLoader.searchPaths, ".ttc"));
         }

         // listFonts always passes true here; .otf files always come from a FontFileList, even in
         // collector mode.
         if(includeOpenType) {
            sources.addAll(new FontFileList(DriverLoader.searchPaths, ".otf"));
         }

         FontFile2[] fonts = new FontFile2[sources.size()];

         for(int i = 0; i < fonts.length; ++i) {
            fonts[i] = new FontFile2(sources.getPath(i), sources.getPanel(i));
         }

         return fonts;
      }
   }

   public final SelectionState createOtf() {
      SelectionState state = new SelectionState();
      state.setMetrics(this.db.createStyle());
      return state;
   }

   public final TrueTypeFontReader getStyle() {
      return this.db.getReader();
   }
}
