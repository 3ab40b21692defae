/*
 * Builds a CREATE TABLE statement from a subclass's table name and its map of column names to
 * column types. It also loads classes by name through reflection.
 */
package org.pridavio.util;

import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 用于定义DataBase中使用的字段
 *
 */
public abstract class DataBaseColumns implements BaseColumns{

	public abstract String getTableName();
	/**
	 * 表的所有字段.
	 */
	protected abstract Map<String, String> getColumns();

	public String getCreateSql() {
		return buildCreateTable(getTableName(), getColumns());
	}

	private static final String buildCreateTable(String tableName,
			Map<String, String> columns) {
		// Columns follow the map's iteration order. For example, table t with {_id: INTEGER, name:
		// TEXT} gives "CREATE TABLE t( _id INTEGER,name TEXT)", and an empty map gives "CREATE
		// TABLE t( )".
		String[] keys = columns.keySet().toArray(new String[] {});
		StringBuilder builder = new StringBuilder();
		builder.append("CREATE TABLE ").append(tableName).append("( ");
		final int length = keys.length;
		for (int i = 0; i < length; i++) {
			String value = columns.get(keys[i]);
			builder.append(keys[i]).append(" ");
			builder.append(value);
			if (i < length - 1) {
				builder.append(",");
			}
		}
		builder.append(")");
		return builder.toString();
	}
	
	/**
	 * Names that fail to load are printed and skipped, so the result can be shorter than the
	 * input. Loaded classes are not checked to extend DataBaseColumns.
	 */
	public static final Class<DataBaseColumns>[] loadClasses(String[] clsnames){
		List<Class<?>> classes = new ArrayList<Class<?>>();
		for(int i = 0; i < clsnames.length; i++){
			Class<?> cls = null;
			try {
				cls = Class.forName(clsnames[i]);
				classes.add(cls);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		return classes.toArray(new Class[]{});
	}
}
