/*
 * Holds an immutable pair: a double weight and an int count.
 */
package unnamed;

class WeightedCount
{
    final double weight;
    final int count;
    
    WeightedCount(final double weight, final int count) {
        super();
        this.weight = weight;
        this.count = count;
    }
}
