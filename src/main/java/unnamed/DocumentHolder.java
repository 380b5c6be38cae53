/*
 * Contract for objects that expose an ItemStore document and accept one to attach.
 */
package unnamed;

public interface DocumentHolder
{
	public ItemStore getDocument();

	public void attachDocument(ItemStore document, boolean flag);
}
