/*
 * A nickname of a contact; type indexes the writer's table (Custom, Default, Other, Maiden,
 * Short, Initials).
 */
package unnamed;

public class Nickname {
    public byte type;
    public String name;
}
