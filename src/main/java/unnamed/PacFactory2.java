/*
 * Declares how a PathFont is obtained: opened by a string name in two ways, either of which may
 * throw IOException, or merged from two vectors.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public interface PacFactory2 {

    PathFont openStream(String s, byte byte0, int ai[], HashMap hashmap) throws IOException;

    PathFont openStreamAt(String s, int i, byte byte0, int ai[], Map map) throws IOException;

    PathFont merge(Vector vector, Vector vector1);
}
