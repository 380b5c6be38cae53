/*
 * XML element handler that records its start tag's grammar and spelling attributes as CleanState
 * values before the normal element handling runs.
 */
package unnamed;

import org.xml.sax.Attributes;

public class GrammarSpellingHandler extends XmlElement3
{

  public CleanState grammarSetting;
  public CleanState spellingSetting;

  public GrammarSpellingHandler(int i, int j)
  {
    super(i, j);
  }

  @Override
  public void attachChild(int i, int j, ChildElement3 node)
  {
    super.attachChild(i, j, node);
  }

  public void setGrammar(CleanState qe)
  {
    grammarSetting = qe;
  }

  public void setSpelling(CleanState qe)
  {
    spellingSetting = qe;
  }

  @Override
  public void startElement(String s, String s1, String s2, Attributes attributes)
  {
    // Both attributes are looked up in the WordprocessingML main namespace. An absent attribute
    // leaves its earlier setting untouched, and super.startElement runs only after both have been
    // read.
    String s3 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "grammar");
    if (s3 != null)
    {
      setGrammar(CleanState.fromValue(s3));
    }
    String s4 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "spelling");
    if (s4 != null)
    {
      setSpelling(CleanState.fromValue(s4));
    }
    super.startElement(s, s1, s2, attributes);
  }
}
