/*
 * A message body (ShadingHolder) that exposes its items as a list and can be attached to an Element2.
 */
package unnamed;

import java.util.List;

public interface ItemContainer2 extends ShadingHolder
{ 

	public List getItems();

	public void attachTo(Element2 c);

}
