/*
 * Mutable layout record tied to an owning ChartConverter: text, visibility, x and y offset arrays,
 * spacing, indent and edge values, with text empty, numbers zero and arrays null until set.
 */
package unnamed;

class TextLayoutState {

  final ChartConverter owner;
  
  String text = "";

  boolean visible = true;

  int[] xOffsets;

  int[] yOffsets;

  int spacingBefore = 0;
  int spacingAfter = 0;
  int indent = 0;
  int hanging = 0;
  int lineCount = 0;

  int spacing = 0;

  int left = 0;

  int right = 0;

  int top = 0;

  int bottom = 0;

  TextLayoutState(ChartConverter owner) {
    this.owner = owner;
  }

}
