package obtaza.main.plugs.datamanage;

import android.content.Intent;
import android.view.View;

import org.weltedex.master.R;

import obtaza.framework.page.BaseService;
import obtaza.lib.AppActions;

class InstallClickListener implements View.OnClickListener {
    final ScanFragment fragment;

    InstallClickListener(ScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // An empty selection only shows a toast.
        if (fragment.selectedItems.size() == 0) {
            BaseService.showToast(R.string.no_item_select);
            return;
        }
        // Acts on the first selected item only and passes its folder path to createInstallIntent.
        ScanItem item = fragment.selectedItems.get(0);
        String path = item.path;
        Intent intent = AppActions.createInstallIntent(path);
        fragment.getHostActivity().startActivity(intent);
    }
}
