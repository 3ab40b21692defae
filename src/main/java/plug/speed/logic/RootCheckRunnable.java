/*
 * Reads one reply line from MainService.reader and reports the outcome through
 * MainService.handler. A reply of "1" posts message 1, writes "p " plus this process id to
 * MainService.writer and then sets ready. Any other reply, including end of stream (null), posts
 * message 2. ready is cleared before the read, so it stays false on failure or on an IOException,
 * and an IOException posts nothing.
 */
package plug.speed.logic;

import android.util.Log;

import java.io.IOException;

class RootCheckRunnable implements Runnable {
    final MainService service;

    RootCheckRunnable(MainService mainService) {
        service = mainService;
    }

    @Override
    public void run() {
        Log.d("mainservice", "Runnable  run() start");
        // With no reader, the method returns before touching ready, so ready keeps its previous
        // value and no message is sent.
        if (MainService.reader == null) {
            Log.d("mainservice", "Runnable  mread == null");
            return;
        }
        Log.d("mainservice", "Runnable  mread != null");
        service.ready = false;
        String reply = null;
        try {
            reply = MainService.reader.readLine();
            if (reply != null && reply.equals("1")) {
                int pid = android.os.Process.myPid();
                Log.d("mainservice", "result = " + reply + ", pid=" + pid);
                service.handler.sendEmptyMessage(1);
                MainService.writer.write(("p " + pid).getBytes());
                MainService.writer.flush();
                service.ready = true;
            }else{
                Log.d("mainservice", "root failed!");
                service.handler.sendEmptyMessage(2);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.d("mainservice", "Runnable  run() end");
    }
}
