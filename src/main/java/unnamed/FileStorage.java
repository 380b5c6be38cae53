/*
 * Interface to a named store with five operations: open, which can create the store, delete,
 * lookup by path, and two formatting helpers that both take a byte m and a byte depth.
 */
package unnamed;

public interface FileStorage {
    DateTime open(String storeName, boolean create);

    void delete(String storeName);

    DateTime lookup(String storePath);
    
    String format2(long part1, byte m, byte depth);

    String format3(String prefix, byte m, byte depth);
}
