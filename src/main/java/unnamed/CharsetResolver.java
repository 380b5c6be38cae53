package unnamed;

import java.nio.charset.Charset;

/*---------------------------------------------------------------------------*/

/**
 * A resolver of character set names, which tries to load the first alias in a
 * given list of names.
 */
final class CharsetResolver
{
    /** Character set code */
    final int codePage;

    /** List of possible names for this character set */
    private final String[] aliases;

    /*
     * CONSTRUCTOR
     */

    /**
     * Initialises the resolver with the given code and aliases
     */
    CharsetResolver(int codePage, String[] aliases)
    {
        this.codePage = codePage;
        this.aliases = aliases;
    }

    /**
     * Tries each alias in turn with {@link Charset#forName(String)} and returns
     * the canonical name of the first one the system recognises, or null if none
     * is recognised.
     */
    public String findCharsetName()
    {
        String name = null;

        // Aliases are tried in order and the first one the system accepts wins; an empty list
        // returns null.
        for (String alias: aliases)
        {
            try
            {
                name = Charset.forName(alias).name();
                break;
            }
            catch (Exception ex)
            {
                if (Logger2.isDebugEnabled())
                    Logger2.logDebug("Alias unrecognised by system: " + alias);
                Logger2.logException(ex);
            }
        }
        return name;
    }
}
