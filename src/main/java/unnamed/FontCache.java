/*
 * Loads a DFM metrics file and serves named metric blocks from it. The source is a built-in
 * resource when path is null. Otherwise it is a zip at path+"z" when AppConfig.useKerning is set
 * and that zip opens, and the plain file if not. The constructor reads the whole header, the name
 * index and the offset table up front. readMetricBytes then looks up a name and reads the bytes
 * between two consecutive offsets. The typed getters decode those bytes two at a time. Every
 * failure reaches the caller as a ParseException.
 */
package unnamed;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FontCache {
   private MetricsReader reader;
   private ZipFile zipFile;
   private String resourceName;
   private ArrayList entries;
   private int[] offsets;
   private boolean usingZip;

   /**
    * The 20-byte header holds: "DFM " at bytes 0 to 3, version 102 at 4 to 7, an 8-byte checksum
    * at 8 to 15 that must equal the argument, and the index size at 16 to 19. Next come the name
    * index, a 4-byte offset-table length and the offset table itself.
    */
   public FontCache(String path, long checksum) throws ParseException {
      this.usingZip = false;
      this.resourceName = null;
      this.zipFile = null;
      this.entries = new ArrayList();
      int offsetIndex = 0;

      try {
         if (path == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("Metrics/");
            sb.append("Standard.dfm");
            this.resourceName = sb.toString();
            this.reader = new MetricsReader(this, this.resourceName);
         } else {
            if (AppConfig.useKerning) {
               // Any failure opening the zip or its entry is ignored. usingZip then stays false
               // and the plain file below is used instead.
               try {
                  this.zipFile = new ZipFile(path + "z");
                  ZipEntry entry = this.zipFile.getEntry((new File(path)).getName());
                  this.reader = new MetricsReader(this, this.zipFile.getInputStream(entry));
                  this.usingZip = true;
               } catch (Exception ignored) {
                  if (this.zipFile != null) {
                     try {
                        this.zipFile.close();
                     } catch (Exception closeError) {
                     }
                     this.zipFile = null;
                  }
               }
            }

            if (!this.usingZip) {
               RandomAccessFile fp = new RandomAccessFile(new File(path), "r");
               this.reader = new MetricsReader(this, fp);
            }
         }

         byte[] headerBuf = new byte[20];
         this.reader.readFully(headerBuf, 0, 20);
         if (!(new String(headerBuf, 0, 4)).equals("DFM ")) {
            throw new ParseException("Bad DFM magic number");
         }

         if (this.readInt(headerBuf, 4) != 102) {
            throw new ParseException("Bad DFM version number");
         }

         if (this.readLong(headerBuf, 8) != checksum) {
            throw new ParseException("DFM checksum mismatch");
         }

         int indexSize = this.readInt(headerBuf, 16);
         byte[] indexBytes = new byte[indexSize];
         this.reader.readFully(indexBytes, 0, indexSize);

         int idx;
         int entrySize;
         byte[] indexData;
         // Each entry holds a 4-byte size, a 4-byte offset-table index and (size-4)/2 two-byte
         // characters. The size leaves out its own 4 bytes, hence the step of entrySize+4. For
         // example, the name "Ab" gives size 8 and the entry spans 12 bytes.
         for(idx = 0; idx < indexSize; idx += entrySize + 4) {
            entrySize = this.readInt(indexBytes, idx);
            NamedEntry namedEntry = new NamedEntry(this);
            namedEntry.index = this.readInt(indexBytes, idx + 4);
            namedEntry.name = this.readString(indexBytes, idx + 8, (entrySize - 4) / 2);
            this.entries.add(namedEntry);
         }

         // indexBytes is reused as scratch space for the offset table's byte length.
         this.reader.readFully(indexBytes, 0, 4);
         idx = this.readInt(indexBytes, 0);
         indexData = new byte[idx];
         // The table is a run of 4-byte big-endian ints, so a length of 12 bytes gives three
         // offsets.
         this.offsets = new int[idx / 4];
         this.reader.readFully(indexData, 0, idx);

         for(idx = 0; idx < indexData.length; offsetIndex++) {
            this.offsets[offsetIndex] = this.readInt(indexData, idx);
            idx += 4;
         }
      } catch (final Exception e) {
         // A ParseException passes through unchanged. Any other exception is wrapped with its
         // toString text.
         if (e instanceof ParseException) {
            throw (ParseException)e;
         }

         throw new ParseException(e.toString());
      }

   }

   private long readLong(byte[] buf, int i) {
      return ((long)buf[i++] << 56 & -72057594037927936L) + ((long)buf[i++] << 48 & 71776119061217280L) + ((long)buf[i++] << 40 & 280375465082880L) + ((long)buf[i++] << 32 & 1095216660480L) + ((long)buf[i++] << 24 & 4278190080L) + (long)(buf[i++] << 16 & 16711680) + (long)(buf[i++] << 8 & 65280) + (long)(buf[i++] & 255);
   }

   private int readInt(byte[] buf, int i) {
      // Assembles four bytes big-endian into an int. The masks strip sign extension from each
      // byte. For example, bytes 00 00 00 66 give 102.
      return (buf[i++] << 24 & -16777216) + (buf[i++] << 16 & 16711680) + (buf[i++] << 8 & '\uff00') + (buf[i++] & 255);
   }

   private short readShort(byte[] buf, int i) {
      int value = (buf[i++] << 8 & '\uff00') + (buf[i++] & 255);
      return (short)value;
   }

   /**
    * Consumes 2*length bytes and reads each pair as one big-endian UTF-16 unit.
    */
   private String readString(byte[] buf, int i, int length) {
      StringBuffer result = new StringBuffer();

      for(int j = 0; j < length; ++j) {
         result.append((char)((buf[i++] << 8 & '\uff00') + (buf[i++] & 255)));
      }

      return result.toString();
   }

   /**
    * Searches the entries one by one, ignoring case, and the first match wins. The block runs from
    * offsets[index] up to offsets[index+1]. With offsets {0, 40, 100} and index 1, it reads 60
    * bytes starting at byte 40. The resource and file sources seek to that absolute position. The
    * zip source instead reopens the zip entry with this name, replaces reader and reads from its
    * start. A read failure becomes "data missing"; no matching name becomes "can't find".
    */
   private byte[] readMetricBytes(String name) throws ParseException {
      try {
         for(int i = 0; i < this.entries.size(); ++i) {
            NamedEntry e = (NamedEntry)this.entries.get(i);
            if (e.name.equalsIgnoreCase(name)) {
               int index = this.offsets[e.index];
               int size = this.offsets[e.index + 1] - index;
               byte[] result = new byte[size];

               try {
                  if (this.resourceName != null) {
                     this.reader.seek(index);
                     this.reader.readFully(result, 0, size);
                  } else if (this.usingZip) {
                     ZipEntry entry = this.zipFile.getEntry(name);
                     InputStream in = this.zipFile.getInputStream(entry);
                     try {
                        this.reader = new MetricsReader(this, in);
                        this.reader.readFully(result, 0, size);
                     } finally {
                        in.close();
                     }
                  } else {
                     this.reader.seek(index);
                     this.reader.readFully(result, 0, size);
                  }

                  return result;
               } catch (Exception readError) {
                  throw new ParseException("Font metric data missing for " + name);
               }
            }
         }

         throw new ParseException("Can't find metrics entry for " + name);
      } catch (Exception ex) {
         if (ex instanceof ParseException) {
            throw (ParseException)ex;
         } else {
            throw new ParseException(ex.toString());
         }
      }
   }

   /**
    * Each byte pair is read as an unsigned 16-bit value in 0 to 65535, so FF FE gives 65534. An
    * odd trailing byte is dropped.
    */
   public int[] getIntMetrics(String name) throws ParseException {
      byte[] bytes = this.readMetricBytes(name);
      int[] result = new int[bytes.length / 2];
      int index = 0;

      for(int i = 0; i < result.length; ++i) {
         result[i] = this.readShort(bytes, index) & '\uffff';
         index += 2;
      }

      return result;
   }

   /**
    * Reads the same pairs as signed values, so FF FE gives -2 here.
    */
   public short[] getShortMetrics(String name) throws ParseException {
      byte[] bytes = this.readMetricBytes(name);
      short[] result = new short[bytes.length / 2];
      int index = 0;

      for(int i = 0; i < result.length; ++i) {
         result[i] = this.readShort(bytes, index);
         index += 2;
      }

      return result;
   }

   public char[] getCharMetrics(String name) throws ParseException {
      byte[] bytes = this.readMetricBytes(name);
      char[] result = new char[bytes.length / 2];
      int index = 0;

      for(int i = 0; i < result.length; ++i) {
         result[i] = (char)this.readShort(bytes, index);
         index += 2;
      }

      return result;
   }
}
