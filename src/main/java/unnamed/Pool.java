/*
 * Owner that the pooled records (Block, Bucket, IndexedBuffer, ButtonState) keep a reference to.
 */
package unnamed;

class Pool {
}
