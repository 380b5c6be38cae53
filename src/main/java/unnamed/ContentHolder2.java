/*
 * A source context that also exposes its content as a BudList.
 */
package unnamed;

public interface ContentHolder2 extends SourceContext {
    BudList getContent();
}
