/*
 * Static front for file operations keyed by integer ids, each forwarding to one shared
 * FileBackend. setBackend must run first, since every other method dereferences backend and throws
 * NullPointerException while it is null. A later setBackend call redirects all callers at once.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

public abstract class FileFacade {
   private static FileBackend backend;

   public static int resolveId(String name) {
      return backend.resolveId(name);
   }

   public static OutputStream openOutput(int id) {
      return backend.openOutput(id);
   }

   public static void setBackend(FileBackend store) {
      backend = store;
   }

   public static InputStream openInput(int id) {
      return backend.openInput(id);
   }

   public static String pathOf(int id) {
      return backend.pathOf(id);
   }

   public static long sizeOf(int id) {
      return backend.sizeOf(id);
   }

   public static void delete(int id) {
      backend.delete(id);
   }

   public static String nameOf(int id) {
      return backend.nameOf(id);
   }

   public static String toFileUrl(int id) {
      return "file://" + backend.pathOf(id);
   }

   public static void rewind(int id) {
      backend.rewind(id);
   }

   public static void release(int id) {
      backend.release(id);
   }

   public static void setFlag(int id, boolean flag) {
      backend.setFlag(id, flag);
   }

   public static int availableSpace() {
      return backend.availableSpace();
   }

   public static String tempDirectory() {
      return backend.tempDirectory();
   }
}
