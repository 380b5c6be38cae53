/*
 * A TargetBase that starts at version 0 and carries a community UserName; setCommunity rejects
 * null with IllegalArgumentException, and toString appends the community to the base description.
 */
package unnamed;

public class CommunityTarget
    extends TargetBase
{

    private UserName community = new UserName();

    public CommunityTarget()
    {
        setVersion(0);
    }

    public UserName getCommunity()
    {
        return community;
    }

    public void setCommunity(UserName community)
    {
        if(community == null)
            throw new IllegalArgumentException("Community must not be null");
        this.community = community;
    }

    public String toString()
    {
        return "CommunityTarget[" + describeTarget() + ", community=" + community + "]";
    }
}
