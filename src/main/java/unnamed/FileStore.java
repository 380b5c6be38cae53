/*
 * Forwards each static entry operation to one shared EntryStorage, addressing entries by the int
 * index that indexOf or newTempFile returns. Opening streams, reading the name and length,
 * deleting, closing, flushing and setting a flag all take that index and pass it through
 * unchanged.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Static facade over one shared EntryStorage; setBackend must run first, or every call throws
 * NullPointerException.
 */
public abstract class FileStore
{

    // ================================================================================  private

    private static EntryStorage backend;

    // ================================================================================  static public

    public static int       indexOf(String name)        { return backend.findIndex(name); }

    public static OutputStream   openOutput(int idx)     { return backend.openOutput(idx); }
    public static InputStream       openInput(int idx)     { return backend.openInput(idx); }

    /**
     * Swaps the shared backend; because the field is static, later calls from every caller go to
     * the new one.
     */
    public static void setBackend(EntryStorage fs) { backend = fs; }

    public static String    getPath(int idx)            { return backend.getName(idx); }
    public static long      getLength(int idx)          { return backend.getSize(idx); }
    public static String    getUri(int idx)             { return "file://"+backend.getName(idx); }
    public static String    getName(int idx)            { return backend.getPath(idx); }
    public static void      delete(int idx)             { backend.delete(idx); }
    public static void      close(int idx)              { backend.closeEntry(idx); }
    /**
     * flush calls backend.flushEntry.
     */
    public static void      flush(int idx)              { backend.flushEntry(idx); }
    public static void      setFlag(int idx, boolean v) { backend.setFlag(idx, v); }

    /**
     * The returned index is used with the other methods, like one returned by indexOf.
     */
    public static int       newTempFile()               { return backend.newTempFile(); }
    public static String    root()                      { return backend.getDescription(); }


}
