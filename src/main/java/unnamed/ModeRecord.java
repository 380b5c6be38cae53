/*
 * Holds one int mode value given at construction and writes it as a single int, while getSize
 * always reports 12.
 */
package unnamed;

import java.io.IOException;

public class ModeRecord extends BinarySection {
	
	private int mode;
	
	public ModeRecord(int o, int newMode) {
		super(o);
		mode = newMode;
	}

	@Override
	public void write(DataWriter w) throws IOException {
		w.writeInt(mode);
	}

	@Override
	public long getSize() {
		return 12;
	}

}
