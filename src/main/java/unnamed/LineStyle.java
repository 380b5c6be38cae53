/*
 * A count and an on/off flag, serialized as an int followed by a boolean.
 */
package unnamed;

import java.io.IOException;

public class LineStyle {
	public int count;
	public boolean enabled;

	public LineStyle() {
		// Defaults are a count of 1 with the flag off.
		this.count = 1;
		this.enabled = false;
	}

	public LineStyle(int count, boolean enabled) {
		this.count = count;
		this.enabled = enabled;
	}

	public final void write(DataWriter writer) throws IOException {
		writer.writeInt(this.count);
		writer.writeBoolean(this.enabled);
	}

	public final void read(DataReader reader) throws IOException {
		// Fields are read in the same order write emits them, so the two methods must change
		// together.
		this.count = reader.readInt();
		this.enabled = reader.readBoolean();
	}
}
