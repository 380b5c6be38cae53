package unnamed;

/**
 * Has no members.
 */
class ReservedPlaceholder
{
}
