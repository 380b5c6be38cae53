package unnamed;

/**
 * Holds an index and name belonging to one loader.
 */
class NamedSlot
{

    int index;
    String name;
    final FontMetricsLoader owner;

    NamedSlot(FontMetricsLoader fontmetricsloader)
    {
        owner = fontmetricsloader;
    }
}
