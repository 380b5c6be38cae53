/*
 * Tag set for FRAMESET, whose allowed parent is HTML. Both getters return the same static arrays
 * on every call, so a caller that changes an element changes it for all users. toString reports
 * the start and end positions.
 */
package unnamed;

public class FramesetTag extends TreeNode3
{
    private static final String[] tagNames;
    private static final String[] parentNames;
    
    @Override
    public String[] getClassNames() {
        return FramesetTag.tagNames;
    }
    
    @Override
    public String[] getOptionalAttributes() {
        return FramesetTag.parentNames;
    }
    
    @Override
    public String toString() {
        return "FRAMESET TAG : begins at : " + this.getStartPosition() + "; ends at : " + this.getEndPosition();
    }
    
    static {
        tagNames = new String[] { "FRAMESET" };
        parentNames = new String[] { "HTML" };
    }
}
