/*
 * Resolves a name to a string array through DnsResolver.reverseLookup. An IOException is logged and turned
 * into a null result.
 */
package unnamed;

import java.io.IOException;

final class StringArrayLoader implements StringArrayResolver
{
    @Override
    public String[] resolveNames(final String theName, final String extensions, final int bitMask) {
        String[] array = null;
        try {
            array = DnsResolver.reverseLookup(theName, extensions, bitMask);
        }
        catch (IOException ex) {
            Logger2.logException(ex);
        }
        // This is null when the lookup failed, so callers must check for it.
        return array;
    }
}
