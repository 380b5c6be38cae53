package unnamed;

/**
 * Callback contract for lifecycle changes, selection by index and attachment to a Range.
 */
public interface StateListener2
{
    void onStart();
    
    void onFinish();
    
    void onSelect(final int p0);
    
    void onReset();
    
    void onAttach(final Range p0);
    
    void onPause();
    
    void onClose();
}
