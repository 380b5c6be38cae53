/*
 * Extends EntityService with access to an ItemList3 through getPlotArea.
 */
package unnamed;

public interface ParsedResourceAccess extends SourceContext
{
	public ItemList3 getPlotArea();

}
