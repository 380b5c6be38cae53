/*
 * Wraps an integer mode and reports alpha only when it equals ALPHA_FORMAT; any other value,
 * including NONE_FORMAT, reports none.
 */
package unnamed;

public class PixelFormat{
	final static int NONE_FORMAT = 0x00;
	final static int ALPHA_FORMAT =0x01;
	int format = NONE_FORMAT;

	protected PixelFormat(int mode){
		this.format = mode;
	}

	public boolean hasAlpha(){
		boolean r = false;
		switch(format){
		case ALPHA_FORMAT: r = true; break;
		}
		return r;
	}
}
