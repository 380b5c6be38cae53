/*
 * Holds offsets, scales and rotation that start at identity values (offsets 0, scales 1, rotation
 * 0); only the boxed scale starts null.
 */
package unnamed;

public class Transform2 {

	Double scale;

	int xOffset = 0;

	double xScale = 1;

	int yOffset = 0;

	double yScale = 1;

	double rotation = 0.0;
}
