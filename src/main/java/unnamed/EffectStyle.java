/*
 * Saves its one flag as a single boolean; readFrom replaces the flag with the next boolean in the
 * stream.
 */
package unnamed;

import java.io.IOException;

/**
 * Holds a single boolean flag that can be written and read back.
 */
public class EffectStyle {

	public boolean flag;

	public final void writeTo(DataWriter out) throws IOException {
		out.writeBoolean(flag);
	}

	public final void readFrom(DataReader in) throws IOException {
		flag = in.readBoolean();
	}

}
