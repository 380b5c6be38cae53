/*
 * Checked IOException subclass that can be created with or without a message.
 */
package unnamed;

import java.io.IOException;

public class CorruptDataException extends IOException {

		public CorruptDataException() {
		}

		public CorruptDataException(String msg) {
			super(msg);
		}
	}
