/*
 * Sets up fonts for render drivers and looks them up for each driver. initialize records search
 * paths and a cache directory, and copies the bundled font resources into that directory. Each
 * driver instance then resolves substitute font names through providers loaded once for the class,
 * and finds per-character fallback fonts, caching both hits and misses. It also hands out a code
 * mapper that subclasses build, created when first needed, and passes an abort flag on to the
 * output. initialize must receive a cache path before getCacheDir is called, or getCacheDir
 * throws.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public abstract class DriverLoader implements DocumentBuilder
{
    /**
     * Set by initialize whenever a non-null cache path is given, even if the directory then cannot
     * be created; read under the class lock by getCacheDir.
     */
    private static String cacheDir;

    /**
     * Shared by all drivers and holds Strings; initialize appends the raw path first, and appends
     * the cache directory only after fonts were copied into it without an IOException.
     */
    public static final Vector searchPaths = new Vector();

    /**
     * Loaded once when the class is initialised; resolveFontName asks these providers in array
     * order.
     */
    private static FontSubstitution[] fontProviders = FontSubstitution.loadAll();

    /**
     * Sentinel stored in fallbackCache for a character that no code range could supply;
     * getFallbackFont compares it by identity and turns it into null, so misses are not retried.
     */
    private static final FallbackEntry noFallbackFont = new FallbackEntry(null, null, (char)0);

    protected OutputStreamHolder renderer;

    protected boolean aborted;

    protected Graphics2 currentMapper;

    /**
     * Both axes default to 96 until setPosition stores new values.
     */
    protected float horizontalDpi = 96f;
    protected float verticalDpi = 96f;

    protected final HashMap fontMap = new HashMap();
    /**
     * Maps a CharKey (font spec plus character) to a FallbackEntry or to the noFallbackFont
     * sentinel; created with a capacity argument of 64.
     */
    private final Map fallbackCache = new CacheMap(64);

    public static final void copyFontResources(String cacheDir) throws IOException
    {
       // A null directory makes the whole copy a no-op.
       if(cacheDir!=null)
       {
        // First pass copies every entry of the combined font list under its listed name; a null
        // reader is logged and skipped so the remaining fonts still copy.
        ResourceList list = loadFontList();
           for(int i = 0; i < list.size() ; i++)
            {
                ByteReader data = null;
                try
                {
                    data = list.getResourceData(i);
                    if (data == null) {
                        Log.logError("Missing TT resource");
                    } else {
                        copyFontResource(cacheDir, list.getName(i), data);
                    }
                }
                finally
                {
                    // Each reader is closed whether or not the copy succeeded, and a failing close
                    // is only logged so the loop goes on.
                    if(data!=null)
                    {
                        try
                        {
                            data.close();
                        }
                        catch(IOException e)
                        {
                            Log.logThrowable(e);
                            //ignored
                        }
                    }
                }
            }
         // copy multiple master fonts
           for (String s : BorderNames.fontNames) {
               // Second pass copies, for each name in BorderNames.fontNames, the resource with a
               // .ps suffix; a name X becomes X.ps both in the resource path and in the cache.
               String fontName = s + ".ps";
               ByteReader data = null;
               try {
                   data = new ResourceStream("/com/syvinex/zmps/conversion/fonts/Multimaster/" + fontName);
                   copyFontResource(cacheDir, fontName, data);
               } catch (ProcessingException e) {
                   // A resource that cannot be opened is logged and skipped, and the other names
                   // are still tried.
                   Log.logError("Missing MM resource");
                   Log.logThrowable(e);
               } finally {
                   if (data != null) {
                       try {
                           data.close();
                       } catch (IOException e) {
                           Log.logThrowable(e);
                           //ignored
                       }
                   }
               }

           }
       }
    }

    /**
     * Appends without checking for duplicates, so a path added twice appears twice in searchPaths.
     */
    public static final void addSearchPath(String rawPath)
    {
        searchPaths.add(rawPath);
    }


    public static void initialize(String rawPath, String cacheDirPath) {
        // The class lock serialises initialisation with getCacheDir and with other initialize
        // calls.
        synchronized (DriverLoader.class)
        {
            if(rawPath!=null)
            {
                addSearchPath(rawPath);
            }

            if(cacheDirPath!=null)
            {
                // Recorded before the directory is checked, so getCacheDir returns this path even
                // when creation fails below.
                cacheDir = cacheDirPath;
                File cacheDirAsFile = new File(cacheDirPath);
                if(!cacheDirAsFile.exists())
                {
                    cacheDirAsFile.mkdirs();
                }
                try
                {
                    // mkdirs can fail, or the path can name a plain file; both cases go through
                    // the IOException catch below, which skips the copy and the search-path entry.
                    if(!cacheDirAsFile.exists() || ! cacheDirAsFile.isDirectory())
                    {
                        Log.logError("Cannot create font cache");
                        throw new IOException();
                    }
                    // Copying comes before adding the path, so a failed copy leaves the cache
                    // directory out of searchPaths.
                    copyFontResources(cacheDirPath);
                    addSearchPath(cacheDirPath);
                }
                catch(IOException e)
                {
                    // initialize still returns normally and cacheDir stays set.
                    Log.logThrowable(e);
                    //we can proceed without the cache
                }
            }
        }
    }

    /**
     * Copies one resource into targetDir only when the file is missing or its length differs from
     * the size read from the reader, so repeated initialisation skips unchanged fonts. Any null
     * argument makes it a no-op, and read failures are logged without stopping the caller's loop.
     */
    private static final void copyFontResource(String targetDir, String resourceName, ByteReader rs) {
        if (targetDir != null && resourceName != null && rs != null) {
            // The name is appended straight to the directory string, with no separator inserted.
            File dest = new File(targetDir + resourceName);
            try {
                // Reads a size value after seekTo(0L, 2); on success the reader is rewound to
                // position 0 afterwards.
                rs.seekTo(0L, 2);
                long sizeOfRs = rs.readLong();
                if(!dest.exists() || dest.length()!=sizeOfRs)
                {
                    writeResourceToFile(rs, dest);
                }
                rs.seekTo(0L, 0);
            }
            catch(TableIndexException e) {
                Log.logThrowable(e);
            }
            catch (IOException e) {
                Log.logThrowable(e);
                //ignored
            }
        }
    }

    /**
     * Rewinds the reader, replaces any existing file and copies in 8192-byte chunks until
     * readFully returns zero or less. If createNewFile reports false, nothing is written and no
     * error is raised. An IOException from writing propagates to copyFontResource, which logs it.
     */
    private static void writeResourceToFile(ByteReader rs,File dest) throws IOException {
        OutputStream outputStream = null;
        try
        {
            rs.seekTo(0L, 0);
            if(dest.exists())
            {
                dest.delete();
            }
            boolean fileCreate = dest.createNewFile();
            if(fileCreate) {
                outputStream = new FileOutputStream(dest);
                byte[] data = new byte[8192];
                int bytesRead = rs.readFully(data);
                while (bytesRead > 0) {
                    outputStream.write(data, 0, bytesRead);
                    bytesRead = rs.readFully(data);
                }
            }
        }
        finally
        {
            // Closes only a stream that was opened; a close failure is logged, so an earlier
            // exception still propagates.
            if(outputStream!=null)
            {
                try
                {
                    outputStream.close();
                }
                catch(IOException e)
                {
                    Log.logThrowable(e);
                    //and ignored
                }
            }
        }
    }


    /**
     * Throws UnsupportedOperationException until initialize has been given a non-null cache path.
     */
    public static String getCacheDir()
    {
        synchronized (DriverLoader.class)
        {
            if(cacheDir == null)
            {
                throw new UnsupportedOperationException("Resource cache directory must be set before constructing a driver.");
            }
            return cacheDir;
        }
    }

    /**
     * Combines the main font list with an optional additional list. A NullPointerException while
     * building the additional list is taken to mean that list is absent, and the main list alone
     * is returned.
     */
    public static final ResourceList loadFontList() throws IOException
    {
        ResourceList list =  new ResourceList("/com/syveza/ttfonts/", "ttFontList.dat");
        try
        {
            list.addAll(new ResourceList("/com/syveza/additionalFonts/", "FontList.dat"));
         }
         catch(NullPointerException noAdditionalFonts)
         {
            //ignored
         }
         return list;
    }


    /**
     * Asks each provider in turn and returns the first non-null substitute; returns null when no
     * provider has one or none were loaded.
     */
    public String resolveFontName(FontRequest request, char c)
    {
        String substitute = null;
        for(int i=0;i<fontProviders.length;i++) {
            substitute = fontProviders[i].findSubstitute(request, c);
            if(substitute != null) {
                break;
            }
        }

        return substitute;
    }

    /**
     * Checks fallbackCache first. On a miss it tries each code range of the request in order: a
     * clone of the spec, with rendering 0 and glyphIndex set to that range, builds a font. The
     * first font whose file has a glyph for c supplies the entry, which is cached. When no range
     * fits, the sentinel is cached and later calls return null straight from the cache. A null
     * codeRanges caches nothing, so the same request logs again next time.
     */
    @Override
    public FallbackEntry getFallbackFont(FontRequest fontRequest, char c) {
        FontSpec rtfFontPref = (FontSpec)fontRequest;
        CharKey charKey = new CharKey(rtfFontPref, c);
        FallbackEntry entry = (FallbackEntry)fallbackCache.get(charKey);
        if(entry==null)
        {
           int[] possibleCodeRanges = rtfFontPref.codeRanges;

           if(possibleCodeRanges==null)
           {
              Log.logError("null fontPreferences in getFallbackFont");
           }
           else
           {
                for(int possibleCodeRange: possibleCodeRanges)
                {
                try
                {
                    // Works on a clone, so the request, which the cache key also refers to, keeps
                    // its own rendering and glyphIndex.
                    FontSpec newPreferences = (FontSpec)rtfFontPref.clone();
                    newPreferences.rendering = 0;
                    newPreferences.glyphIndex = possibleCodeRange;
                    FontInstance font = createFontInstance(newPreferences);
                    CharSource fontFile = font.getFontFile();
                    if(((TextFont)font).hasGlyph(fontFile,c)) {
                        entry = new FallbackEntry(fontFile,font.getEncodingMap(),c);
                        fallbackCache.put(charKey,entry);
                        break;
                    }
                 }
                 catch(EndOfDataException e)
                 {
                    // A range whose font data ends early is logged and the next range is tried.
                    Log.logThrowable(e);
                 }
               }
               if(entry==null)
               {
                   fallbackCache.put(charKey,noFallbackFont);
               }

           }
        }
        else if(entry==noFallbackFont)
        {
          entry = null;
        }
        return entry;
    }

    @Override
    public final Graphics2 getMapper() {
        // Created on first use with selectItems(null); the same mapper is then reused until
        // setCodeMap replaces it.
        if(currentMapper==null) {
            currentMapper = createMapper();
            currentMapper.selectItems(null);
        }
        return currentMapper;
    }

    /**
     * Called each time a new mapper is needed: on the first getMapper and on every setCodeMap.
     */
    protected abstract Graphics2 createMapper();

    @Override
    public final void setCodeMap(short[] codeMap) {
        // Always builds a new mapper instead of reconfiguring the current one, so a mapper handed
        // out earlier by getMapper keeps its old code map.
        currentMapper = createMapper();
        currentMapper.selectItems(codeMap);
    }

    public void abort() {
        // Only the first call reaches the output and later calls do nothing; with no output yet,
        // the flag is still set.
        if(!aborted) {
            aborted = true;
            if(renderer!=null) {
                renderer.markError();
            }
        }
    }



    @Override
    public void setPosition(float x, float y)
    {
        horizontalDpi = x;
        verticalDpi = y;
    }

    @Override
    public float getX()
    {
        return horizontalDpi;
    }

    @Override
    public float getY()
    {
        return verticalDpi;
    }


    public abstract CharReader createFontProgram();



}
