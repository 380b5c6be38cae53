package com.calterex.image;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Converts a monochrome bitmap stream into JPEG format.
 * 
 * Use this class as an InputStream to read the converted image.
 * The source buffer size should be several times larger than one line of image data.
 */
public class JPEGImageStream extends InputStream {

    /**
     * Specifies the type of image in the input stream.
     */
    public int pixelFormat = 0;

    /**
     * Specifies the colour space for a colour image.
     */
    public int colorSpace = 0;

    /**
     * Specifies the type of subsampling for each component of a colour image.
     */
    public int sampling = 0;

    /**
     * Specifies the JPEG image quality in the output stream. Range: 0 - 100.
     */
    public int quality = 100;

    /**
     * The source stream; when null, initContext falls back to the file-to-file context built from
     * inFileName and outFileName.
     */
    private InputStream srcIs = null;
    private byte[] srcbuf = null;
    private int srcBufLen = 0;
    private int bytesInSrc = 0;

    private byte[] dstbuf = null;
    private int destBufHint = 0;
    private int bytesInDest = 0;
    private int posInDest = 0;

    private int totalBytesRead = 0;
    private long context = 0;

    /**
     * The full path of the input file. This is used only if an input stream
     * was not supplied to the constructor.
     */
    private String inFileName = null;
    /**
     * The full path of the output file. This is used only if an input stream
     * was not supplied to the constructor.
     */
    private String outFileName = null;

