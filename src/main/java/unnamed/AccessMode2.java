package unnamed;

/**
 * Defines the possible values for an access mode.
 *
 */
public enum AccessMode2
{
   /**
    * Only read access is allowed.
    */
   READ,
   /**
    * Only write access is allowed.
    */
   WRITE,
   /**
    * Both read and write access are allowed.
    */
   READ_WRITE
}
