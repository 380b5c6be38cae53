/*
 * Holds an int read from a EncryptionContext and lazily expands it into ten boolean flags. A flag is set
 * when every bit of its mask is present in the int. isFlagSet runs init on first use, and later
 * queries reuse the cached flags.
 */
package unnamed;

public class FeatureFlags {
	private boolean[] flags = new boolean[10];
	private int bits = 0xfffff0c0;
	private int version = 2;
	boolean initialized = false;

	public FeatureFlags(EncryptionContext reader) {
		this.bits = reader.readInt();
		return;
	}

	public boolean isFlagSet(int n) {
		if (!this.initialized) {
			this.init();
		}
		// Indexes outside 0 to 9 return false instead of throwing.
		return ((0 <= n) && (n < this.flags.length) && this.flags[n]);
	}

	public void init() {
		// Clears every flag first so that a repeated init keeps nothing from an earlier pass.
		for (int i = 0; i < this.flags.length; i++) {
			this.flags[i] = false;
		}
		if (this.version == 2) {
			if ((this.bits & 0xfffff0c4) == 0xfffff0c4) {
				this.flags[0] = true;
			}
			if ((this.bits & 0xfffff0c8) == 0xfffff0c8) {
				this.flags[2] = true;
			}
			if ((this.bits & 0xfffff0d0) == 0xfffff0d0) {
				this.flags[3] = true;
			}
			// In this branch flags 4 to 6 copy flag 3 and flag 7 copies flag 2, instead of testing
			// masks of their own as the other branch does.
			if (this.flags[3]) {
				this.flags[4] = true;
			}
			if (this.flags[3]) {
				this.flags[5] = true;
			}
			if (this.flags[3]) {
				this.flags[6] = true;
			}
			if (this.flags[2]) {
				this.flags[7] = true;
			}
			if ((this.bits & 0xfffff8c0) == 0xfffff8c0) {
				this.flags[1] = true;
			}
			// Only the two recognised versions mark the flags initialized. Any other version
			// leaves all flags false and reruns init on each query.
			this.initialized = true;
		} else if (this.version == 3) {
			if ((this.bits & 0xfffff0c4) == 0xfffff0c4) {
				this.flags[0] = true;
			}
			if ((this.bits & 0xfffff0c8) == 0xfffff0c8) {
				this.flags[2] = true;
			}
			if ((this.bits & 0xfffff0d0) == 0xfffff0d0) {
				this.flags[3] = true;
			}
			if ((this.bits & 0xfffff0e0) == 0xfffff0e0) {
				this.flags[4] = true;
			}
			if ((this.bits & 0xfffff1c0) == 0xfffff1c0) {
				this.flags[5] = true;
			}
			if ((this.bits & 0xfffff2c0) == 0xfffff2c0) {
				this.flags[6] = true;
			}
			if ((this.bits & 0xfffff4c0) == 0xfffff4c0) {
				this.flags[7] = true;
			}
			if ((this.bits & 0xfffff8c0) == 0xfffff8c0) {
				this.flags[1] = true;
			}
			this.initialized = true;
		}
	}

}
