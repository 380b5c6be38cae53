/*
 * Holds a count and a position for the FsaTable given at construction.
 */
package unnamed;

class PendingRecord {
  int pendingCount;
  int position;
  final FsaTable owner;

  PendingRecord(FsaTable table) { this.owner = table; }

}
