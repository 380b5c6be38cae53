package unnamed;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Background task that prints a banded raster file.
 */
public class RasterPrintThread extends OutputThread {	
	/** number of bands on the current page (from the raster file page header) */
	private int bandCount;
	/** width of each band (from the raster file page header) */
	private int bandWidth;
	/** total pages on the document (from the raster file document header) */
	private int pageCount;
	/** left page margin in dots (from page header) */
	private int marginX;
	/** top page margin in dots (from page header) */
	private int marginY;
	/** page height from the page header, reduced by the height of each band read */
	private int remainingHeight;
	/** print resolution from the raster file document header */
	private int resolution;

	/** current band bitmap */
	private PhotoDecoder bandBitmap;
	/** band's data as a byte array */
	private byte[] bandData;
	
	/**
	 * Creates a new RasterPrintThread.
	 */
	RasterPrintThread() {
		super("RasterBandPrintThread");
	}
		
	@Override //OutputThread
	protected void runJob() throws IOException {
		if (this.printer == null) {
			throw sneakyThrow(new Exception("No printer"));
		}
		
		try {
			if (!printFile (file.getPath(), this.printer, ((PrintItemAdapter) printOptions).getSettings())) {
				throw sneakyThrow(new Exception());
			}
		} finally {
			this.printer.close();
		}
	}	
	
	/**
	 * Decodes the current band bitmap from the band data.
	 * 
	 * @param length band data size
	 * 
	 * @return always true
	 * 
	 * @throws IOException if the band is not a valid bitmap
	 */
	private final boolean readBand(int length) throws IOException {
		this.bandBitmap = PhotoDecoder.create(
			new ByteArrayRewindStream(this.bandData, length)
		);

		if ((this.bandBitmap == null) || ((this.bandBitmap.getType() != 2) && (this.bandBitmap.getType()!= 1))) {
			throw new IOException("Invalid raster format (unrecognized band bitmap type)");
		}
		
		Resolution dim = this.bandBitmap.getResolution();
		
		if (dim.width != this.bandWidth) {
			throw new IOException("Invalid raster format (band width missmatch)");
		}
		this.remainingHeight -= dim.height;
		if (this.remainingHeight < 0) {
			throw new IOException("Invalid raster format (bitmap height)");
		}
		return true;
	}
		
	/**
	 * Skips a number of bands (band count determined by the parsed page header).
	 * This method is used to skip the pages that should not be printed.
	 * 
	 * @param in InputStream where the data is read from
	 * 
	 * @throws IOException if an I/O error occurs
	 */
	private final void skipBands(InputStream in) throws IOException {
		for (int i = 0; i < this.bandCount; i++) {
			if (readBandData(in) == 0) {
				throw new IOException("Invalid band size");
			}
		}
	}
	
	/**
	 * Reads document header (total number of pages and resolution).
	 * 
	 * @param in InputStream where the data is read from
	 * 
	 * @return always true
	 * 
	 * @exception IOException if there is a format error
	 */
	private final boolean readHeader(InputStream in) throws IOException {
		if (readInt(in) != 0xBDB1) {
			throw new IOException("Invalid raster format (document header)");
		}
				
		this.pageCount = readInt(in);
		if (this.pageCount < 0) {
			throw new IOException("Invalid raster format (total pages)");
		}
		
		this.resolution = readInt(in);
		if (this.resolution < 0) {
			throw new IOException("Invalid raster format (resoltuion)");
		}
		
		return true;
	}
	
	/**
	 * Parse a page header 
	 * 
	 * @param in InputStream where the data is read from
	 * 
	 * @return always true
	 * 
	 * @throws IOException if an I/O error occurs
	 */
	private final boolean readPageHeader(InputStream in) throws IOException {
	   //page header	
	   this.marginX = readInt(in);
	   if (this.marginX < 0) {
		   throw new IOException("Invalid raster format (margin x)");
	   }
	
	   this.marginY = readInt(in);
	   if (this.marginY < 0) {
	      throw new IOException("Invalid raster format (margin y)");
	   }
	      
	   this.remainingHeight = readInt(in);
	   if (this.remainingHeight < 0) {
	      throw new IOException("Invalid raster format (total Height)");
	   }
	         
	   this.bandWidth = readInt(in);
	   if (this.bandWidth < 0) {
	      throw new IOException("Invalid raster format (band Width)");
	   }
	   
	   this.bandCount = readInt(in);
	   if (this.bandCount < 0) {
	      throw new IOException("Invalid raster format (total bands)");
	   }
	   
	   return true;
	}
	
	/**
	 * Prints all bands
	 * 
	 * @param in InputStream where the data is read from
	 * @param pw PageWriter to print at
	 * 
	 * @throws IOException if an I/O error occurs
	 */
	private final void printBands(InputStream in, PageWriter pw) throws IOException {
		int startCurrentRow = this.marginY;
		
		for (int i = 0; i < this.bandCount; i++) {
			int dataSize = readBandData(in);

			if (dataSize == 0) {
				throw new IOException("Invalid band size");
			}
			if (!readBand(dataSize)) {
				throw new IOException("Failed to get band data");
			}
			if (this.bandBitmap != null) {
				startCurrentRow += printBand(this.printer, pw, startCurrentRow);
			}
		}
	}
	
