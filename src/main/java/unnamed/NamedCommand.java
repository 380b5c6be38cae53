/*
 * Pairs a name with the component specs parsed from a command string; instances are made only
 * through create, which parses with ComponentSpec.parseSpecs.
 */
package unnamed;

public class NamedCommand {
    /** Command name */
    private final String name;

    /** Command definitions */
    private final ComponentSpec[] commands;
    
    private NamedCommand(String name, ComponentSpec[] commands) {
        this.name = name;
        this.commands = commands;
    }
    
    public static final NamedCommand create(String name, String cmd) {
        ComponentSpec[] specs = ComponentSpec.parseSpecs(cmd);
        return new NamedCommand(name, specs);
    }
    
    /**
     * @return the command name
     */
    public String getName() {
        return name;
    }

    /**
     * @return the parsed command definitions
     */
    public ComponentSpec[] getCommands() {
        // Returns the internal array itself, so changes made by callers affect this command.
        return commands;
    }
    
    /**
     * The input text is not kept, so toString shows the parsed specs joined back together by
     * joinSpecs.
     */
    @Override
    public String toString() {
        return "Name: " + name + " CMD string: " + ComponentSpec.joinSpecs(commands);
    }
}
