/*
 * Static holder for one PathResource. clear (which calls reload) and getPath delegate to it, and
 * both throw RuntimeException until setImplementation has supplied a non-null value.
 */
package unnamed;

public class Platform {
    private static PathResource implementation;
    
    
    public static final void setImplementation(final PathResource impl) {
        implementation = impl;
    }
    
    public static final void clear() {
        if (implementation == null) {
            throw new RuntimeException("Missing implementation");
        }
        implementation.reload();
    }
    
    public static final String getPath() {
        if (implementation == null) {
            throw new RuntimeException("Missing implementation");
        }
        return implementation.getPath();
    }
    
    
}
