/*
 * What a painter has downloaded of one font of its font table: a flag for each of the four
 * variants, and one for the resources that a converted font shares among them.
 */
package unnamed;

class FontState {
  final Painter owner;
  boolean regularDownloaded;
  boolean boldDownloaded;
  boolean italicDownloaded;
  boolean boldItalicDownloaded;
  boolean resourcesDownloaded;

  FontState(Painter owner) {
    this.owner = owner;
  }
}
