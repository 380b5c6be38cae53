/*
 * An object that a metafile creates but that is not drawn (a palette or a region); it only holds
 * its slot in the object table, and selecting it changes nothing.
 */
package unnamed;

class UnsupportedSlot
        extends ObjectSlot {

    @Override
    public void attachTo(MetafileBlip metafilePict) {
    }
}
