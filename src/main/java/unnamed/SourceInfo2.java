/*
 * Package-private data holder grouping an AlgorithmType, a path and a location that starts as null.
 */
package unnamed;

public class SourceInfo2 {
	AlgorithmType base;
	String path;
	String location = null;
}
