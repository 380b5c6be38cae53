/*
 * Static file helpers: copyFile moves one file's bytes into another through NIO channels, while
 * parentFile and fileName split a path string at its last File.separatorChar into the part before
 * it and the part after it.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public final class FileUtils {

    public static void copyFile(File src, File dst) throws IOException {
        FileChannel inChannel = new FileInputStream(src).getChannel();
        try {
            FileChannel outChannel = new FileOutputStream(dst).getChannel();
            try {
                // Transfers from position 0 for the source's size at the time of the call;
                // FileOutputStream has already created or truncated dst.
                inChannel.transferTo(0, inChannel.size(), outChannel);
            } finally {
                outChannel.close();
            }
        } finally {
            inChannel.close();
        }
    }

    /**
     * Returns a File for the specified file's parent, or null if the
     * path contains no separator.
     */
    public static File parentFile( File file )
    {
        File parentFile = null;

        if (file != null)
        {
            String filePath = file.getPath();
            int length = filePath.length();

            // Scanning backward makes the last separator win: with '/' as separator, "a/b/c.txt"
            // gives "a/b", and "/x" gives a File with an empty path because the separator sits at
            // index 0.
            while (--length >= 0)
            {
                if (filePath.charAt(length) == File.separatorChar)
                {
                	parentFile = new File(filePath.substring( 0, length));
                    break;
                }
            }
        }

        return parentFile;
    }

    /**
     * Returns a String for the specified file's name, or an empty string
     * if the path contains no separator.
     *
     * @return file name
     */
    public static String fileName( File file )
    {
    	String fileName = "";
    	
        if (file != null)
        {
            String filePath = file.getPath();
            int length = filePath.length();

            // Null input or a path without a separator returns ""; "a/b/c.txt" gives "c.txt", and
            // a trailing separator as in "a/b/" also gives "".
            while (--length >= 0)
            {
                if (filePath.charAt(length) == File.separatorChar)
                {
                	fileName = filePath.substring( length+1, filePath.length());
                    break;
                }
            }
        }

        return fileName;
    }
}
