package obtaza.main.instrumention;

import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;

import obtaza.main.logic.MainService;

public class GameInstrumention extends Instrumentation{
	
	private static boolean running=false;
	
	public static boolean isRunning(){
		return running;
	}

	@Override
	public void onCreate(Bundle arguments) {
		super.onCreate(arguments);
		running=true;
		this.start();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		running=false;
	}

	@Override
	public void onStart() {
		super.onStart();
		
		Intent i = new Intent();
		i.setClass(getTargetContext(), MainService.class);
		i.setAction("show_main");
		getTargetContext().startService(i);
		
		this.waitForIdleSync();
	}
	
}
