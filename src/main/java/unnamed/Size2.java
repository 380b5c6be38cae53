/*
 * Plain holder for an integer width and height, visible within the package and to subclasses.
 */
package unnamed;

class Size2
{
	protected int width;
	protected int height;
}
