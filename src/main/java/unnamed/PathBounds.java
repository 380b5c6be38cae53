/*
 * Range of entries of a path that one fill covers: first and last index, count, and a label.
 */
package unnamed;

public class PathBounds {
    public int start;
    public int end;
    public int count;
    public String label;
}
