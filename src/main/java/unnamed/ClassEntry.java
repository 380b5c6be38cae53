/*
 * One entry of a ClassRegistry: a name and the class registered under it.
 */
package unnamed;

class ClassEntry {
    final String name;
    final Class type;

    ClassEntry(ClassRegistry owner, String name, Class type) {
        this.name = name;
        this.type = type;
    }
}
