package unnamed;

/**
 * ResourceHolder is used in objects which hold resource to be released when the
 * object itself will no longer be used.
 *
 */
public interface ResourceHolder {

    /**
     * Return the resource associated to this object, if any
     * @return the resource, or null if not present
     */
    public ColorSpace getResource();

    /**
     * Release the held resource
     *
     */
    public void release();
    
}
