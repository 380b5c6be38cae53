/*
 * Tracks a state of 0, 1 or 2 plus an optional child NestedState, so that repeated openNested
 * calls form a chain.
 */
package unnamed;

class NestedState {
  private byte state;
  NestedState nested;

  {
    state = 0;
  }

  NestedState() {
  }

  void openNested() {
    nested = new NestedState();
  }

  void closeNested() {
    // Dropping the reference discards the whole deeper chain.
    nested = null;
  }

  boolean isFinished() {
    return (state == 2);
  }

  NestedState getNested() {
    return nested;
  }


  void finish() {
    state = 2;
  }

  void close() {
    state = 0;
  }

  boolean isNested() {
    return (nested != null);
  }

  /**
   * A finished state also counts as open, since only 0 is closed.
   */
  boolean isOpen() {
    return (state != 0);
  }

  void open() {
    state = 1;
  }
}
