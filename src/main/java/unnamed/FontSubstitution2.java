/*
 * Holds a source font name, a replacement name and a substitution flag, and builds
 * PrinterProperties from the source name and the flag.
 */
package unnamed;

public class FontSubstitution2
{
    final String sourceName;
    final String replacementName;
    final boolean substituteAllowed;

    public FontSubstitution2(String sourceName,String replacementName,boolean substituteAllowed)
    {
        this.sourceName=sourceName;
        this.replacementName=replacementName;
        this.substituteAllowed=substituteAllowed;
    }

    public ConfigSource2 createFont()
    {
      return new PrinterProperties(sourceName, substituteAllowed);
    }
}
