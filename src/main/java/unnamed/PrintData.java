/*
 * Holds a name together with the command specs parsed by ComponentSpec.parseSpecs; toString joins
 * the specs back into string form.
 */
package unnamed;

public final class PrintData
{
    private final String name;
    private final ComponentSpec[] commands;

    private PrintData(String name, ComponentSpec[] specs)
    {
        this.name = name;
        this.commands = specs;
    }

    /**
     * With the constructor private, every instance comes through here and its spec string is
     * parsed exactly once.
     */
    public static final PrintData create(String name, String spec)
    {
        return new PrintData(name, ComponentSpec.parseSpecs(spec));
    }

    public String getName()
    {
        return this.name;
    }

    public ComponentSpec[] getCommands()
    {
        return this.commands;
    }

    public String toString()
    {
        return "Name: " + name + " CMD string: " + ComponentSpec.joinSpecs(this.commands);
    }
}