	/**
	 * Prints the current band at the given row.
	 * 
	 * @return height of the band
	 */
	private final int printBand(RenderFactory rf, PageWriter pw, int startCurrentRow) throws IOException {
		Resolution bandDim = this.bandBitmap.getResolution();
		Bounds bandBounds = new Bounds(this.marginX, startCurrentRow, bandDim.width, bandDim.height); 
		PathBuilder path = rf.createFromPage(bandBounds);
		GraphicsColor bitmap = rf.createFromBitmap(
			this.bandBitmap, 
			new BoundingBox(bandBounds)
		);
				
		if ((bitmap != null) && (path != null)) {
			path.moveTo(bitmap);
			pw.writeTo(path);
		}
		
		return bandDim.height;
	}
	
	/**
	 * Reads band data from a given input stream.
	 * 
	 * @param in InputStream where the data is read from
	 * 
	 * @return band data size, on bytes
	 * 
	 * @throws IOException if an I/O error occurs
	 */
	private int readBandData(InputStream in) throws IOException {
		/* get the data size */
		int dataSize = readInt(in);
		
		/* get the data */
		if ((this.bandData == null) || (dataSize > this.bandData.length)) {
			this.bandData = new byte[dataSize];
		}
		if (in.read(this.bandData, 0, dataSize) != dataSize) {
			throw new IOException("Invalid raster format (band data length)");
		}
		
		return dataSize;
	}
	
	/**
	 * Reads an Integer (32-bits) from an InputStream.
	 * 
	 * @param in InputStream where the data is read from
	 * 
	 * @return int read from the input stream
	 * 
	 * @throws IOException if an I/O error occurs
	 */
	private static final int readInt(InputStream in) throws IOException {
		return (
			((in.read() & 0xff) << 24) | 
			((in.read() & 0xff) << 16) |
			((in.read() & 0xff) << 8) | 
			(in.read() & 0xff)
		);		
	}	
	
	/**
	 * Print a raster file.
	 * 
	 * @param url raster file path
	 * @param pw RenderFactory used to create the print job
	 * @param jobCallback job the file is printed for
	 * 
	 * @return true once the file has been printed
	 */
	private boolean printFile(String url, RenderFactory pw, JobCallback jobCallback) throws IOException {
		InputStream raster = null;

		try {
			this.bandData = null;
			raster = new BufferedInputStream(new FileInputStream(url));
			/* reads document header */
			if (!readHeader(raster)) {
				throw new IOException();
			}
			PageRecord printObj = pw.createFontEngine();
			printObj.setCallback(jobCallback);
			printObj.start();
								
			/* get print parameters from the job callback */
			boolean portrait = jobCallback.getOrientation() == 0;
			Dimensions pageSize = Measure.getPaperSize(jobCallback.getWeight());
			double pageWidth = pageSize.getWidthAt(0);
			double pageHeight = pageSize.getHeightAt(0);

			int actualWidth = (int)((pageWidth * this.resolution) + 0.5);
			int actualHeight = (int)((pageHeight * this.resolution) + 0.5);
			
			printPages(printObj, jobCallback, raster, actualWidth, actualHeight, portrait);
			printObj.end();
						
		} catch (Exception ex) {
			Log.logThrowable(ex);
			throw ex;
		} finally {
			if (raster != null) {
				try {
					raster.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
			this.bandData = null;
		}
		
		return true;
	}
	
	/**
	 * Print all pages for a raster file
	 * 
	 * @param printObj job to print to
	 * @param jobCallback job whose payload selects the pages to print
	 * @param raster InputStream to read page information from
	 * 
	 * @throws IOException if an I/O error occurs
	 */
	private final void printPages(PageRecord printObj, JobCallback jobCallback, InputStream raster, int w, int h, boolean portrait) throws IOException {
		for (int i = 1; i <= this.pageCount; i++) {
			/* reads page header */
			if (!readPageHeader(raster)) {
				throw new IOException();
			}
			
			PrintDestination dest = (PrintDestination)jobCallback.getPayload();
			if (((dest == null) || dest.isAllowed(i))) {
				printPage(printObj, jobCallback, raster, w, h, portrait);
			} else {
				skipBands(raster);
			}
		}
	}
	
	/**
	 * Print a page for a raster file
	 * 
	 * @param printObj job to print to
	 * @param jobCallback job the page is printed for
	 * @param raster InputStream to read page information from
	 * 
	 * @throws IOException if an I/O error occurs
	 */
	private final void printPage(PageRecord printObj, JobCallback jobCallback, InputStream raster, int w, int h, boolean portrait) throws IOException {
		SizeF paperSize = new SizeF(w, h);
		SizeF sz = new SizeF(
			w - (this.marginX*2),
			h - (this.marginY*2)
		);
		SizeF org = new SizeF(this.marginX, this.marginY);
		SizeF dpi = new SizeF(this.resolution,this.resolution);
		PageWriter page = printObj.createPage(
			jobCallback.getWeight(), 
			portrait,
			dpi,
			paperSize,
			sz,
			org, 
			0
		);
				
		page.start();
		printBands(raster, page);
		page.end();
	}

	/**
	 * Rethrows a checked exception without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
