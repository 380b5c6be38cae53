/*
 * Represents an endpoint reached through a network share, built either from a name plus a mapped
 * address or from a UNC path of the form \\host\share. The HostConnection target depends on
 * whether the host contains a dot: if it does, a HostnameConnection is used, and if not, a
 * ShareResource. getSettings combines the target with the EventArg scope and with the share name
 * parsed back out of address. save always writes format version 3, while restore accepts versions
 * 1 to 3 and rebuilds the target and scope in the order each version stored them.
 */
package unnamed;

import java.io.IOException;

public class NetworkShareFile extends PrintServiceBase {


    private HostConnection target;
	private EventArg arg;

	public NetworkShareFile() {
		super();
	}

	public NetworkShareFile(NamedItem locName, String name, String auth, EventArg arg, String lUser) {
		super(name, auth);
		this.arg = arg;
		this.target = new ShareResource(this, locName, lUser);
		// address comes from mapping the friendlyName field as it stands after the superclass
		// constructor has run.
		this.address = target.mapName(friendlyName);
	}	

	public NetworkShareFile(NamedItem locName, String mapName, String name, String auth, EventArg arg, String lUser) {
		super(name, auth);
		this.arg = arg;
		this.target = new ShareResource(this, locName, lUser);
		this.address = target.mapName(mapName);
	}	
	
	public NetworkShareFile(String uncSharePath, String auth, EventArg arg, String lUser) {
		// Check the UNC path is in the correct format i.e. \\<host>\<share>
		String[] targetParts = uncSharePath.replace("\\\\", "").split("\\\\");
		if ((targetParts != null) && (targetParts.length == 2)) {
			this.friendlyName = targetParts[1];
			this.moduleId = auth;
			this.arg = arg;
			// Determine if a hostname or netbios name has been specified
			if (targetParts[0].contains(".")) {
				this.target = new HostnameConnection(this, targetParts[0], lUser);
			}
			else {
				this.target = new ShareResource(this, targetParts[0], lUser);
			}
			this.address = uncSharePath;
			this.defaultName = this.friendlyName;
		}
		else {
			throw new IllegalArgumentException("Invalid UNC path");
		}
	}
	
	public NetworkShareFile(String name, String address, String auth, EventArg arg, String lUser) {
		this(address, auth, arg, lUser);
		// Replaces the friendly name taken from the share part, while defaultName keeps the share
		// part.
		this.friendlyName = name;
	}
	
	private final String getShareName() {
		// Applies the same parsing as the UNC constructor to address; when address does not split
		// into exactly two parts, the result is null.
		String[] targetParts = address.replace("\\\\", "").split("\\\\");
		if ((targetParts != null) && (targetParts.length == 2)) {
			return targetParts[1];
		}
		return null;
	}
	
	private final HostConnection readTarget(DataReader r, int kind, String userName) throws IOException {
		HostConnection res;
		switch (kind) {
		case 1:
			res = new HostnameConnection(this, r.readString(), userName);
			break;
		case 2:
			res = new ShareResource(this, r.readByteArray(), userName);
			break;
		default:
			throw new IOException();
		}
		return res;
	}
	
	private final void readShareVersion1(DataReader reader) throws IOException {
		readFrom(reader);
		String queueName = reader.readString();
		// Determine if a hostname or netbios name has been provided
		if (queueName.contains(".")) {
			this.target = new HostnameConnection(this, queueName, null);
		}
		else {
			this.target = new ShareResource(this, queueName, null);
		}
		readSecurityDescriptor(reader);
	}
	
	private final void readShareVersion2(DataReader reader) throws IOException {
		readFrom(reader);
		target = readTarget(reader, reader.readInt(), null);
		readSecurityDescriptor(reader);
	}
	
	private final void readShareVersion3(DataReader reader) throws IOException {
		readFrom(reader);
		// Arguments are evaluated left to right, so the stream holds the kind int, then the
		// optional user name, then the target data that readTarget reads.
		target = readTarget(reader, reader.readInt(), reader.readOptionalUtf8String());
		readSecurityDescriptor(reader);
	}
	
	private final void readSecurityDescriptor(DataReader reader) throws IOException {
		boolean hasArg = reader.readBoolean();
		if (hasArg) {
			EventArg argCopy = new TripleValueRecord();
			((TripleValueRecord) argCopy).visit(reader);
			arg = argCopy;
		}
	}

	@Override
	public NetworkSession getSettings() {
		return target.open(arg, getShareName());
	}
	
	@Override
	public boolean isLocal()  {  	return true;  }

	@Override
	public String name() {
		return "2FDE235A-635B-4e57-A74F-DD3BCA5415C3";
	}
	
	@Override
	public final EventArg getScope() { return arg; }

	@Override
	public String getAddress() {
		return address;
	}
	
	@Override
	public boolean isResolved() { return true; }

	@Override
	public byte getKind() { return 5; }

	@Override
	public final void setScope(final EventArg scope) { this.arg = scope; }

	// Writes the tag and format version 3, then the fields in the order readShareVersion3 expects
	@Override
	public final void visit(DataWriter w) throws IOException {
		Serializer.writeHeader(1380991817, 3, w);
		writeTo(w);
		target.write(w);
		// When no argument is written, restoring later leaves the arg field unchanged rather than
		// clearing it.
		boolean hasArg = arg != null && !arg.isReadable();
		w.writeBoolean(hasArg);
		if (hasArg)
			((TripleValueRecord) arg).visit(w);
	}

	@Override
	public final void visit(DataReader reader) throws IOException {
		VersionedTag vt = Serializer.readHeader(reader);
		if(vt.tag != 1380991817) {
            Log.logError("Version tag missmatch");
            throw new IOException();
		}
		switch(vt.version) {
		case 1: readShareVersion1(reader); break;
		case 2: readShareVersion2(reader); break;
		case 3: readShareVersion3(reader); break;
        default: 
            Log.logError("Cannot restore version: " +
            		Integer.toString(1380991817) + "_" + Integer.toString(vt.version));
            throw new IOException();
		}
	}

	@Override
	public boolean isSameAs(DriverPort other) {
		boolean sameAs = false;
		// Requires the exact same class, so a subclass instance never matches; addresses are
		// compared ignoring case, and any null address gives false.
		if(other.getClass() == getClass()) {
			NetworkShareFile o = (NetworkShareFile)other;
			sameAs = address != null && o.address != null
					&& address.compareToIgnoreCase(o.address) == 0; 
		}
		return sameAs;	
	}
	
	@Override
	public String getHostName() {
		return target.getHostName();
	}
	
	@Override
	public String getServerName() {
		return target.getHostName();
	}

	@Override
	public String getLabel() {
		return address;
	}
	
	@Override
	public boolean isDynamic() {
		return false;
	}

}
