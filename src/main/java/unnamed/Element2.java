/*
 * Interface for elements that carry a parent link, a ListenerCollection fill (headers), a ShadingHolder line (body) and a
 * visibility flag on top of Disposable.
 */
package unnamed;

public interface Element2 extends Disposable {
  
  /** Assigns a parent object to this element. */
  public void setParent(Element2 elemParent);
  
  /** Sets this element's internal fill property. */
  public void setFill(ListenerCollection fill);
  
  /** Sets this element's internal line property. */
  public void setLine(ShadingHolder line);
  
  /** Gets this element's internal fill property. */
  public ListenerCollection getFill();
  
  /** Gets this element's internal line property. */
  public ShadingHolder getLine();
  
  /** Whether this element is visible. */
  public boolean isVisible();
}