    static {
        // Throwable is caught so a missing native library only logs here; the first native call
        // then fails with UnsatisfiedLinkError instead of class initialisation failing.
        try {
            System.loadLibrary("imageutils");
        } catch (Throwable ex) {
            Logger.getLogger(JPEGImageStream.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Creates a JPEG image stream that reads the raw image from the given stream.
     *
     * @param is The input stream of the raw monochrome image.
     * @param srcbufLen Size of the input buffer for the monochrome bitmap input
     * stream. If zero or less, the destination buffer hint is used.
     * @param destBufHint Hint to the size of the output buffer. If zero or less,
     * 8192 is used.
     *
     */
    public JPEGImageStream(InputStream is, int srcbufLen, int destBufHint) {
        srcIs = is;
        // Defaults are applied in order: destBufHint first, because srcBufLen falls back to it, so
        // (0, 0) gives 8192 for both.
        this.destBufHint = (destBufHint <= 0) ? 8192 : destBufHint;
        this.srcBufLen = (srcbufLen <= 0) ? this.destBufHint : srcbufLen;

        // The native context is later sized from srcbuf.length, so this allocation fixes the block
        // size the encoder expects.
        srcbuf = new byte[this.srcBufLen];
        dstbuf = null;
    }

    /**
     * Creates a native context that converts a raw image file to a JPEG file.
     *
     * @param imageFileIn The raw image file, with full path name, to be encoded.
     * @param imageFileOut The output JPEG file, with full path name, to which the 
     * encoded image will written.
     */
    native private static long newContext(String imageFileIn, String imageFileOut);

    /**
     * The returned context is passed to freeContext once newContext returns.
     */
    public static void convertMonoImageStream(String imageFileIn, String imageFileOut) {
        JPEGImageStream stream = new JPEGImageStream(null, 0, 0);
        stream.context = newContext(imageFileIn, imageFileOut);
        stream.close();

    }

    /**
     * Creates a native conversion context with the given creation parameters.
     *
     * @param bufLen The length of the source buffer, in bytes.
     * @param pixelFormat The pixel format used.
     * @param colorSPace The colour space for a colour image.
     * @param sampling The type of subsampling for each component of a colour
     * image.
     * @param quality The JPEG image quality in the output stream. Range: 0 -
     * 100.
     */
    native private long newContext(int bufLen, int pixelFormat, int colorSPace,
            int sampling, int quality);

    /**
     * Deallocates the native resources associated with the given conversion
     * context.
     *
     * @param context The context of the mono -> JPEG conversion.
     */
    native private void freeContext(long context);

    /** Returns the next block of JPEG data for the given context; null or
     * empty when no more data is available.
     * 
     * @param context The context of the mono -> JPEG conversion.
     * @return the next block of JPEG data.
     */
    native private byte[] readJPEGBytes(long context);

    private void initContext() {
        // The context is created lazily on the first read, so changes to pixelFormat, colorSpace,
        // sampling or quality take effect only if made before that read.
        if (context == 0) {
            if (srcIs != null) {
                context = newContext(srcbuf.length, pixelFormat, colorSpace, sampling, quality);
            } else if ((inFileName != null) && (outFileName != null)) {
                context = newContext(inFileName, outFileName);
            }
        }
    }

    /**
     * maxBytes and maxAttempts are not consulted; the loop always tries to fill the whole srcbuf.
     */
    private int readSourceBytes(int maxBytes, int maxAttempts) {
        int length = srcbuf.length;
        int available = 0;
        try {
            // Read in until the buffer is full.
            int rd = 0;
            while (available < length) {
                rd = srcIs.read(srcbuf, available, length - available);
                // A read of 0 or -1 ends filling, so a short count means the source reached EOF or
                // returned nothing; -1 is returned only on IOException.
                if (rd <= 0) {
                    break;
                } else {
                    available += rd;
                }
            }
            bytesInSrc = available;
            return available;
        } catch (IOException ex) {
            Logger.getLogger(JPEGImageStream.class.getName()).log(Level.SEVERE, null, ex);
            available = -1;
        }

        return available;
    }

    public static void main(String args[]) {
        System.out.println("Harness starting...");
        String inName = args[0];
        String outName;
        boolean streamAt = false;
        byte buf[] = new byte[8192];
        int srcBufLen = 8192;
        int destBufHint = 8192;
        // One argument, or three (input, source buffer, destination hint), selects stream mode,
        // writing to input + ".out"; two arguments select the native file-to-file conversion.
        if ((args.length == 1) || (args.length == 3)) {
            streamAt = true;
        }
        if (streamAt == false) {
            outName = args[1];
        } else {
            outName = inName + ".out";
        }
        if (streamAt && (args.length == 3)) {
            int srcb = Integer.valueOf(args[1]);
            srcBufLen = (srcb <= 0) ? 8192 : srcb;
            destBufHint = Integer.valueOf(args[2]);
            destBufHint = (destBufHint > 0) ? destBufHint : 8192;
        }

        InputStream out = null;
        FileInputStream is = null;
        FileOutputStream os = null;
        try {

            System.out.println(inName + "," + outName);
            if (streamAt == false) {
                convertMonoImageStream(inName, outName);
            } else {
                int rd = 0;
                is = new FileInputStream(inName);
                os = new FileOutputStream(outName);
                out = new JPEGImageStream(is, srcBufLen, destBufHint);
                // A read returning -1 ends the copy, so a stream that yields no JPEG data writes
                // an empty output file.
                while ((rd = out.read(buf)) >= 0) {
                    os.write(buf, 0, rd);
                }
            }
        } catch (FileNotFoundException ex) {
            Logger.getLogger(JPEGImageStream.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            Logger.getLogger(JPEGImageStream.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ex) {
                    Logger.getLogger(JPEGImageStream.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ex) {
                    Logger.getLogger(JPEGImageStream.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ex) {
                    Logger.getLogger(JPEGImageStream.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
    }

    /**
     * This will free up the native resources associated with the reading /
     * writing of the image.
     */
    @Override
    public void close() {
        // Resetting context to 0 makes close idempotent and stops a second freeContext on the same
        // handle; srcIs is not closed here.
        if (context != 0) {
            freeContext(context);
            context = 0;
        }
    }

    /**
     * Reads in the next byte of JPEG-formatted image data.
     *
     * @return the next byte of JPEG image data, or -1 on EOF.
     */
    @Override
    public int read() {
        int result = -1;
        initContext();
        // Serve from the cached native block while bytes remain; the null check covers the state
        // before the first block is fetched.
        if ((posInDest < bytesInDest) && (dstbuf != null)) {
            result = dstbuf[posInDest] & 0xFF;
            posInDest += 1;
        } else {
            posInDest = 0;
            // An empty or null block is treated as EOF, and bytesInDest is zeroed so the next call
            // asks the native side again.
            dstbuf = readJPEGBytes(context);
            if ((dstbuf != null) && (dstbuf.length != 0)) {
                bytesInDest = dstbuf.length;
                if (posInDest < bytesInDest) {
                    result = dstbuf[posInDest] & 0xFF;
                }
                // posInDest moves past the byte just returned, so the next call continues at index
                // 1 of the new block.
                posInDest += 1;
            } else {
                bytesInDest = 0;
            }
        }

        if (result >= 0) {
            totalBytesRead += 1;
        }
        return result;
    }


    /**
     * Reads data from the JPEG image stream into the given buffer.
     *
     * @param b The buffer to store the JPEG image data read from the stream.
     * @param offset The offset in the buffer at which to place the data.
     * @param len The number of bytes to be read from the stream.
     * @return the number of bytes placed in the buffer; len unless < len bytes
     * from EOF, or -1 on EOF.
     */
    @Override
    public int read(byte[] b, int offset, int len) {
        int ret;
        int rd = 0;
        int available = 0;

        // A zero-length request returns 0 without creating the native context, as InputStream.read
        // requires.
        if (len != 0) {
            initContext();
            if ((posInDest < bytesInDest) && (dstbuf != null)) {
                // Drain leftover bytes from the previous block first; e.g. 100 cached and len 40
                // copies 40 and leaves 60 for the next call.
                available = Math.min((bytesInDest - posInDest), len);
                System.arraycopy(dstbuf, posInDest, b, offset, available);
                posInDest += available;
                offset += available;
                len -= available;
            } else {
                available = 0;
            }
            while (len > 0) {
                posInDest = 0;
                dstbuf = readJPEGBytes(context);
                if ((dstbuf != null) && (dstbuf.length != 0)) {
                    bytesInDest = dstbuf.length;
                    // When a new block exceeds the remaining len, the excess stays in dstbuf and
                    // posInDest marks where the next call resumes.
                    rd = Math.min(bytesInDest, len);
                    System.arraycopy(dstbuf, posInDest, b, offset, rd);
                    available += rd;

                    posInDest += rd;
                    offset += rd;
                    len -= rd;
                } else {
                    bytesInDest = 0;
                    break;
                }
            }
            // -1 is reported only when no byte at all was copied, so a partial final block still
            // returns its count before EOF.
            if (available > 0) {
                totalBytesRead += available;
                ret = available;
            } else {
                ret = -1;
            }
        } else {
            ret = available;
        }

        return ret;
    }
}
