package unnamed;

/**
 * Holds one Target, fixed at construction.
 */
class TargetHolder {
    final Target target;

    TargetHolder(Target src) {
        target = src;
    }
}
