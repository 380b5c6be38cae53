/*
 * Declares a set of string, int, boolean and array read accessors along with one reset operation.
 * It sets no order in which these must be called.
 */
package unnamed;

public interface ConfigQuery
{
    String getTitle();

    /**
     * The only member that returns nothing; all the others return a value.
     */
    void reset();
    
    int getCount();
    
    boolean isEnabled();
    
    int getMode();
    
    int getLevel();
    
    boolean isVisible();
    
    boolean isLocked();
    
    String getLabel();
    
    String getHint();
    
    boolean isRequired();
    
    boolean isReadOnly();
    
    String getSummary();
    
    boolean isActive();
    
    boolean isEmpty();
    
    boolean isClosed();
    
    int[] getIndexes();
    
    String[] getValues();
    
    boolean isDirty();

    boolean allowsInternalSettings();

    String getPresetPrinterId();
}
