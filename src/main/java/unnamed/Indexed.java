/*
 * Lets an implementing object report an integer index via getIndex.
 */
package unnamed;

public interface Indexed {

    int getIndex();
}
