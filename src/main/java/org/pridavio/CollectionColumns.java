package org.pridavio;

import java.util.LinkedHashMap;
import java.util.Map;

import org.pridavio.util.DataBaseColumns;

/**
 * 统计表 statistics 的字段
 */
public class CollectionColumns extends DataBaseColumns {

	/**
	 * 数据库中各表的字段类
	 */
	static final String[] TABLES = {CollectionColumns.class.getName()};

	@Override
	public String getTableName() {
		return "statistics";
	}

	@Override
	protected Map<String, String> getColumns() {
		Map<String, String> columns = new LinkedHashMap<String, String>();
		columns.put(_ID, "INTEGER PRIMARY KEY AUTOINCREMENT");
		columns.put("device_no", "TEXT");
		columns.put("time", "TEXT");
		columns.put("language", "TEXT");
		columns.put("version", "TEXT");
		return columns;
	}
}
