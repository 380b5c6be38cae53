/*
 * A record of the EMF stream that carries a version number; TempFileBuffer keeps the highest one
 * it writes for the stream's header.
 */
package unnamed;

public interface VersionedStruct {
    int getVersion();
}
