package obtaza.lib;

/**
 * Row id, apn and type of one current carrier row, as read by queryApns.
 */
class ApnEntry {
	String rowId;
	String apn;
	String type;
}
