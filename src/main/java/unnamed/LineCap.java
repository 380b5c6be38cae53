/*
 * Lists the three styles for drawing the end of a line.
 */
package unnamed;

/**
 * Line cap styles.
 */
public enum LineCap {

	BUTT,

	ROUND,

	SQUARE;

}
