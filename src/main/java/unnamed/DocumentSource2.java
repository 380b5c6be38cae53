/*
 * An abstract print source built from an Android Intent. The constructor reads the MIME type, a
 * delete flag, an orientation, a render resolution, an optional clip rectangle and the sending
 * application's name from intent extras, while subclasses fill uriList and supply each entry's
 * name, extension and stream. Entries can be copied one at a time into temp files, or packed
 * together into a single compound file by resolveName. addListener pushes the stored settings onto
 * a print item, and containsResource decides from the source app or the MIME type whether to
 * report a match for a server entry.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Parcelable;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

public abstract class DocumentSource2 implements ResourceArchive {
   private final ContentResolver resolver;
   private final String mimeType;
   /**
    * Read from a boolean intent extra, false when absent, and reported by isValid.
    */
   private final boolean deleteAfterUse;
   private final int orientation;
   private final int resolutionDpi;
   private final String sourceApp;
   private final BoundingBox clipRect;
   /**
    * Raw list of Uri entries; its size is the count that getCount reports and that resolveName
    * iterates over.
    */
   final ArrayList uriList = new ArrayList();
   /**
    * When non-null, replaces the intent's MIME type in getMimeType and so in every type-based
    * decision below.
    */
   public String overrideMimeType;
   protected final String keyA;
   protected final String keyB;
   protected final String keyC;
   /**
    * One 8192-byte buffer shared by all instances and threads; each use locks on it, so copies and
    * measurements run one at a time across the process.
    */
   private static final byte[] copyBuffer = new byte[8192];

   /**
    * Encodes a long as 8 big-endian bytes; for example 3 becomes seven zero bytes followed by
    * 0x03. Every length and count field in the compound file uses this encoding.
    */
   private static byte[] longToBytes(long x) {
      ByteBuffer buffer = ByteBuffer.allocate(8);
      buffer.order(ByteOrder.BIG_ENDIAN);
      buffer.putLong(x);
      return buffer.array();
   }

   /**
    * Creates the directory if it is absent. When forceDelete is set, it deletes the files directly
    * inside the directory, and subdirectories that aren't empty stay. It then creates a uniquely
    * named temp file there.
    */
   private File prepareTempFile(String directory, String prefix, String suffix, boolean forceDelete) throws IOException {
      File result = new File(directory);
      if (result.exists()) {
         if (forceDelete) {
            File[] oldItems = result.listFiles();
            if (oldItems != null) {
               for (File oldItem : oldItems) {
                  oldItem.delete();
               }
            }
         }
      } else {
         result.mkdirs();
      }

      result = File.createTempFile(prefix, suffix, result);
      result.createNewFile();
      return result;
   }

   /**
    * Logs an IOException instead of throwing it, so cleanup in a finally block does not replace an
    * earlier exception.
    */
   private static final void closeQuietly(Closeable io) {
      if (io != null) {
         try {
            io.close();
         } catch (IOException e) {
            Logger2.logException(e);
         }
      }
   }

   private void copyStream(InputStream input, FileOutputStream output) throws IOException {
      synchronized (copyBuffer) {
         // Copies in chunks of up to 8192 bytes until read reports end of stream, then flushes the
         // output.
         for (int bytesRead = input.read(copyBuffer); bytesRead > 0; bytesRead = input.read(copyBuffer)) {
            output.write(copyBuffer, 0, bytesRead);
         }

         output.flush();
      }
   }

   /**
    * Rejects the rectangle if any edge is infinite or NaN, or if its width or height is zero or
    * negative; for example, left 10 and right 10 fails because right is not greater than left.
    */
   private boolean isValidClipRect(RectF bounds) {
      boolean valid = true;
      if (!Float.isInfinite(bounds.right) && !Float.isNaN(bounds.right)) {
         if (!Float.isInfinite(bounds.left) && !Float.isNaN(bounds.left)) {
            if (!Float.isInfinite(bounds.top) && !Float.isNaN(bounds.top)) {
               if (!Float.isInfinite(bounds.bottom) && !Float.isNaN(bounds.bottom)) {
                  valid = true;
               } else {
                  valid = false;
               }
            } else {
               valid = false;
            }
         } else {
            valid = false;
         }
      } else {
         valid = false;
      }

      if (valid && (bounds.right <= bounds.left || bounds.bottom <= bounds.top)) {
         valid = false;
      }

      return valid;
   }

   /**
    * Gets the byte length of one entry by reading a fresh stream to its end, because the compound
    * format writes each size before its content. The entry is opened again later for the actual
    * copy.
    */
   private long measureEntry(int index) throws IOException {
      long length = 0L;
      synchronized (copyBuffer) {
         InputStream input = null;

         try {
            input = this.openStreamAt(index);
            int bytesRead = input.read(copyBuffer);

            while (bytesRead > 0) {
               length += bytesRead;
               bytesRead = input.read(copyBuffer);
            }
         } finally {
            if (input != null) {
               input.close();
            }
         }

         return length;
      }
   }

   @Override
   public String getPathAt(int index) {
      // An index at or past the end yields null; a negative index throws from the list.
      return index < this.uriList.size() ? ((Uri)this.uriList.get(index)).toString() : null;
   }

   @Override
   public String resolveLocation(String pathPrefix, String filePrefix, int index, boolean overwrite) throws IOException {
      String result = null;
      // The entry stream is opened before the temp file is made and is closed in the outer finally
      // whatever happens; the method returns null if the temp file does not exist.
      InputStream input = this.openStreamAt(index);

      try {
         File tempFile = this.prepareTempFile(pathPrefix, filePrefix, this.getEntryExtension(index), overwrite);
         if (tempFile.exists()) {
            FileOutputStream output = new FileOutputStream(tempFile);
            try {
               this.copyStream(input, output);
            } finally {
               closeQuietly(output);
            }
            result = tempFile.getPath();
         }
      } finally {
         input.close();
      }

      return result;
   }

   // Writes the header, the entry count, then each entry as size, name length, name and content.
   @Override
   public String resolveName(String pathPrefix, String filePrefix, boolean overwrite) throws IOException {
      String result = null;
      File tempFile = this.prepareTempFile(pathPrefix, filePrefix, this.getFileExtension(), overwrite);
      if (tempFile.exists()) {
         FileOutputStream output = new FileOutputStream(tempFile);
         try {
         // The header is the length of compoundDocumentBytes as 8 bytes followed by those bytes.
         // For a 4-byte header with two entries, the file starts with length 4, the 4 bytes, and
         // then the count 2.
         output.write(longToBytes((long)PrinterOutputFactory.compoundDocumentBytes.length));
         output.write(PrinterOutputFactory.compoundDocumentBytes);
         int count = this.getCount();
         output.write(longToBytes((long)count));
         int processed = 0;

         for (int i = 0; i < count; i++) {
            InputStream entry = null;

            try {
               // The size is measured on a separate read, so both reads must yield the same bytes
               // or the written size won't match the content that follows.
               long entrySize = this.measureEntry(i);
               entry = this.openStreamAt(i);
               output.write(longToBytes(entrySize));
               // getBytes uses the platform default charset, and the length written is the byte
               // count, so a multi-byte name is sized by its bytes rather than its characters.
               byte[] nameBytes = this.getNameAt(i).getBytes();
               output.write(longToBytes((long)nameBytes.length));
               output.write(nameBytes);
               this.copyStream(entry, output);
            } finally {
               if (entry != null) {
                  closeQuietly(entry);
               }
            }

            processed++;
         }

         if (processed != count) {
            throw new IOException();
         }
         } finally {
            closeQuietly(output);
         }

         // The path is returned only after the output stream has been closed.
         result = tempFile.getPath();
      }

      return result;
   }

   protected void addUri(Uri uri) {
      if (uri != null) {
         this.uriList.add(uri);
      }
   }

   protected boolean isDeleteRequested(Intent intent) {
      return intent.getBooleanExtra("com.directoffice.android.intent.extra.DELETE_FILES", false);
   }

   protected String readMimeType(Intent intent) {
      return intent.getType();
   }

   protected DocumentSource2(Context context, Intent intent) {
      this.resolver = context.getContentResolver();
      this.mimeType = this.readMimeType(intent);
      this.overrideMimeType = null;
      this.deleteAfterUse = this.isDeleteRequested(intent);
      // Three strings fetched from StringsFacade under one group id, with indexes 2, 3 and 4.
      this.keyA = StringsFacade.lookup(1129270867, 2);
      this.keyB = StringsFacade.lookup(1129270867, 3);
      this.keyC = StringsFacade.lookup(1129270867, 4);
      int orientation = intent.getIntExtra("com.directoffice.android.intent.extra.ORIENTATION", 2);
      // Only 0 and 1 are kept. Any other value, including the default 2, is stored as 2, which
      // addListener treats as leaving the job's orientation unchanged.
      if (orientation != 0 && orientation != 1) {
         this.orientation = 2;
      } else {
         this.orientation = orientation;
      }

      // Defaults to 150 when the extra is absent and is passed to the job in addListener.
      this.resolutionDpi = intent.getIntExtra("com.syveza.print.skiaResolution", 150);
      RectF rectF = (RectF)intent.getParcelableExtra("com.directoffice.android.intent.extra.CLIP_RECT");
      // An invalid rectangle is logged and dropped, leaving clipRect null just as when none is
      // supplied.
      if (rectF != null) {
         if (this.isValidClipRect(rectF)) {
            this.clipRect = new BoundingBox(rectF.left, rectF.top, rectF.right, rectF.bottom);
         } else {
            if (Logger2.isEnabled()) {
               Logger2.logInfo("PF Invalid clip rect supplied - Ignoring");
            }

            this.clipRect = null;
         }
      } else {
         this.clipRect = null;
      }

      // May be null, and containsResource checks it first.
      this.sourceApp = intent.getStringExtra("com.directoffice.android.intent.extra.SOURCE_APPLICATION");
   }

   protected void addUris(ArrayList others) {
      // Each element is cast to Uri, and unlike addUri, nulls are not filtered here.
      for (Parcelable stream : (ArrayList<Parcelable>)others) {
         this.uriList.add((Uri)stream);
      }
   }

   @Override
   public abstract String getNameAt(int index);

   public abstract String getEntryExtension(int index);

   @Override
   public abstract InputStream openStreamAt(int index) throws IOException;

   @Override
   public final void addListener(PrintItem job) {
      // The stored resolution goes to setMarginBottom, and the clip rectangle, possibly null, goes
      // to setMedia.
      job.setMarginBottom(this.resolutionDpi);
      job.setMedia(this.clipRect);
      if (this.orientation != 2) {
         job.setOrientation(this.orientation);
      }
   }

   @Override
   public boolean containsResource(ServerEntry pc) {
      boolean ok = false;
      // For this one named source application, the result depends only on there being more than
      // one entry, and the MIME type is ignored.
      if (this.sourceApp != null && this.sourceApp.compareToIgnoreCase("INFRAWARE.POLARIS_OFFICE") == 0) {
         if (this.getCount() > 1) {
            ok = true;
         }
      } else {
         // Otherwise the MIME type, override first, is mapped to an index. The first group of
         // indexes always matches, and the second group matches unless the server entry's module
         // id is the named proxy module. Index 33 needs more than one entry, and any other index
         // gives false.
         switch (FileTypes.indexOfExtension(this.getMimeType())) {
            case 0:
            case 4:
            case 5:
            case 14:
            case 15:
            case 28:
            case 29:
            case 36:
               ok = true;
               break;
            case 1:
            case 10:
            case 11:
            case 12:
            case 13:
            case 31:
               ok = !pc.getModuleId().equals("Print By Proxy");
               break;
            case 33:
               if (this.getCount() > 1) {
                  ok = true;
               }
         }
      }

      return ok;
   }

   protected ContentResolver getContentResolver() {
      return this.resolver;
   }

   @Override
   public int getCount() {
      return this.uriList.size();
   }

   @Override
   public boolean isValid() {
      return this.deleteAfterUse;
   }

   @Override
   public abstract String getFileExtension();

   @Override
   public String getMimeType() {
      return this.overrideMimeType != null ? this.overrideMimeType : this.mimeType;
   }

   @Override
   public int getVersion() {
      int documentVersion = 0;
      // Only MIME index 1 reads a version, from the first entry's stream; an IOException is logged
      // and leaves the result at 0. Case 1 falls through to the shared return.
      switch (FileTypes.indexOfExtension(this.getMimeType())) {
         case 1:
            InputStream input = null;

            try {
               input = this.openStreamAt(0);
               documentVersion = AbstractIntentSource.readVersion(input);
            } catch (IOException e) {
               Logger2.logException(e);
            } finally {
               if (input != null) {
                  try {
                     input.close();
                  } catch (IOException e) {
                     Logger2.logException(e);
                  }
               }
            }
         default:
            return documentVersion;
      }
   }

   @Override
   public String getComment() {
      return null;
   }

   public String getOriginalMimeType() {
      return this.mimeType;
   }

   @Override
   public boolean isEncrypted() {
      // Reports true whenever at least one entry is present.
      return this.uriList.size() > 0;
   }
}
