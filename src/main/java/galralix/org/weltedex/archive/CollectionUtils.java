/*
 * Null-tolerant emptiness test: a null collection counts as empty, so callers can skip a separate
 * null check.
 */
package galralix.org.weltedex.archive;

import java.util.Collection;

public abstract class CollectionUtils {
    
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
