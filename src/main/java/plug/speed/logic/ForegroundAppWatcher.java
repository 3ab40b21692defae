/*
 * Polls every 50 ms while the service's running flag is set, and ends speed mode once the top task
 * belongs neither to the fixed package nor to the target package. No check is made while the
 * keyguard restricts input or no target is set. Clearing running before exitSpeedMode ends the
 * loop after that pass.
 */
package plug.speed.logic;

class ForegroundAppWatcher implements Runnable {
    final TimeMachineService service;

    ForegroundAppWatcher(TimeMachineService service) {
        this.service = service;
    }

    @Override
    public void run() {
        while (service.running) {
            if (!service.keyguardManager.inKeyguardRestrictedInputMode() &&
                    service.targetPackage != null) {
                String pkg = service.activityManager.getRunningTasks(1)
                             .get(0).topActivity.getPackageName();
                if (!pkg.equals("org.weltedex.master") && !pkg.equals(service.targetPackage)) {
                    service.running = false;
                    service.exitSpeedMode();
                }
            }

            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
