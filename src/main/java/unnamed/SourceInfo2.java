/*
 * Package-private data holder grouping a SourceBase, a path and a location that starts as null.
 */
package unnamed;

public class SourceInfo2 {
	SourceBase base;
	String path;
	String location = null;
}
