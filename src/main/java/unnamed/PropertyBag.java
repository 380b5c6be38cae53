package unnamed;

/**
 * Plain field holder; source and handler are created once per instance and never replaced.
 */
class PropertyBag {
    String name, url;
    SelectionPredicate predicate;
    boolean secure;
    CredentialsDialog dialog;
    String host, domain, path, realm;
    boolean anonymous, active;
    String title;
    final EventArg source  = new SignedBlobRecord();
    final CredentialsHandler handler = new CredentialsHandler();
}
