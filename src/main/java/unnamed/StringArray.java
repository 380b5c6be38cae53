/*
 * A sequence holding one PartReader child for each string in a given array.
 */
package unnamed;

public class StringArray extends SequenceOf {

    public StringArray(final int count) {
    
        super(count);
    
    }

    public StringArray(final String[] values) {
    
        // A null array passes a count of 0 and adds no children.
        super( ( values == null ) ? 0 : values.length );
    
        if( values != null ) {
    
            for( int i = 0; i < values.length; i++ ) {
                addChild(new PartReader(values[i]));
            }
        }
    
    }

}
