/*
 * Lets an element rank itself against another of type T.
 */
package unnamed;

public interface Rankable<T> {
    /**
     * Ranks this element against another one.
     */
    public int rank(T other); 
}
