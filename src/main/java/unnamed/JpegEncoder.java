/*
 * Encodes raw image data from a stream as JPEG output. encode first checks its arguments and
 * clamps quality to the range 0 to 100. When outputFormat is 0, depth is 0 and cSpace is 8, it
 * drives a JPEGImageStream directly and copies that stream's bytes to the output. Every other
 * combination goes to the StreamTranscoder registered through setImageWriter.
 */
package unnamed;

import com.calterex.image.JPEGImageStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * JpegEncoder is a class for encoding image data into a JPEG image.
 *
 */
public class JpegEncoder
{
	/** Used for JPEG image manufacture when the internal encoder is not applicable */
	private static StreamTranscoder imageWriter ;

	/**
	 * Checks the input parameters and clamps the quality parameter.
	 *
	 * @param input the input image. This must not be <code>null</code>
	 * @param dims the image dimensions. This must not be <code>null</code>
	 * @param quality image quality, between 0 and 100. 0 is worst, 100 is best.
	 * @return the value of the clamped quality parameter
	 * @throws NullPointerException if the input is <code>null</code>
	 * @throws IllegalArgumentException if target dimensions are not valid
	 */
	private static int checkAndClampQuality (Object input, Resolution dims, OutputStream output, int quality)
	{
		if ((input == null) || (dims == null) || (output == null))
			throw new NullPointerException () ;

		if ((0 >= dims.width) || (0 >= dims.height))
			throw new IllegalArgumentException () ;

		// Out-of-range quality is clamped, not rejected: 150 becomes 100 and -5 becomes 0.
		return Math.min (100, Math.max (0, quality)) ;
	}

	/**
	 * Sets the transcoder with which external Jpeg compression will occur
	 *
	 * @param writer the transcoder to use
	 */
	public static final void setImageWriter (StreamTranscoder writer)
	{
		imageWriter = writer ;
	}

	/**
	 * Compresses the input image into a JPEG image and writes the result to the output stream.
	 *
	 * @param input the input image. This must not be <code>null</code>
	 * @param dims the image dimensions. This must not be <code>null</code>
	 * @param quality image quality, between 0 and 100. 0 is the worst quality, 100 is the best.
	 * @param output the output stream
	 * @throws NullPointerException if input, dims or output is <code>null</code>
	 * @throws IllegalArgumentException if target dimensions are not valid
	 * @throws IOException
	 */
	public static void encode (InputStream input, Resolution dims, int depth, int cSpace,
			OutputStream output, int quality, int outputFormat)
			throws IOException
	{
		// The checks run before either branch, so a null argument or a non-positive width or
		// height fails even when the external transcoder would be used.
		quality = checkAndClampQuality (input, dims, output, quality) ;

		if ((outputFormat == 0) && (depth == 0) && (cSpace == 8))
		{
			JPEGImageStream imgStream = new JPEGImageStream(input, 0, 0);

			// The native encoder takes its first three settings in this order: the pixel format,
			// then the width and height of the raw image in the colorSpace and sampling slots.
			imgStream.pixelFormat = 1 ;
			imgStream.colorSpace = dims.width ;
			imgStream.sampling = dims.height ;
			imgStream.quality = quality ;

			try
			{
				byte []jpeg = new byte [4096] ;
				int len ;

				// Copies in blocks of 4096 bytes until read returns zero or a negative count.
				while (0 < (len = imgStream.read(jpeg)))
					output.write(jpeg, 0, len) ;
			}
			finally
			{
				// The image stream is closed even if writing fails, but the output stream is not
				// closed here.
				imgStream.close();
			}
		}
		else
			imageWriter.transcode(input, dims, depth, cSpace, output, quality, outputFormat);
	}
}
