/*
 * Plain mutable holder of a width and height with padding 3 and index markers 0 and -1; fields are
 * read and written directly within the package.
 */
package unnamed;

class ImageDimensions
{
  int width = 0;
  int height = 0;
  int defaultPadding = 3;
  int minIndex = 0;
  int noIndex = -1;
}
