/*
 * Swaps support-library fragments in one container as tabs of a TabHost are selected. addTab
 * records a TabInfo per tag, and onTabChanged, registered by the constructor, detaches the
 * previous tab's fragment and attaches or first creates the new one. Tabs must be added through
 * this helper so their tags are known.
 */
package obtaza.framework.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TabHost.TabSpec;

import java.util.HashMap;

/**
 * 该类用于帮助tabhost的管理,注意只能用于fragment不能用于activity
 * 
 */
public class TabHostHelper implements OnTabChangeListener {
	private final FragmentActivity activity;
	private final TabHost tabHost;
	private final int containerId;
	private final HashMap<String, TabInfo> tabInfos = new HashMap<String, TabInfo>();// 保存tab信息的集合
	/**
	 * Tab whose fragment is attached now; null before the first selection or after an unknown tag.
	 */
	TabInfo currentTab;
	private final FragmentManager fragmentManager;

	/**
	 * 需要传入fragmentActivity以及需要填充的ui容器
	 * 
	 * @param activity
	 * @param tabHost
	 *            TabHost的传入点
	 * @param containerId
	 *            填充进去fragment的部分ui
	 */
	public TabHostHelper(FragmentActivity activity, TabHost tabHost,
			int containerId, FragmentManager fragmentManager) {
		this.activity = activity;
		this.tabHost = tabHost;
		this.fragmentManager=fragmentManager;
		this.containerId = containerId;
		this.tabHost.setOnTabChangedListener(this);
	}

	public void addTab(TabSpec tabSpec, Class<?> clazz, Bundle args) {
		tabSpec.setContent(new DummyTabContentFactory(activity));
		String tag = tabSpec.getTag();
		TabInfo info = new TabInfo(tag, clazz, args);
		// 检测是否已经创建过
		info.fragment = fragmentManager.findFragmentByTag(tag);
		if (info.fragment != null && !info.fragment.isDetached()) {// 已经创建过的设置为分离状态
			FragmentTransaction ft = fragmentManager.beginTransaction();
			ft.detach(info.fragment);
			ft.commit();
		}
		// Stored before tabHost.addTab, because adding the first tab can select it and call
		// onTabChanged, which looks the tag up here.
		tabInfos.put(tag, info);
		tabHost.addTab(tabSpec);
	}

	@Override
	public void onTabChanged(String tabId) {
		TabInfo info = tabInfos.get(tabId);
		// Reselecting the current tab does nothing; an unknown tag gives null, which detaches the
		// current fragment and leaves the container empty.
		if (currentTab != info) {
			FragmentTransaction ft = fragmentManager.beginTransaction();
			// 解除上一个fragment
			if (currentTab != null && currentTab.fragment != null) {
				ft.detach(currentTab.fragment);
			}
			// 处理新的fragment
			if (info != null) {
				if (info.fragment == null) {// 没有创建的新建并且添加
					// Created on first selection, not in addTab, and added with the tab tag so
					// findFragmentByTag finds it after recreation.
					info.fragment = Fragment.instantiate(activity,
							info.fragmentClass.getName(), info.args);
					ft.add(containerId, info.fragment, info.tag);
				} else {// 已经创建过的直接显示
					ft.attach(info.fragment);
				}
			}
			currentTab = info;
			ft.commit();
			fragmentManager.executePendingTransactions();
		}
	}



}
