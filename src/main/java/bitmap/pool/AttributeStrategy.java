/*
 * Pools bitmaps by exact width, height and config. put files a bitmap under a Key, and
 * getDirtyBitmap hands back one filed under an equal Key, or null. Keys come from a KeyPool and
 * are reused: GroupedLinkedMap keeps the first Key seen for a size and releases later equal Keys
 * back to the pool. So each Key is either held by the map or back in its pool. removeLast gives up
 * bitmaps from the end of the map's list.
 */
package bitmap.pool;

import android.graphics.Bitmap;

public class AttributeStrategy implements BitmapPool
{
        public final KeyPool keyPool = new KeyPool();
        public final GroupedLinkedMap<Key, Bitmap> groupedMap = new GroupedLinkedMap<>();

        /**
         * For example, 100, 50 and ARGB_8888 give "[100x50], ARGB_8888", and a null config prints
         * as null.
         */
        public static String dimensionsKey(int width, int height, Bitmap.Config config) {
            return "[" + width + "x" + height + "], " + config;
        }

        public static String bitmapDescription(Bitmap bitmap) {
            return dimensionsKey(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        }

        @Override
        public int getBitmapSize(Bitmap bitmap) {
            return util.BitmapUtils.getBitmapByteSize(bitmap);
        }

        @Override
        public Bitmap getDirtyBitmap(int width, int height, Bitmap.Config config) {
            // The acquired Key is handed to the map, which keeps it for a new entry or releases it
            // if an equal Key is already there. A miss still leaves an empty entry, which
            // removeLast later unlinks and releases.
            Key key = keyPool.get(width, height, config);
            return groupedMap.get(key);
        }

        @Override
        public String getBitmapKey(Bitmap bitmap) {
            return bitmapDescription(bitmap);
        }

        @Override
        public Bitmap removeLast() {
            return groupedMap.removeLast();
        }

        @Override
        public void put(Bitmap bitmap) {
            // If an equal Key is already mapped, this one is released at once, so repeated puts of
            // one size do not drain the KeyPool.
            Key key = keyPool.get(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
            groupedMap.put(key, bitmap);
        }

        @Override
        public String toString() {
            return "AttributeStrategy:\n  " + groupedMap;
        }

        @Override
        public String getKey(int width, int height, Bitmap.Config config) {
            return dimensionsKey(width, height, config);
        }

        public static class KeyPool extends ObjectPool<Key> {
            @Override
            public Key create() {
                return new Key(this);
            }

            public Key get(int width, int height, Bitmap.Config config) {
                Key result = acquire();
                result.init(width, height, config);
                return result;
            }
        }

        public static class Key implements Poolable {
            public final KeyPool pool;
            public int width;
            public int height;
            public Bitmap.Config config;

            public Key(KeyPool pool) {
                this.pool = pool;
            }

            public void init(int width, int height, Bitmap.Config config) {
                this.width = width;
                this.height = height;
                this.config = config;
            }

            @Override
            public boolean equals(Object o) {
                if (o instanceof Key) {
                    Key other = (Key) o;
                    // Config is compared by identity, which is enough for enum constants. This
                    // equality and hashCode decide which bitmaps share one entry.
                    return width == other.width && height == other.height && config == other.config;
                }
                return false;
            }

            @Override
            public int hashCode() {
                int result = width;
                result = 31 * result + height;
                // For width 100 and height 50 this gives 31 * (31 * 100 + 50) = 97650, plus the
                // config's hash.
                result = 31 * result + (config != null ? config.hashCode() : 0);
                return result;
            }

            @Override
            public String toString() {
                return dimensionsKey(width, height, config);
            }

            @Override
            public void release() {
                // Returns the Key to the KeyPool that created it in create, where get can
                // reinitialize it.
                pool.put(this);
            }
        }
}
