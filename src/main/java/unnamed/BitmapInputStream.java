/*
 * Streams the pixels of an Android Bitmap one value per read, row by row over a width by height
 * grid, scaled up from the bitmap by samplingFactor. In soft-mask mode each pixel gives its alpha.
 * With colorConvert each pixel gives its low (blue) byte; otherwise each pixel gives red, green
 * and blue as three reads. Colour values are blended toward white by their transparency, and read
 * returns -1 once all rows are used. close recycles the bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;

/**
* Input stream that allows access to a Bitmap.
*/
class BitmapInputStream extends InputStream
  {
  final BitmapDecoder owner;
  
  private Bitmap bitmap;
  private int col=0;
  private int row=0;
  private int width=0;
  private int height=0;
  private int chan=0;
  private int [] rowPixels;
  private boolean  isDone = false;
  private final int samplingFactor;
  private boolean colorConvert = false;
  private boolean isSoftMask = false;

   
  /**
   *  Constructor to provide the Bitmap to read the pixels from.
   */
  BitmapInputStream(BitmapDecoder owner, Bitmap b, int w, int h, int samplingFactor, boolean isSoftMask, boolean colorConvert )
      {
      super();
      this.owner = owner;
      this.bitmap = b;
      this.col = 0;
      this.row = 0;
      this.width = w;
      this.height = h;
      this.rowPixels = new int [ w ];
      this.samplingFactor = samplingFactor;
      this.isSoftMask = isSoftMask;
      this.colorConvert = colorConvert;
      }
   
  
  /**
   * Closes the stream and recycles the bitmap.
   */
  @Override
  public void close()
      {
      if ( this.bitmap != null )
          {
          this.bitmap.recycle();
          this.bitmap = null;
          }
      
      this.rowPixels = null;
      }
  
  /** 
   * Read next value in bitmap, return int corresponding
   * to the value at the current read location.
   */
  @Override
  public int read() throws IOException
      {
      int dest = -1;
      if ( !this.isDone )
          {
          try
              {
              // At the end of a row the position wraps to the next row, and after row height - 1
              // the stream is done and returns -1 from then on.
              if ( this.col == this.width )
                  {
                  this.col = 0;
                  this.row ++;
                  if ( this.row == this.height )
                      {
                      this.isDone = true;
                      }
                  }
              if ( !this.isDone )
                  {
                  if ( this.col == 0 )
                      {
                      //Update Pixels On Row.
                      int targetRow = this.row / this.samplingFactor;
                      // Output row r uses bitmap row r / samplingFactor, fetched only when r is a
                      // multiple of it, so with samplingFactor 2 rows 0 and 1 share bitmap row 0.
                      // Rows past the bitmap's height reuse the last fetched row.
                      if ( this.row % this.samplingFactor == 0 && targetRow < this.bitmap.getHeight() )
                          {
                          this.bitmap.getPixels ( this.rowPixels, 0, this.bitmap.getWidth (), 0, targetRow, this.bitmap.getWidth (), 1 );
                          }
                      }

                  // Pull Pixel From Bitmap.
                  int pix = this.rowPixels [ this.col / this.samplingFactor ];

                  //Pull Alpha Channel From Bitmap.
                  int alpha = (pix >> 24) & 0xff;
                  dest = alpha;
                  
                  // alpha is already the result for soft masks; the colour modes overwrite it
                  // below.
                  if ( !this.isSoftMask )
                      {
                		  if ( this.colorConvert )
                			  {
                			  // One value per pixel.
                			  pix = pix & 0xff;
                			  this.col++;
                			  }
                		  else
	                		  {
	                	  // One value per colour channel.
	                	  switch (this.chan)
	                		  {
	                		  // chan counts the three reads of one pixel; only the blue read
	                		  // advances col and sets chan to -1, which the increment below turns
	                		  // back into 0.
	                		  case 0:
	                			  pix = (pix >> 16 ) & 0xff;
	                			  break;
	                		  case 1:
		                	  pix = (pix >> 8 ) & 0xff;
		                	  break;
	                		  case 2:
	                			  pix = pix & 0xff;
	                			  this.col++;
	                			  this.chan=-1;
	                			  break;
	                		  default:
	                			  break;
	                		  }
	                		  }
                      
                      // Blend the value towards white by the transparency.
                      if ( alpha != 255 )
	                		  {
                          if ( alpha == 0 )
                              {
                              dest = 0xff;
                              }
	                		  else
	                		  	  {
		                		  // Example: pix 100 and alpha 128 give 100 + (155 * 127) / 255 =
		                		  // 100 + 77 = 177; alpha 0 gives white, 255, and alpha 255 keeps
		                		  // pix.
		                		  dest = pix + ((0xff - pix) * (0xff - alpha))/0xff;
	                		  	  }

                          }
                      else
                          {
                          dest = pix;
                          }

                      this.chan++;
                      }
		          else
		              {
		              //Soft Mask: Return The Alpha Channel.
		              this.col++;
		              }
	
	              }
	          }
	      catch ( Exception e )
	          {
	          // Any exception while reading pixels is logged and rethrown as an IOException with
	          // no message.
	          Log.logThrowable ( e );
	          throw new IOException();
	          }
	
	      }
	  return dest;
	  }
	  
  }
