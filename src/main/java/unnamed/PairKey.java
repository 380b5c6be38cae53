/*
 * Map key that pairs a Context4 with an ObjectId; two keys are equal only when both parts are
 * equal.
 */
package unnamed;

class PairKey
{
    private Context4 first;
    private ObjectId second;
    
    public PairKey(final Context4 first, final ObjectId second) {
        this.first = first;
        this.second = second;
    }
    
    @Override
    public boolean equals(final Object obj) {
        boolean result = false;
        if (obj instanceof PairKey) {
            final PairKey pairKey = (PairKey)obj;
            if (this.first.equals(pairKey.first) && this.second.equals(pairKey.second)) {
                result = true;
            }
        }
        return result;
    }
    
    @Override
    public int hashCode() {
        // Hashes only the first part, which stays consistent with equals; keys sharing a first
        // part collide in hash tables. A null first part throws NullPointerException here.
        return this.first.hashCode();
    }
}
