/*
 * Tests bits in a server-type mask and keeps a table that pairs each known bit with a readable
 * description.
 */
package unnamed;

public class ServerTypeFlags 
{
    /**
     * True when any bit of flag_value is set in flags. For example, flags 0x9 with 0x8 gives true
     * and with 0x6 gives false; a multi-bit flag_value matches if just one of its bits is set.
     */
    public final static boolean hasFlag( int flags, int flag_value )
    {
        return (flags & flag_value) != 0;
    }
    
    /**
     * One entry per single bit, in ascending order. Bits 0x100000, 0x200000 and 0x8000000 have no
     * entry, so they have no description here. 0x80000000 fits an int only as Integer.MIN_VALUE,
     * which still works with hasFlag because only the bit pattern is tested.
     */
    private final static IntStringPair [] serverTypes = 
    {
        new IntStringPair( 0x1, "A server running the WorkStation Service" ),
        new IntStringPair( 0x2, "A server running the Server Service" ),
        new IntStringPair( 0x4, "Any server running with SQL Server" ),
        new IntStringPair( 0x8, "Primary domain controller" ),
        new IntStringPair( 0x10, "Backup domain controller" ),
        new IntStringPair( 0x20, "Server is available as a time source for network time synchronization" ),
        new IntStringPair( 0x40, "Apple File Protocol server" ),
        new IntStringPair( 0x80, "Novell server" ),
        new IntStringPair( 0x100, "LAN Manager 2.x domain member" ),
        new IntStringPair( 0x200, "Server sharing print queue" ),
        new IntStringPair( 0x400, "Server running dial-in service" ),
        new IntStringPair( 0x800, "Unix or Xenix server" ),
        new IntStringPair( 0x1000, "Windows NT, Windows 2000, Windows XP, or Windows Server 2003" ),
        new IntStringPair( 0x2000, "Server running Windows for Workgroups" ),
        new IntStringPair( 0x4000, "Microsoft File and Print for NetWare" ),
        new IntStringPair( 0x8000, "Windows 2000 Server, Windows Server 2003, or a server that is not a domain controller" ),
        new IntStringPair( 0x10000, "Server that can run the browser service" ),
        new IntStringPair( 0x20000, "Server running a browser service as backup" ),
        new IntStringPair( 0x40000, "Server running the master browser service" ),
        new IntStringPair( 0x80000, "Server running the domain master browser" ),
        new IntStringPair( 0x400000, "Windows 95, Windows 98, or Windows Millennium Edition" ),
        new IntStringPair( 0x800000, "Root of a DFS tree" ),
        new IntStringPair( 0x1000000, "Server clusters available in the domain" ),
        new IntStringPair( 0x2000000, "Terminal server" ),
        new IntStringPair( 0x4000000, "Cluster virtual servers available in the domain" ),
        new IntStringPair( 0x10000000, "IBM DSS (Directory and Security Services) or equivalent" ),
        new IntStringPair( 0x20000000, "Return list for alternate transport<10>" ),
        new IntStringPair( 0x40000000, "Servers maintained by the browser" ),
        new IntStringPair( 0x80000000, "Primary domain" ),
    };
}
