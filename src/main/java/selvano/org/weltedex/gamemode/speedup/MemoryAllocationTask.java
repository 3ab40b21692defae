/*
 * Uses SystemTuning to set the minimum CPU frequency, the maximum CPU frequency and a min-free
 * value. The speed model stored on P_Game_MainActivity picks the values, which are also read from
 * there.
 */
package selvano.org.weltedex.gamemode.speedup;

import selvano.org.weltedex.gamemode.activity.P_Game_MainActivity;
import obtaza.system.SystemTuning;
import obtaza.task.Loader;

class MemoryAllocationTask implements Loader<Void> {

	final GameSpeedDialog dialog;

	MemoryAllocationTask(GameSpeedDialog dialog) {
		this.dialog = dialog;
	}

	public Void load() {
		// The model loaded from the game_speed_model setting; case 0 applies minCpu, maxCpu and
		// memoryDefault. MemoryAllocationCallback reads the same field to choose its label.
		int speedModel = P_Game_MainActivity.speedModel;
		// The flag is set before any setting is applied. It is set even when speedModel matches no
		// case, and then nothing is changed.
		P_Game_MainActivity.pendingSave = true;
		switch (speedModel) {
		// Models 1 to 3 share balancedSpeed as the maximum and differ in the minimum frequency and
		// profile. For example, model 2 uses lowSpeed and secondProfile.
		case 1:
			SystemTuning.setCpuMinFreq(P_Game_MainActivity.midSpeed);
			SystemTuning.setCpuMaxFreq(P_Game_MainActivity.balancedSpeed);
			SystemTuning.setMinFree(P_Game_MainActivity.firstProfile);
			break;
		case 2:
			SystemTuning.setCpuMinFreq(P_Game_MainActivity.lowSpeed);
			SystemTuning.setCpuMaxFreq(P_Game_MainActivity.balancedSpeed);
			SystemTuning.setMinFree(P_Game_MainActivity.secondProfile);
			break;
		case 3:
			SystemTuning.setCpuMinFreq(P_Game_MainActivity.highSpeed);
			SystemTuning.setCpuMaxFreq(P_Game_MainActivity.balancedSpeed);
			SystemTuning.setMinFree(P_Game_MainActivity.thirdProfile);
			break;
		case 0:
			SystemTuning.setCpuMinFreq(P_Game_MainActivity.minCpu);
			SystemTuning.setCpuMaxFreq(P_Game_MainActivity.maxCpu);
			SystemTuning.setMinFree(P_Game_MainActivity.memoryDefault);
			break;
		}
		return null;
	}

}
