/*
 * A name that the constructor checks with isValid.
 */
package unnamed;

public class ValidatedName extends InetAddressBase {
    public ValidatedName() {
    }

    public ValidatedName(String argument) {
        // An invalid argument throws IllegalArgumentException with the argument as its message.
        if (!isValid(argument)) {
            throw new IllegalArgumentException(argument);
        }
    }

    /**
     * Also requires the other object to be a ValidatedName.
     */
    public boolean equals(Object paramObject) {
        return ((paramObject instanceof ValidatedName) && super.equals(paramObject));
    }
}
