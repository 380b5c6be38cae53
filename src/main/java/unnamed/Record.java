/*
 * Public-field holder for a short type, a label, a count and two ThreeRefs values, start and end,
 * which the constructor assigns unchanged.
 */
package unnamed;

public class Record
{
    public short type;
    public String label;
    public int count;
    public ThreeRefs start;
    public ThreeRefs end;


    public Record(short type, String label, int count, ThreeRefs start, ThreeRefs end)
    {
        this.type = type;
        this.label = label;
        this.count = count;
        this.start = start;
        this.end = end;
    }
}
