package org.pridavio.util;

import java.util.Map;

/**
 * 避免因表示实现(TypeVariable implementation)导致Map<String, ？>类无法解析的问题
 */
class MapTypeToken extends com.google.gson.reflect.TypeToken<Map<String, String>>{
		
}
