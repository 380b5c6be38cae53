package unnamed;

import java.io.IOException;

public class AddressedSender extends SerializedWrapper implements SelectionPredicate
{
	private static final long serialVersionUID = -2235438893979779097L;

	private final String address;

	/**
	 * Constructor
	 * @param address the address checked by {@link #matches}
	 */
	public AddressedSender(String address) {
		// The credentials start with a fresh SignedBlobRecord; matches() may later replace wrapped
		// with a reachable receiver.
		super(new SignedBlobRecord());

		this.address = address;
	}

	// Never active
	@Override
	public boolean isActive() {
		return false;
	}

	/**
	 * Matches when no receiver is given, or when the address can be reached
	 * in the receiver's context; a reachable receiver is remembered.
	 */
	@Override
	public boolean matches(DocumentHolder message, EventArg receiver)
	{
		boolean isMatch = true;

		// A null receiver always matches.
		if (receiver != null)
		{
			NetHost netHost = new NetHost(this.address);
			netHost.setContext(receiver);

			try {
				// An IOException leaves isMatch true, so a failed probe still counts as a match,
				// but the receiver is not remembered.
				isMatch = netHost.canConnect();
				if (isMatch)
					this.wrapped = receiver;
			}
			catch(IOException ioe) {
				// Do Nothing
			}
		}
		return isMatch;
	}

	public final String getAddress() {
		return this.address;
	}
}
