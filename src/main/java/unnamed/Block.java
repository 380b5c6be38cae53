/*
 * Record of a token, depth, flags, count and offsets, tied to its owning Pool.
 */
package unnamed;

class Block {
  final Pool owner;

  int depth;

  String token;

  int flags;

  int count;

  int start;

  int valueStart;

  int valueEnd;

  int nameStart;

  int nameEnd;

  Block(Pool pool) {
    this.owner = pool;
  }

}
