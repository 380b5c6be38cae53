/*
 * Table that pairs single-bit server-type masks with text descriptions, plus a bit-test helper.
 * hasFlag(a, b) is true when a and b share at least one set bit, so b can be one mask or several
 * masks ORed together. For example, hasFlag(0x0A, 0x02) is true and hasFlag(0x0A, 0x04) is false.
 */
package unnamed;

public class ServerFlags {
	
    /**
     * The masks rise in powers of two, with 0x100000, 0x200000 and 0x8000000 absent. The literal
     * 0x80000000 is negative as a Java int, yet & still tests that top bit correctly because it
     * works on raw bits.
     */
    private static IndexedKey[] serverTypes = { new IndexedKey( 0x01, "A server running the WorkStation Service" ),
        new IndexedKey( 0x02, "A server running the Server Service" ),
        new IndexedKey( 0x04, "Any server running with SQL Server" ),
        new IndexedKey( 0x08, "Primary domain controller" ),
        new IndexedKey( 0x10, "Backup domain controller" ),
        new IndexedKey( 0x20, "Server is available as a time source for network time synchronization" ),
        new IndexedKey( 0x40, "Apple File Protocol server" ),
        new IndexedKey( 0x80, "Novell server" ),
        new IndexedKey( 0x100, "LAN Manager 2.x domain member" ),
        new IndexedKey( 0x200, "Server sharing print queue" ),
        new IndexedKey( 0x400, "Server running dial-in service" ),
        new IndexedKey( 0x800, "Unix or Xenix server" ),
        new IndexedKey( 0x1000, "Windows NT, Windows 2000, Windows XP, or Windows Server 2003" ),
        new IndexedKey( 0x2000, "Server running Windows for Workgroups" ),
        new IndexedKey( 0x4000, "Microsoft File and Print for NetWare" ),
        new IndexedKey( 0x8000, "Windows 2000 Server, Windows Server 2003, or a server that is not a domain controller" ),
        new IndexedKey( 0x10000, "Server that can run the browser service" ),
        new IndexedKey( 0x20000, "Server running a browser service as backup" ),
        new IndexedKey( 0x40000, "Server running the master browser service" ),
        new IndexedKey( 0x80000, "Server running the domain master browser" ),
        new IndexedKey( 0x400000, "Windows 95, Windows 98, or Windows Millennium Edition" ),
        new IndexedKey( 0x800000, "Root of a DFS tree" ),
        new IndexedKey( 0x1000000, "Server clusters available in the domain" ),
        new IndexedKey( 0x2000000, "Terminal server" ),
        new IndexedKey( 0x4000000, "Cluster virtual servers available in the domain" ),
        new IndexedKey( 0x10000000, "IBM DSS (Directory and Security Services) or equivalent" ),
        new IndexedKey( 0x20000000, "Return list for alternate transport<10>" ),
        new IndexedKey( 0x40000000, "Servers maintained by the browser" ),
        new IndexedKey( 0x80000000, "Primary domain" ) };

	public static boolean hasFlag(int a, int b)
	{
		return (a & b) != 0;
	}
}
