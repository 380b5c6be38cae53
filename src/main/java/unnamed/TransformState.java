package unnamed;

/**
 * Per-canvas scale and origin; the copy constructor copies the values of another state and binds
 * them to a new owner.
 */
class TransformState {
   final Canvas2 owner;
   double scaleX;
   double scaleY;
   int originX;
   int originY;

   /** The matrix that a view state (ViewTransform) inherits; null when it has none. */
   Matrix2D matrix;

   /** A state of its own, bound to no canvas. */
   TransformState() {
      this((Canvas2) null);
   }

   /** A copy of src, matrix too, bound to src's canvas. */
   TransformState(TransformState src) {
      this(src.owner, src);
      this.matrix = src.matrix;
   }

   TransformState(Canvas2 owner) {
      this.owner = owner;
      // Identity transform: unit scale with the origin at zero.
      this.scaleX = 1.0;
      this.scaleY = 1.0;
      this.originX = 0;
      this.originY = 0;
   }

   TransformState(Canvas2 owner, TransformState src) {
      this.owner = owner;
      this.scaleX = src.scaleX;
      this.scaleY = src.scaleY;
      this.originX = src.originX;
      this.originY = src.originY;
   }
}
