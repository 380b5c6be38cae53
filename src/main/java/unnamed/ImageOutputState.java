/*
 * A mutable holder of image output settings. It starts with width 1, height 0, disabled, no stream
 * and index -1.
 */
package unnamed;

import java.io.OutputStream;

class ImageOutputState {
	public int srcWidth = 1;
	public int srcHeight;
	public boolean enabled = false;
	public OutputStream output = null;
	int index = -1;
	
	public ImageOutputState() {
		
	}
}
