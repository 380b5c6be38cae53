/*
 * Callback that receives an integer offset together with a ParcelableData result.
 */
package unnamed;

public interface ResultCallback3 {
  void onResult(int offset, ParcelableData target);
}
