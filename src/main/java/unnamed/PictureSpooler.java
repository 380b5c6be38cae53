/*
 * Spools a picture job's Picture into the raster band file that the printer's band reader takes:
 * the picture is fitted to the width of the job's paper size, in its orientation, at 300 dpi, and
 * cut into as many pages as its height needs.
 */
package unnamed;

import android.graphics.Picture;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class PictureSpooler extends PictureBandWriter {
	public PictureSpooler(Picture picture, JobSettings settings) {
		super(toStream(picture), settings.orientation == 0,
			(settings.paperSize != null) ? settings.paperSize.shortValue() : (short) 0, 300, null);
	}

	private static ByteArrayInputStream toStream(Picture picture) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		picture.writeToStream(out);
		return new ByteArrayInputStream(out.toByteArray());
	}

	public int pageCount() {
		return pageCount;
	}
}
