/*
 * Three constants naming the join styles: bevel, miter and round.
 */
package unnamed;

public enum LineJoin {

	BEVEL,
	MITER,
	ROUND
}
