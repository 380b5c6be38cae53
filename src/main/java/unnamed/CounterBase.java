/*
 * Holds a fixed Host reference and an integer counter that starts at zero.
 */
package unnamed;

public class CounterBase {
    protected CounterBase(Host host) {
    	 this.host = host;
    	 value = 0;
    }
    
    final Host host;
    int value;
}
