/*
 * Pager adapter whose pages are grid views, one per entry of the pager's items map keyed by page
 * position. Grid views and their adapters are cached in the pager's maps by position: the first
 * visit to a page builds both, later visits reload the cached adapter from that page's items
 * before the cached view is added back.
 */
package obtaza.framework.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import org.weltedex.master.R;

import obtaza.framework.page.PageItem;
import obtaza.lib.LogUtils;

class PlugPagerAdapter extends PagerAdapter {
	final SBViewPager pager;
	
	public PlugPagerAdapter(SBViewPager pager, Context c) {
		this.pager = pager;

		// The constructor stores the context on the pager, where instantiateItem reads it.
		pager.context = c;
	}
	
	@Override
	public int getCount() {
		// The map's keys must run from 0 to size-1, since pages are fetched by position.
		return pager.items.size();
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		ItemListAdapter<PageItem> gridAdapter = pager.adapters.get(position);
		GridView gridView = pager.gridViews.get(position);
		
		LogUtils.logDebug(
				"MainPager",
				"instantiateItem ,position=" + position + ",gridAdapter==null?"
						+ (gridAdapter == null) + ",mgrid==null?"
						+ (gridView == null));
		
		if(gridAdapter==null){
			gridAdapter = new PlugGridAdapter(this, pager.context,
					pager.items.get(position).getItems(),
					R.layout.item_plug_in_grid, R.id.plug_item_image,
					R.id.plug_item_text, R.id.plug_item_indentify);
			pager.adapters.put(position, gridAdapter);
		}else{
			gridAdapter.setItems(pager.items.get(position).getItems());
		}
		
		if(gridView==null){

			gridView = (GridView) LayoutInflater.from(pager.context).inflate(R.layout.main_grid, null);

			gridView.setAdapter(gridAdapter);
			gridView.setOnItemClickListener(new ItemClickListener(this));
			
			pager.gridViews.put(position, gridView);
		}else{
			gridView.setAdapter(gridAdapter);
		}
		
		container.addView(gridView);
		
		return gridView;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		GridView gridView = pager.gridViews.get(position);
		
		if(gridView!=null){
			// Only detaches the view; the cached grid and adapter stay in the maps for reuse, and
			// SBViewPager.refreshGrids keeps updating them.
			container.removeView(gridView);
		}
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the grid view itself as the page key.
		return view == object;
	}
}
