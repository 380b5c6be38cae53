/*
 * Holds two int link arrays of width+1 entries plus head, tail and counter fields. The constructor
 * points head at 0 and tail at width, links entry 0 to width, and starts step at 1 and the other
 * counters at 0.
 */
package unnamed;

class ScanlineState {
   boolean active = true;
   int width;
   int[] leftLinks;
   int[] rightLinks;
   int head;
   int tail;
   int count;
   int lastIndex;
   int step;
   int mark;

   ScanlineState(int width) {
      this.width = width;
      this.leftLinks = new int[this.width + 1];
      this.rightLinks = new int[this.width + 1];
      this.head = 0;
      this.tail = this.width;
      this.rightLinks[0] = this.width;
      this.leftLinks[this.width] = 0;
      this.count = 0;
      this.lastIndex = 0;
      this.step = 1;
      this.mark = 0;
   }
}
