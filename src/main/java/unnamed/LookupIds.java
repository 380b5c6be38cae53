/*
 * Holds one shared array of three int offsets as constants.
 */
package unnamed;

class LookupIds {
   public static final int[] offsets = { 88, 100, 108 };
}
