/*
 * Caches a grid cell's image and title views; ItemListAdapter.getView stores it as the cell's tag.
 */
package obtaza.framework.view;

import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
	ImageView primaryImage,secondaryImage;
	TextView title;

	final ItemListAdapter owner ;
	
	public ViewHolder(ItemListAdapter owner) {
		super();
		this.owner = owner;
	}
	
}
