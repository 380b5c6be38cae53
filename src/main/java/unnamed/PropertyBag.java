package unnamed;

/**
 * Plain field holder of CredentialsDialog; state and handler are created once per instance and
 * never replaced.
 */
class PropertyBag {
    String userName, password;
    SelectionPredicate target;
    boolean saveCredentials;
    CredentialsDialog owner;
    String server, domainName, header, defaultDomainName;
    boolean showPassword, checkingCredentials;
    String title;
    final EventArg state  = new SignedBlobRecord();
    final CredentialsHandler handler = new CredentialsHandler();
}
