/*
 * Holds a single DisplayList reference, which is fixed at construction.
 */
package unnamed;

class SourceHolder
{
	final DisplayList source;
	
	SourceHolder(DisplayList source)
	{this.source = source;}
}
