package selvano.org.weltedex.gamemode.model;

import android.graphics.drawable.Drawable;

/**
 * A category entry with icon, label, key, item count and display order; label and icon cannot be
 * read back.
 */
public class AppCategory {

	private Drawable icon;
	private String label;
	private String key;
	private int count;
	private int order;
	
	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}

}
