/*
 * Stamps a key and tag with wall-clock creation time; expiry compares elapsed milliseconds against
 * the cache-wide lifetime.
 */
package unnamed;

class TimedEntry {
        final String key, tag;
        long startTime;

        TimedEntry(String key, String tag) {
            this.key = key;
            this.tag = tag;
            this.startTime = System.currentTimeMillis();
        }

        boolean isExpired() {
            // Strict comparison keeps an entry live when its age exactly equals the lifetime.
            return elapsedMillis() > MacAddressCache.entryLifetime;
        }

        long elapsedMillis() {
            return System.currentTimeMillis() - this.startTime;
        }
    }
