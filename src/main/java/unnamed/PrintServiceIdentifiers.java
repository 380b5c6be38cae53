package unnamed;

public class PrintServiceIdentifiers {

   public static final Printer attributesOrUnknown(final DriverPort identifier) {
      return attributesOf(identifier, "unknown");
   }

   /**
    * Accepts only RpcDriverPort. Any other identifier, including null, throws
    * UnsupportedOperationException.
    */
   public static final Printer attributesOf(final DriverPort identifier,
         final String description) {
      if (!(identifier instanceof RpcDriverPort)) {
         throw new UnsupportedOperationException();
      } else {
         final RpcDriverPort spi = (RpcDriverPort) identifier;
         return PrinterLookup.lookup(spi, description);
      }
   }

   /**
    * Each WinRpc factory call gets a type key naming its kind: AD, SMB or UNC.
    */
   public static final DriverPort forAd(final NamedItem address, final String ldapPath,
         final EventArg cred) {
      // No password is passed here, unlike forSmb.
      return WinRpcIdentifierFactory.createScoped(address, ldapPath,
            "WinRpcPrintServiceIdentifier.AD", cred, null);
   }

   public static final DriverPort forAdName(final String identifier, final EventArg cred) {
      return WinRpcIdentifierFactory.create(identifier, cred, "WinRpcPrintServiceIdentifier.AD");
   }

   public static final DriverPort forSmb(final NamedItem address, final String share,
         final EventArg cred, final String pw) {
      return WinRpcIdentifierFactory.createScoped(address, share,
            "WinRpcPrintServiceIdentifier.SMB", cred, pw);
   }

   public static final DriverPort forSmbName(final String identifier, final EventArg cred) {
      return WinRpcIdentifierFactory.create(identifier, cred, "WinRpcPrintServiceIdentifier.SMB");
   }

   public static final DriverPort forInetPort(final String address, final String username,
         final String printerPath) {
      // Passes the fixed string "InetPortDriver" as the domain argument of fromParts, with the
      // printer path as the role.
      return fromParts(address, "InetPortDriver", username, printerPath);
   }

   public static final DriverPort forUnc(final NamedItem address, final String username,
         final String password, final EventArg cred, final String uncPath) {
      return WinRpcIdentifierFactory.create(address, username, password,
            "WinRpcPrintServiceIdentifier.UNC", cred, uncPath);
   }

   public static final DriverPort forUncPath(final String username, final String pw,
         final EventArg cred) {
      return WinRpcIdentifierFactory.create(username, pw, cred, "WinRpcPrintServiceIdentifier.UNC");
   }

   public static final DriverPort fromParts(final String addr, final String domain,
         final String account, final String role) {
      return DriverPortFactory.create(addr, domain, account, role);
   }

   public static final DriverPort fromDriver(final String addr, final String port) {
      // Only the address and port are given. The other five arguments are null.
      return FilePortDriverProvider.createDriver(addr, port, null, null, null, null, null);
   }
}
