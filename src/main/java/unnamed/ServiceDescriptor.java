package unnamed;

import java.io.IOException;

public class ServiceDescriptor extends ConnectionSpec {

	private LookupCache parent;
	private EventArg context = new SignedBlobRecord();
	private String hostName;
	private final PersistedKey credentials = new PersistedKey();
	private String domainName;
	private int sessionFlags;
	private String userName;
	private byte[] tokenBytes;
	private String serviceName;
	private String alias;

	@Override
	public ConnectionBase getPrinterInfo() {
		try {
			return new IppPrintJob(parent, context, credentials, userName,
					hostName, domainName, sessionFlags, tokenBytes, serviceName);
		} catch (Exception e) {
			Logger2.logException(e);
			return null;
		}
	}

	@Override
	public boolean isEnabled() {

		return true;
	}

	@Override
	public String describe() {
		return "188BA2A9-F784-416d-B442-94D686A20550";
	}

	@Override
	public EventArg getContext() {
		return context;
	}

	@Override
	public String getAddress3() {
		return address;
	}

	@Override
	public boolean isAvailable() {
		return true;
	}

	@Override
	public byte getTypeCode() {

		return 3;
	}

	// Tag identifying this record in persisted streams
	private static final int kDataTag = 0x50425049;

	@Override
	public final String getFriendlyName() {
		return friendlyName;
	}

	@Override
	public void writeTo(EndianDataWriter dos) throws IOException {
		// Records are written as version 3; readFrom also accepts versions 1 and 2.
		ObjectPersister.writeIntPair(kDataTag, 3, dos);
		writeState(dos);
		credentials.writeTo(dos);
		dos.writeNullableString(domainName);
		dos.writeNullableString(hostName);
		dos.writeInt(sessionFlags);
		dos.writeNullableString(userName);
		dos.writeByteArray(tokenBytes);
		// The context is written only when it is present and not inline, and a flag records
		// whether it was written.
		boolean writeContext = context != null && !context.isReadable();
		dos.writeBoolean(writeContext);
		if (writeContext) {
			((SignedBlobRecord) context).writeTo(dos);
		}
		// serviceName and alias come last because readV2 and readV3 stop at those points for older
		// versions.
		dos.writeNullableString(serviceName);
		dos.writeNullableString(alias);
	}

	@Override
	public void setContext(EventArg context) {
		this.context = context;
	}

	@Override
	public final void readFrom(DataReader dis) throws IOException {
		// Both tag and version must match a known layout, or IOException is thrown and no field is
		// read.
		TagVersion version = ObjectPersister.readPoint(dis);
		if (version.tag == kDataTag) {
			switch (version.version) {
			case 1:
				readV1(dis);
				break;
			case 2:
				readV2(dis);
				break;
			case 3:
				readV3(dis);
				break;
			default:
				Logger2.logInfo("Cannot restore version: "
						+ Integer.toString(kDataTag) + "_"
						+ Integer.toString(version.version));
				throw new IOException();
			}
		} else {
			Logger2.logInfo("Version tag missmatch");
			throw new IOException();
		}
	}

	private void readV1(DataReader dis) throws IOException {
		readState(dis);
		credentials.restoreFrom(dis);
		domainName = dis.readOptionalString();
		hostName = dis.readOptionalString();
		sessionFlags = dis.readInt();
		userName = dis.readOptionalString();
		tokenBytes = dis.readByteArray();
		if(dis.readBoolean()) {
		((SignedBlobRecord) context).readFrom(dis);
		}
	}

	private void readV2(DataReader dis) throws IOException {
		readState(dis);
		credentials.restoreFrom(dis);
		domainName = dis.readOptionalString();
		hostName = dis.readOptionalString();
		sessionFlags = dis.readInt();
		userName = dis.readOptionalString();
		tokenBytes = dis.readByteArray();
		if(dis.readBoolean()) {
			((SignedBlobRecord) context).readFrom(dis);
		}
		serviceName = dis.readOptionalString();
	}

	/**
	 * Field order must match writeTo exactly.
	 */
	private void readV3(DataReader dis) throws IOException {
		readState(dis);
		credentials.restoreFrom(dis);
		domainName = dis.readOptionalString();
		hostName = dis.readOptionalString();
		sessionFlags = dis.readInt();
		userName = dis.readOptionalString();
		tokenBytes = dis.readByteArray();
	    if(dis.readBoolean()) {
			((SignedBlobRecord) context).readFrom(dis);
	    }
		serviceName = dis.readOptionalString();
		alias = dis.readOptionalString();
	}

	@Override
	public boolean isSameHost(ServerEntry entry) {
		// Only entries of exactly this class can match; the address is compared ignoring case,
		// then credentials must be equal.
		if (entry.getClass() == getClass()) {
			ServiceDescriptor o = (ServiceDescriptor) entry;
			if (address.equalsIgnoreCase(o.address)) {
				return credentials == null ? o.credentials == null
						: credentials.equals(o.credentials);
			}
		}
		return false;
	}

	@Override
	public String getHostName() {
		String fullName = hostName;
		// Keeps only the part before the first dot, so "srv.example.com" gives "srv"; a null
		// hostName throws.
		if (fullName.contains(".")) {
			fullName = fullName.substring(0, hostName.indexOf("."));
		}
		return fullName;
	}

	@Override
	public String getServerName() {
		return address;
	}

	@Override
	public boolean isDynamic() {
		return true;
	}

}
