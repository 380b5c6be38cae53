/*
 * Describes an event argument: raw key, data and header bytes, a length, names, flags, a level,
 * and copying.
 */
package unnamed;

public interface EventArg {
    byte[] getKey();

    byte[] getData();

    byte[] getHeader();

    int getLength();

    boolean isValid();

    String getName();

    String getTag();

    boolean isReadable();

    EventArg duplicate();

    void setLevel(int level);

    String getLabel();
}
