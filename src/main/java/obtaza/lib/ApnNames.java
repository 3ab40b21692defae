package obtaza.lib;

/**
 * Known APN name prefixes, lower case, in the order ApnTypes matches them.
 */
final class ApnNames {
	static final String APN_CHECKED_FIRST = "cmwap";
	static final String APN_CHECKED_SECOND = "cmnet";
	static final String APN_CHECKED_THIRD = "3gwap";
	static final String APN_CHECKED_FOURTH = "3gnet";
	static final String APN_CHECKED_FIFTH = "uniwap";
	static final String APN_CHECKED_SIXTH = "uninet";
	static final String APN_CHECKED_SEVENTH = "ctwap";
	static final String APN_CHECKED_EIGHTH = "ctnet";
}
