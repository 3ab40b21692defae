/*
 * Runs a five-step speed-up sequence before launching a game. show() resets the rows and posts
 * message 0 to GameSpeedHandler. Each message sets step and starts one step. Each step adds 20 to
 * progressValue and ends by calling scheduleNextStep, which posts the next message 100 ms later.
 * The helper classes read and write the dialog's package-visible views and fields directly. After
 * the fifth step, message 5 shows 100, starts launchIntent and closes the dialog.
 */
package selvano.org.weltedex.gamemode.speedup;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import org.weltedex.app.AppDrawables;
import org.weltedex.app.AppIds;
import org.weltedex.app.AppLayouts;
import org.weltedex.app.AppStrings;
import obtaza.util.image.IconConverter;
import obtaza.task.AsyncRunner;

@SuppressLint("HandlerLeak")
public class GameSpeedDialog extends AlertDialog {
	private ImageView appIcon;
	ImageView killProcessImg, cleanCacheImg,
			optionNetworkImg, numberOne, numberTwo, numberThree;
	ImageView memoryAllocationImg;
	private ImageView releaseMemoryImg;
	TextView killProcessTitle, killProcessContent;
	TextView cleanCacheTitle, cleanCacheContent;
	private TextView releaseMemoryTitle, releaseMemoryContent;
	TextView optionNetworkTitle, optionNetworkContent;
	TextView memoryAllocationTitle, memoryAllocationContent;
	private TextView gameSpeedText;
	ProgressBar killProcessProgress;
	private ProgressBar releaseMemoryProgress;
	ProgressBar cleanCacheProgress, optionNetworkProgress,
			memoryAllocationProgress;
	/**
	 * Created with no Looper argument, so it is bound to the thread that constructs the dialog.
	 * The whole step chain runs through its delayed messages.
	 */
	private Handler handler = new GameSpeedHandler(this);
	private View launcherView;
	private int gameId;
	private byte[] iconData;
	String gameName;
	/**
	 * Message 5 starts this only if the dialog is still showing. A null value gives an error toast
	 * instead of a launch.
	 */
	Intent launchIntent;
	/**
	 * ProcessCountCallback builds this as the value plus "MB", and showReleaseMemoryResult shows
	 * it one step later.
	 */
	StringBuffer memorySizeText;
	public int[] digitDrawables = { AppDrawables.number0, AppDrawables.number1, AppDrawables.number2,
			AppDrawables.number3, AppDrawables.number4, AppDrawables.number5, AppDrawables.number6,
			AppDrawables.number7, AppDrawables.number8, AppDrawables.number9 };
	/**
	 * progressValue goes 0, 20, 40, 60, 80, 100. step is the index of the running step: the
	 * handler sets it and scheduleNextStep reads it to pick the next message.
	 */
	int progressValue = 0, step = 0;

	public GameSpeedDialog(Context context) {
		super(context);
	}

