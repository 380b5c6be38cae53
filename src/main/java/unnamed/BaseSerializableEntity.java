/*
 * Abstract base that joins AsnValue with Orderable and adds no members of its own.
 */
package unnamed;

public abstract class BaseSerializableEntity extends AsnValue implements Orderable
{
    /**
     * A fixed value keeps the serialization identity stable as long as it is not changed.
     */
    private static final long serialVersionUID = -8164737880299490305L;
}
