package unnamed;

/**
 * Credentials for security model 3 built around a CommunityString.
 */
public class CommunityCredentials extends SecuredBase {
    private static final long serialVersionUID = -1426511355567423746L;

    private CommunityString communityString;

    public CommunityCredentials() {
        // Every instance starts with its own empty CommunityString.
        communityString = new CommunityString();
    }

    @Override
    public int getSecurityModel() {
        return 3;
    }
}
