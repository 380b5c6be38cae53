/*
 * Decodes a 16-bit flag word. Single bits give the group, deregistered, conflict, active and
 * permanent states, and bits 13 and 14 select one of four node type names used by toString.
 */
package unnamed;

import java.io.IOException;
import java.io.EOFException;

class NameFlags
{
    private static final String[] NODE_TYPE_NAMES;
    private final int flags;
    
    NameFlags(final DataReader dataReader) throws IOException {
        this.flags = dataReader.readShort();
    }
    
    public final boolean isGroup() {
        // Example: flags 0x8400 describe a group name that is active.
        return (this.flags & 0x8000) != 0x0;
    }
    
    public final boolean isDeregistered() {
        return (this.flags & 0x1000) != 0x0;
    }
    
    public final boolean isConflict() {
        return (this.flags & 0x800) != 0x0;
    }
    
    public final boolean isPermanent() {
        return (this.flags & 0x200) != 0x0;
    }
    
    final String getNodeTypeName() {
        return NameFlags.NODE_TYPE_NAMES[this.getNodeType()];
    }
    
    final String getKind() {
        return this.isGroup() ? "Group" : "Unique";
    }
    
    public final int getNodeType() {
        // Masking with 0x6000 and shifting by 13 yields 0 to 3, always a valid index into the four
        // names; flags 0x4000 give 2, "M node".
        return (this.flags & 0x6000) >> 13 & 0x3;
    }
    
    @Override
    public int hashCode() {
        return this.flags;
    }
    
    public final boolean isActive() {
        return (this.flags & 0x400) != 0x0;
    }
    
    @Override
    public String toString() {
        return String.format("Name flags: %s name, %s, deregistered = %s, conflict = %s, active = %s, permanent = %s", this.getKind(), this.getNodeTypeName(), Boolean.toString(this.isDeregistered()), Boolean.toString(this.isConflict()), Boolean.toString(this.isActive()), Boolean.toString(this.isPermanent()));
    }
    
    static {
        NODE_TYPE_NAMES = new String[] { "B node", "P node", "M node", "H node" };
    }
}
