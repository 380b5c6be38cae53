/*
 * Something that can be ordered by a SortKey: a primary key and a link to its secondary key.
 */
package unnamed;

public interface SortSource {
    UserName getPrimaryKey();

    SortSource getSecondarySource();

    UserName getKey();
}
