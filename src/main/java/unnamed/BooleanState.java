package unnamed;

import java.io.IOException;

public class BooleanState {
	public boolean enabled;

	/**
	 * Writes one boolean; readState must read it back in the same place in the stream.
	 */
	public final void writeState(EndianDataWriter DOCUMENT) throws IOException {
		DOCUMENT.writeBoolean(enabled);
	}

	public final void readState(DataReader DOCUMENT) throws IOException {
		enabled = DOCUMENT.readBoolean();
	}
}
