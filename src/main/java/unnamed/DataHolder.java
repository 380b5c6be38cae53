/*
 * Holds a single public DataRecord3 reference, null until assigned.
 */
package unnamed;

public class DataHolder
{
    public DataRecord3 dataRecord;
}
