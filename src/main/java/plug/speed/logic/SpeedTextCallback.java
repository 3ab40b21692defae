/*
 * Result callback that writes the target name in parentheses into the TCService title, for example
 * "(Clock)", and the speed entry for the index fixed at construction into the speed text. The
 * result string itself is ignored. At NORMAL_LEVEL the text is "0" rather than the table value.
 */
package plug.speed.logic;

import android.util.Log;

import obtaza.task.ResultCallback;

class SpeedTextCallback implements ResultCallback<String> {
    final TCService service;

    private final int index;

    SpeedTextCallback(TCService tcService, int idx) {
        service = tcService;
        index = idx;
    }

    @Override
    public void onResult(String arg) {
        StringBuffer builder = new StringBuffer();
        builder.append("(").append(service.targetName).append(")");
        service.appName.setText(builder.toString());

        Log.d("TCService", "mCurIdx="+ service.level + ",S_SPEED_VALUE[index]="+Integer.toString(TCService.speedLevels[index]));
        String speedLevel;
        if (index != TCService.NORMAL_LEVEL) {
            speedLevel = Integer.toString(TCService.speedLevels[index]);
        }else{
            speedLevel = "0";
        }
        service.speedText.setText(speedLevel);

    }
}
