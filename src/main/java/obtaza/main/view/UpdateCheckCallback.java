package obtaza.main.view;

import org.pridavio.VersionInfo;

import obtaza.main.logic.MainService;

/**
 * Receives the result of a forced update check.
 */
class UpdateCheckCallback implements org.pridavio.UpdateCallback {

    final UpdateClickListener listener;

    UpdateCheckCallback(UpdateClickListener updateclicklistener) {
        listener = updateclicklistener;
    }

    public void onCheckFinished() {
        // The app exits once the check finishes, whatever its result.
        MainService.exit();
    }

    public void onUpdateChecked(boolean hasUpdate, int level, VersionInfo info) {
    }
}
