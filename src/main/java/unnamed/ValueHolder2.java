/*
 * Package-private holder tying a Source to mutable start and end ints.
 */
package unnamed;

class ValueHolder2 {

    final Source source;
    
	int start;
	int end;

    ValueHolder2(Source source) {
        this.source = source;
    }

}
