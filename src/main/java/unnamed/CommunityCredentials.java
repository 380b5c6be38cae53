package unnamed;

/**
 * Credentials for security model 3 built around a UserName.
 */
public class CommunityCredentials extends SecuredBase {
    private static final long serialVersionUID = -1426511355567423746L;

    private UserName communityString;

    public CommunityCredentials() {
        // Every instance starts with its own empty UserName.
        communityString = new UserName();
    }

    @Override
    public int getSecurityModel() {
        return 3;
    }
}
