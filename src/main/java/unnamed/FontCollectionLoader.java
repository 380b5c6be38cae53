/*
 * Scans the input files in its constructor and, for each file passed to onFile, registers a path
 * entry for every font the file holds. A collection gets a fresh entry for each index from 1 up,
 * and assignFont adds more entries when reading yields several fonts. Read and parse failures are
 * logged, not thrown.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

public class FontCollectionLoader extends PathCollection {
    // the collection index of the font that onFile reads
    private int fontIndex;

    public FontCollectionLoader(Vector inputFiles, String outputFile) {
        this.scanDirectories(inputFiles, outputFile);
    }

    private void assignFont(FontMapper2 from, String to) {
        Vector mappings = collectFonts(from, to);
        if (mappings != null) {
            // The first font fills the entry that already exists, and each further font gets a new
            // entry for the same path.
            TrueTypeSubset mapping = (TrueTypeSubset) mappings.get(0);
            from.getFontFile().setFontFile(mapping);
            for (int i = 1; i < mappings.size(); ++i) {
                from = this.addPath(to);
                mapping = (TrueTypeSubset) mappings.get(i);
                from.getFontFile().setFontFile(mapping);
            }
        }
    }

    @Override
    protected void onFile(String file) {
        try {
            // keeps the IOException handler valid for the compiler
            if (false) {
                throw (IOException) null;
            }
            fontIndex = 0;
            FontMapper2 from = this.addPath(file);
            this.assignFont(from, file);
            int totalFonts = from.getFontFile().getNumFonts();
            for (int i = 1; i < totalFonts; ++i) {
                from = this.addPath(file);
                from.getFontFile().setCollectionIndex(i);
                fontIndex = i;
                this.assignFont(from, file);
            }
        } catch (IOException e) {
            Log.logThrowable(e);
        } catch (FontParseException e) {
            Log.logThrowable(e);
        }
    }

    protected Vector collectFonts(FontMapper2 from, String extension) {
        Vector vector = null;
        try {
            TrueTypeReader reader = from.getFontFile();
            // Returns null when there is no reader, the format is unsupported or parsing fails,
            // and assignFont then leaves the entry unset.
            if (reader != null && reader.fontFile != null) {
                // the subset splitter reads the font through a TrueTypeFontReader of the same file
                TrueTypeFontReader fontReader = FontBuilder.createFontReader(new RandomAccessReader(new File(extension)));
                fontReader.setFontIndex(fontIndex);
                if (TrueTypeSubset.fitsInTable(fontReader)) {
                    vector = TrueTypeSubset.splitIntoSubsets(fontReader);
                }
            }
        } catch (ParseException3 e) {
            Log.logThrowable(e);
        }
        return vector;
    }

}
