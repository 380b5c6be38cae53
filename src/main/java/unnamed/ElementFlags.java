package unnamed;

/**
 * <p>Flag and value accessors of an element.</p>
 */
public interface ElementFlags
{
    /**
     * A read-only view of the element's flags and values, plus reset and a numeric code.
     */
    public boolean isAvailable();

    public int getCount();

    public int getLimit();

    public boolean isEnabled();

    public boolean isVisible();

    public String getText();

    public String getLabel();

    public boolean isChecked();

    public boolean isSelected();

    public String getTitle();

    public boolean isReady();

    public boolean isActive();

    public boolean isLocked();

    public int[] getIndices();

    public String[] getNames();

    public boolean isModified();

    public String getValue();

    /**
     * The only method here that changes state.
     */
    public void reset();

    public int getCode();
}
