package unnamed;

/**
 * A ValueRecord of the caller's size, always with 40 as the second argument.
 */
public class SizedValueRecord
extends ValueRecord {
    
    public SizedValueRecord(int size) {
        super(size, 40);
    }
    
}
