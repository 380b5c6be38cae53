/*
 * Collects group-23 code-134 children into an ordered relationships list; every other pair is left
 * to XmlElement3.attach.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class RelationshipListElement extends XmlElement3
{
    public List<RelationshipElement10> relationships;
    
    public RelationshipListElement(final int n, final int n2) {
        super(n, n2);
    }
    
    @Override
    public void attach(final int n, final int n2, final ChildElement3 node) {
        switch (n) {
            case 23: {
                switch (n2) {
                    case 134: {
                        this.addRelationship((RelationshipElement10)node);
                        return;
                    }
                    default: {
                        break;
                    }
                }
                break;
            }
            default: {
                break;
            }
        }
        super.attach(n, n2, node);
    }
    
    public void addRelationship(final RelationshipElement10 relationshipElement10) {
        // The list is created on first use, so relationships is null, not empty, when no matching
        // child was attached; duplicates are kept in arrival order.
        if (this.relationships == null) {
            this.relationships = new ArrayList<RelationshipElement10>();
        }
        this.relationships.add(relationshipElement10);
    }
}
