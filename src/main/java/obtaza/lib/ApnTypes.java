package obtaza.lib;

/**
 * 用于标准化APN名称
 * 
 */
public final class ApnTypes {
	// 已知APN名称前缀，按匹配顺序排列
	private static final String APN_CHECKED_FIRST = ApnNames.APN_CHECKED_FIRST;
	private static final String APN_CHECKED_SECOND = ApnNames.APN_CHECKED_SECOND;
	private static final String APN_CHECKED_THIRD = ApnNames.APN_CHECKED_THIRD;
	private static final String APN_CHECKED_FOURTH = ApnNames.APN_CHECKED_FOURTH;
	private static final String APN_CHECKED_FIFTH = ApnNames.APN_CHECKED_FIFTH;
	private static final String APN_CHECKED_SIXTH = ApnNames.APN_CHECKED_SIXTH;
	private static final String APN_CHECKED_SEVENTH = ApnNames.APN_CHECKED_SEVENTH;
	private static final String APN_CHECKED_EIGHTH = ApnNames.APN_CHECKED_EIGHTH;

	private static final String DEFAULT = "default";
	private static final String DEFAULT_APN_TYPE = "";

	/**
	 * 标准化APN类型
	 * @param type APN名称
	 * @return 标准化后的名称
	 */
	public static String normalizeApnType(String type) {
		// Empty and null both map to the empty type. Otherwise the lowercased name is matched by
		// prefix in the order listed, so an earlier prefix wins and any trailing text, such as an
		// appended suffix, is dropped.
		if (DEFAULT_APN_TYPE.equals(type) || type == null) {
			return DEFAULT_APN_TYPE;
		}
		
		String normalizedType = type.toLowerCase();
		if (normalizedType.startsWith(APN_CHECKED_FIRST)) {
			return APN_CHECKED_FIRST;
		} else if (normalizedType.startsWith(APN_CHECKED_SECOND)) {
			return APN_CHECKED_SECOND;
		} else if (normalizedType.startsWith(APN_CHECKED_THIRD)) {
			return APN_CHECKED_THIRD;
		} else if (normalizedType.startsWith(APN_CHECKED_FOURTH)) {
			return APN_CHECKED_FOURTH;
		} else if (normalizedType.startsWith(APN_CHECKED_FIFTH)) {
			return APN_CHECKED_FIFTH;
		} else if (normalizedType.startsWith(APN_CHECKED_SIXTH)) {
			return APN_CHECKED_SIXTH;
		} else if (normalizedType.startsWith(APN_CHECKED_SEVENTH)) {
			return APN_CHECKED_SEVENTH;
		} else if (normalizedType.startsWith(APN_CHECKED_EIGHTH)) {
			return APN_CHECKED_EIGHTH;
		} else if (normalizedType.startsWith(DEFAULT)) {
			return DEFAULT;
		}
		// A name that matches no known prefix and does not start with "default" collapses to the
		// empty type.
		return DEFAULT_APN_TYPE;
	}

}
