/*
 * Posts a batch of DeviceInfo records to the statistics endpoint off the main thread, then on the
 * main thread updates the sblibconfig preferences from the outcome. A result of 1 counts as
 * success; any other value, including the 0 set after an IOException, keeps the local rows and
 * saves at most one new record until the next success.
 */
package org.pridavio;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.io.IOException;
import java.util.ArrayList;

import org.pridavio.util.HttpHelper;

class StatisticsUploadTask extends AsyncTask<ArrayList<DeviceInfo>, Integer, Integer> {

	Context context;
	public StatisticsUploadTask(Context context) {
		this.context = context;
	}
	@Override
	protected Integer doInBackground(ArrayList<DeviceInfo>... params) {
		// Stays 0 on failure, which onPostExecute treats the same as a server refusal.
		Integer result = 0;
		try {
			result = HttpHelper.postData("http://www.toolsite.example/api/ClientUserVisit.ashx", 
					params[0]);
		} catch (IOException e) {
			e.printStackTrace();
			result = 0;
		}
		return result;
	}

	@Override
	protected void onPostExecute(Integer result) {
		SharedPreferences sp = context.getSharedPreferences("sblibconfig", Context.MODE_PRIVATE);
		SBInterface.log("commit suc=" + (result == 1));
		// Success stores the upload time, resets today_collected and empties the local table.
		if (result == 1) {
			SharedPreferences.Editor editor = sp.edit();
			editor.putLong("collection_time", System.currentTimeMillis());
			editor.putBoolean("today_collected", false);
			editor.commit();	
			StatisticsDatabase.clearStatistics(context);
			SBInterface.log("success to collection.");
		}
		else {
			boolean todayCollected = sp.getBoolean("today_collected", false);
			SBInterface.log("error to collection.");
			// The flag limits saving to one fresh record between successful uploads.
			if (!todayCollected) {
				DeviceInfo deviceInfo = StatisticsCollector.collectDeviceInfo(context);
				StatisticsDatabase.saveStatistic(context, deviceInfo);
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("today_collected", true);
				editor.commit();
			}
		}
	}
}
