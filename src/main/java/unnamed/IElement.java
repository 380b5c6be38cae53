/*
 * TODO IElement
 */
package unnamed;

public interface IElement {
}
