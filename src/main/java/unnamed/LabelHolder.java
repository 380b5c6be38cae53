/*
 * Holds one private label string that starts empty and has no accessors.
 */
package unnamed;

class LabelHolder
{
    private String label = "";
}