	private void initState() {
	}

	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppLayouts.p_game_gamelist_launcher);
		// The Back key cannot close the dialog. Only message 5 cancels it.
		setCancelable(false);
		bindViews();
		initState();
	}

	private void bindViews() {
		launcherView = findViewById(AppIds.app_game_launcher);
		appIcon = (ImageView) findViewById(AppIds.app_icon);
		numberOne = (ImageView) findViewById(AppIds.app_number_one);
		numberTwo = (ImageView) findViewById(AppIds.app_number_two);
		numberThree = (ImageView) findViewById(AppIds.app_number_three);

		killProcessTitle = (TextView) findViewById(AppIds.kill_process_title);
		killProcessContent = (TextView) findViewById(AppIds.kill_process_content);
		killProcessProgress = (ProgressBar) findViewById(AppIds.kill_process_progressbar);
		killProcessImg = (ImageView) findViewById(AppIds.kill_process_img);

		releaseMemoryTitle = (TextView) findViewById(AppIds.release_memory_title);
		releaseMemoryContent = (TextView) findViewById(AppIds.release_memory_content);
		releaseMemoryProgress = (ProgressBar) findViewById(AppIds.release_memory_progressbar);
		releaseMemoryImg = (ImageView) findViewById(AppIds.release_memory_img);

		cleanCacheTitle = (TextView) findViewById(AppIds.clean_cache_title);
		cleanCacheContent = (TextView) findViewById(AppIds.clean_cache_content);
		cleanCacheProgress = (ProgressBar) findViewById(AppIds.clean_cache_progressbar);
		cleanCacheImg = (ImageView) findViewById(AppIds.clean_cache_img);

		optionNetworkTitle = (TextView) findViewById(AppIds.option_network_title);
		optionNetworkContent = (TextView) findViewById(AppIds.option_network_content);
		optionNetworkProgress = (ProgressBar) findViewById(AppIds.option_network_progressbar);
		optionNetworkImg = (ImageView) findViewById(AppIds.option_network_img);

		memoryAllocationTitle = (TextView) findViewById(AppIds.memory_allocation_title);
		memoryAllocationContent = (TextView) findViewById(AppIds.memory_allocation_content);
		memoryAllocationProgress = (ProgressBar) findViewById(AppIds.memory_allocation_progressbar);
		memoryAllocationImg = (ImageView) findViewById(AppIds.memory_allocation_img);

		gameSpeedText = (TextView) findViewById(AppIds.game_speed_text);
	}

	// Shows the current progress as animated digit images
	final synchronized void animateNumber(int progress) {
		// The value 100 is skipped here because message 5 draws it. The value needs at least two
		// digits, since charAt(1) is read. For example, 40 gives tens digit 4 and ones digit 0.
		if (progress != 100) {
			AnimationDrawable numberTwoAnim = new AnimationDrawable(), numberThreeAnim = new AnimationDrawable();
			int startNumber = Integer.parseInt(String.valueOf(String.valueOf(
					progress).charAt(0))), targetNumber = Integer
					.parseInt(String.valueOf(String.valueOf(progress).charAt(1)));
			// The tens image loops on its one frame. The ones image plays once and stays on its
			// last frame.
			numberTwoAnim.setOneShot(false);
			numberThreeAnim.setOneShot(true);
			// Runs once, for the tens digit, which numberTwo shows for 100 ms per loop.
			for (int i = startNumber; i <= startNumber; i++) {
				Drawable digit = getContext().getResources().getDrawable(
						digitDrawables[i]);
				if (i == 7) {
					numberThreeAnim.addFrame(digit, 20);
				}
				numberTwoAnim.addFrame(digit, 100);
			}
			// Adds 0 to 9 random flicker frames of 20 ms each, counting up from digit 0. For
			// example, a count of 3 shows 0, 1, 2 and then the ones digit.
			int count = (int) Math.round(Math.random() * 9);
			for (int i = 0; i < count; i++) {
				numberThreeAnim.addFrame(getContext().getResources()
						.getDrawable(digitDrawables[i]), 20);
			}
			// The ones digit comes to rest on the value's own digit.
			numberThreeAnim.addFrame(getContext().getResources().getDrawable(digitDrawables[targetNumber]), 20);
			numberTwo.setBackgroundDrawable(numberTwoAnim);
			numberThree.setBackgroundDrawable(numberThreeAnim);
			if (numberTwoAnim.isRunning()) {
				numberTwoAnim.stop();
			}
			numberThreeAnim.isRunning();
			numberTwoAnim.start();
			numberThreeAnim.start();
		}
	}

	/**
	 * Step 0: ReleaseMemoryPreparer adds 20. ProcessCountTask stops the running apps and counts
	 * them. ProcessCountCallback fills the row and stores memorySizeText.
	 */
	final void runKillProcessStep() {
		AsyncRunner.runWithPrepare(new ReleaseMemoryPreparer(this), new ProcessCountTask(this),
				new ProcessCountCallback(this));
	}

	/**
	 * Step 1 runs no task. It shows the figure from step 0, so memorySizeText must already be set.
	 * It adds its own 20, for example 20 to 40.
	 */
	final void showReleaseMemoryResult() {
		releaseMemoryContent.setTextColor(Color.BLACK);
		releaseMemoryTitle.setTextColor(Color.BLACK);
		releaseMemoryContent.setText(memorySizeText);
		releaseMemoryProgress.setVisibility(View.GONE);
		releaseMemoryImg.setImageResource(AppDrawables.btn_check_buttonless_on);
		releaseMemoryImg.setVisibility(View.VISIBLE);
		progressValue += 20;
		animateNumber(progressValue);
		scheduleNextStep();
	}

	/**
	 * Step 2: the preparer adds 20 before CleanCacheTask frees storage.
	 */
	final void runCleanCacheStep() {
		AsyncRunner.runWithPrepare(new CleanCachePreparer(this), new CleanCacheTask(this), new CleanCacheCallback(this));
	}

	/**
	 * Steps 3 and 4 have no preparer, so their callbacks add the 20 after the task returns.
	 */
	final void runNetworkStep() {
		AsyncRunner.runAsync(new NetworkTask(this), new NetworkCallback(this));
	}

	final void runMemoryAllocationStep() {
		AsyncRunner.runAsync(new MemoryAllocationTask(this), new MemoryAllocationCallback(this));
	}

	// Queues the message that starts the step after the current one
	final void scheduleNextStep() {
		// Each case posts step + 1 after 100 ms. Case 4 also sets the success text and posts 5,
		// which ends the run. Any other value posts nothing, so the chain stops.
		switch (step) {
		case 0:
			handler.sendEmptyMessageDelayed(1, 100);
			break;
		case 1:
			handler.sendEmptyMessageDelayed(2, 100);
			break;
		case 2:
			handler.sendEmptyMessageDelayed(3, 100);
			break;
		case 3:
			handler.sendEmptyMessageDelayed(4, 100);
			break;
		case 4:
			gameSpeedText.setText(AppStrings.game_speed_success);
			handler.sendEmptyMessageDelayed(5, 100);
			break;
		default:
			break;
		}
	}

	/**
	 * Call these setters before show(). show() reads iconData, and message 5 reads launchIntent
	 * and gameName.
	 */
	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public void setLaunchIntent(Intent intent) {
		this.launchIntent = intent;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	public void setIconData(byte[] iconData) {
		this.iconData = iconData;
	}

	public void show() {
		// On first use, super.show() creates the dialog, which runs onCreate and binds the views
		// used below.
		super.show();
		// Grows the content from half to full size in 400 ms, pivoting on the view's top-left
		// corner.
		ScaleAnimation scaleAnim = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f);
		scaleAnim.setDuration(400);
		launcherView.startAnimation(scaleAnim);
		if (null != iconData) {
			Bitmap icon = IconConverter.toBitmap(iconData);
			icon = IconConverter.scaleBitmap(icon, 1.0f);
			appIcon.setImageBitmap(icon);
		}
		// Resetting here lets a reused dialog start again from 0. The first step starts 500 ms
		// later.
		resetViews();
		handler.sendEmptyMessageDelayed(0, 500);
	}

	/**
	 * Returns every row to its waiting look and hides the hundreds digit. step is not reset,
	 * because each handler message sets it before use.
	 */
	public void resetViews() {
		progressValue = 0;
		numberOne.setVisibility(View.INVISIBLE);
		killProcessTitle.setTextColor(Color.GRAY);
		releaseMemoryTitle.setTextColor(Color.GRAY);
		cleanCacheTitle.setTextColor(Color.GRAY);
		optionNetworkTitle.setTextColor(Color.GRAY);
		memoryAllocationTitle.setTextColor(Color.GRAY);
		killProcessContent.setTextColor(Color.GRAY);
		releaseMemoryContent.setTextColor(Color.GRAY);
		cleanCacheContent.setTextColor(Color.GRAY);
		optionNetworkContent.setTextColor(Color.GRAY);
		memoryAllocationContent.setTextColor(Color.GRAY);
		killProcessContent.setText("");
		releaseMemoryContent.setText("");
		cleanCacheContent.setText("");
		optionNetworkContent.setText("");
		memoryAllocationContent.setText("");
		killProcessImg.setVisibility(View.GONE);
		releaseMemoryImg.setVisibility(View.GONE);
		cleanCacheImg.setVisibility(View.GONE);
		optionNetworkImg.setVisibility(View.GONE);
		memoryAllocationImg.setVisibility(View.GONE);
		killProcessProgress.setVisibility(View.VISIBLE);
		releaseMemoryProgress.setVisibility(View.VISIBLE);
		cleanCacheProgress.setVisibility(View.VISIBLE);
		optionNetworkProgress.setVisibility(View.VISIBLE);
		memoryAllocationProgress.setVisibility(View.VISIBLE);
		gameSpeedText.setText(AppStrings.game_speed_loding);
	}
}
