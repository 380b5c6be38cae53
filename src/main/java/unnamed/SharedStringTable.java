/*
 * Plain holder of a name, a value, a codec and eight Vectors, each created empty once and never
 * reassigned; reset does nothing.
 */
package unnamed;

import java.util.Vector;

public class SharedStringTable {
	public String name;

	public String value;

	public void reset() {
	}

	public ImageCodec codec;

	public final Vector entries = new Vector();
	public final Vector extras = new Vector();
	public final Vector counts = new Vector();
	public final Vector runs = new Vector();
	public final Vector fonts = new Vector();
	public final Vector fills = new Vector();
	public final Vector borders = new Vector();
	public final Vector styles = new Vector();
}
