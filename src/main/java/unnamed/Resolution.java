/*
 * A mutable width and height pair; the copy constructor reads both values from another instance,
 * which must not be null.
 */
package unnamed;

//分辨率类
public class Resolution {
   public int width;//宽
   public int height;//高

   public Resolution() {

   }

   public Resolution(int width, int height) {
      this.width = width;
      this.height = height;
   }

   public Resolution(Resolution other) {
      this.width = other.width;
      this.height = other.height;
   }

}
