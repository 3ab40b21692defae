package obtaza.util.collection;

import java.util.Collection;
import java.util.Map;

public abstract class CollectionUtils {

	/**
	 * Treats null the same as empty, so callers need no separate null check.
	 */
	public static boolean isEmpty(Collection<?> collection) {
		return collection == null || collection.isEmpty();
	}

	public static boolean isEmpty(Map<?, ?> map) {
		return map == null || map.isEmpty();
	}
}
