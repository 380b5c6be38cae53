/*
 * Holds a display list together with a clip shape; only the shape can be reassigned.
 */
package unnamed;

class Pair {
      final DisplayList first;
      public ClipShape second;
      public Pair(DisplayList s, ClipShape f) {
          this.first = s;
          this.second = f;
      }
  }
