/*
 * Declares factories that build a CharMap from a font name and id, from a family, size and flags,
 * or by combining sources.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public interface Context3
{
	CharMap createFont(String name, byte id, int[] sizes, HashMap modifications) throws IOException;
	CharMap createFontFromMap(String family, int size, byte flags, int[] sizes, Map modifications)
		throws IOException;
	CharMap combine(Vector sources, Vector vector);
}
