package obtaza.framework.page;

/**
 * Show and hide hooks for an item. The return value reports whether the change was stored.
 */
public interface ItemActionListener {
	public boolean onItemInstall(PageItem item);

	public boolean onItemUninstall(PageItem item);
}
