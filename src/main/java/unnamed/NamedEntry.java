package unnamed;

/**
 * Index and name paired with an owning FontCache that is fixed at construction.
 */
class NamedEntry
{
  int index;
  String name;
  final FontCache owner;
  
  NamedEntry(FontCache paramFontCache) {
    this.owner = paramFontCache;
  }
}
