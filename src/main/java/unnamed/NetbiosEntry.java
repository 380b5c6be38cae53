/*
 * One name of a NetBIOS node status answer: the 15-byte name, its one-byte suffix (the type: 0x00
 * workstation, 0x20 file server, 0x1D master browser...) and its flags, which tell whether the name
 * is active. Two entries are equal when their names and types are.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

class NetbiosEntry {
    private final byte[] nameBytes = new byte[15];
    private final int type;
    private final NameFlags flags;

    NetbiosEntry(DataReader in) throws IOException {
        if (in.read(nameBytes) != nameBytes.length) {
            throw new java.io.EOFException();
        }
        type = in.readByte() & 0xff;
        flags = new NameFlags(in);
    }

    final byte[] getNameBytes() {
        return nameBytes;
    }

    final int getType() {
        return type;
    }

    final NetBiosName getNetBiosName() {
        return new NetBiosName(nameBytes, nameBytes.length, type);
    }

    /** The flags of the name. */
    final NameFlags getAddress() {
        return flags;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NetbiosEntry)) {
            return false;
        }
        NetbiosEntry other = (NetbiosEntry) o;
        return type == other.type && Arrays.equals(nameBytes, other.nameBytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(nameBytes) * 31 + type;
    }

    @Override
    public String toString() {
        return String.format("%s<%02x> %s", new String(nameBytes).trim(), type, flags.getKind());
    }
}
