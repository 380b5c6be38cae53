package unnamed;

public class PrintServiceIdentifiers {

   public static final Printer attributesOrUnknown(final DriverPort identifier) {
      return attributesOf(identifier, "unknown");
   }

   /**
    * Accepts only a ConnectionSpec, which becomes a printer named by the description. Any other
    * identifier, including null, throws UnsupportedOperationException.
    */
   public static final Printer attributesOf(final DriverPort identifier,
         final String description) {
      if (!(identifier instanceof ConnectionSpec)) {
         throw new UnsupportedOperationException();
      } else {
         final ConnectionSpec spi = (ConnectionSpec) identifier;
         return PrinterConnection2.createNamed(spi, description);
      }
   }

   /**
    * Each WinRpc port is a UncHost whose type key names its kind: AD, SMB or UNC.
    */
   public static final DriverPort forAd(final NamedItem address, final String ldapPath,
         final EventArg cred) {
      return new UncHost(netBiosName(address), ldapPath,
            "WinRpcPrintServiceIdentifier.AD", cred);
   }

   public static final DriverPort forAdName(final String identifier, final EventArg cred) {
      return new UncHost(identifier, "WinRpcPrintServiceIdentifier.AD", cred);
   }

   public static final DriverPort forSmb(final NamedItem address, final String share,
         final EventArg cred, final String pw) {
      // The password travels in cred; a UncHost keeps no other.
      return new UncHost(netBiosName(address), share,
            "WinRpcPrintServiceIdentifier.SMB", cred);
   }

   public static final DriverPort forSmbName(final String identifier, final EventArg cred) {
      return new UncHost(identifier, "WinRpcPrintServiceIdentifier.SMB", cred);
   }

   public static final DriverPort forInetPort(final String address, final String username,
         final String printerPath) {
      // Passes the fixed string "InetPortDriver" as the domain argument of fromParts, with the
      // printer path as the role.
      return fromParts(address, "InetPortDriver", username, printerPath);
   }

   public static final DriverPort forUnc(final NamedItem address, final String username,
         final String password, final EventArg cred, final String uncPath) {
      // username is the share, whose address the host's name service gives; password is the
      // printer's display name.
      return new UncHost(netBiosName(address), username, password,
            "WinRpcPrintServiceIdentifier.UNC", cred);
   }

   public static final DriverPort forUncPath(final String username, final String pw,
         final EventArg cred) {
      // username is the display name and pw the \\host\share path.
      return new UncHost(username, pw, "WinRpcPrintServiceIdentifier.UNC", cred);
   }

   public static final DriverPort fromParts(final String addr, final String domain,
         final String account, final String role) {
      // addr is the display name and account the host's address; a HostEntry is always of the
      // InetPortDriver kind, so domain and role are not kept. A printer found by its address only
      // (SSDP, WS-Discovery, mDNS without "ty", an address without a nick) is named by it.
      return new HostEntry(addr != null ? addr : account, account);
   }

   public static final DriverPort fromDriver(final String addr, final String port) {
      // Only the address and port are given. The other five arguments are null.
      return (DriverPort) FilePortProvider.create(addr, port, null, null, null, null, null);
   }

   private static NetBiosName netBiosName(final NamedItem name) {
      return new NetBiosName(name.getName(), name.getType());
   }
}
