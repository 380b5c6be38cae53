/*
 * Checks credentials by verifying a supplied key against a FileLocator built from the stored
 * address, and keeps the key as state only when verification succeeds.
 */
package unnamed;

import java.io.IOException;

public class AddressedPassword extends SerializableState implements
		CredentialsRequest {
	private static final long serialVersionUID = -2235438893979779097L;
	private final String address;

	public AddressedPassword(String address) {
		super(new TripleValueRecord());
		this.address = address;
	}
	
	@Override
	public boolean shouldCheckOnStart() {
		return false;
	}

	@Override
	public boolean checkCredentials(DocumentHolder arg, EventArg key) {
		// A null key passes without any check, and an IOException from verify counts as a failure.
		boolean result = true;
		if (key != null) {
			FileLocator s = new FileLocator(address);
			s.setCredentials(key);
			try {
				result = s.verify();
				if (result) {
					state = key;
				}
			} catch (IOException ioe) {
				result = false;
			}
		}
		return result;
	}

	public final String getAddress() {
		return address;
	}
}
