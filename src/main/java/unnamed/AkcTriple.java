/*
 * Mutable holder of three Resolution values: leftKey, rightKey and dataItem.
 */
package unnamed;

public class AkcTriple
{
	public AkcTriple(Resolution key, Resolution foreignKey, Resolution data)
	{
		leftKey = key;
		rightKey = foreignKey;
		dataItem = data;
	}

	public Resolution leftKey;
	public Resolution rightKey;
	public Resolution dataItem;
}
