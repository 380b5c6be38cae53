/*
 * Gathers RelationshipElement8 children into a list, created at the first add, and passes every other child
 * to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ResourceListElement extends ElementBase
{

  public ResourceListElement(int elementId, int nsId)
  {
    super(elementId, nsId);
  }

  /**
   * The list of resources.
   * 
   * This field is filled by the {@link #addResource(RelationshipElement8)} method.
   */
  public List resourceList;

  /**
   * Add a resource.
   * 
   * @param resource {@link RelationshipElement8}
   */
  public void addResource(RelationshipElement8 resource)
  {
    if (resourceList == null) {
      resourceList = new ArrayList();
    }
    resourceList.add(resource);
  }

  @Override
  public void attachChild(int elementId, int nsId, ChildElement3 element)
  {
    // Both the inner and outer defaults fall through to the super call, so only elementId 24 with
    // nsId 1727 is kept. Every other pair reaches ElementBase.
    switch (elementId) {
    case 24:
      switch (nsId) {
      case 1727:
        addResource((RelationshipElement8) element);
        return;
      default:
        // pass through
      }
    default:
      // pass through
    }
    super.attachChild(elementId, nsId, element);
  }

}
