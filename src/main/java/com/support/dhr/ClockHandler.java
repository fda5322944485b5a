/*
 * Runs a reading timer on a shared background ClockThread and handles the thread's messages. A
 * message carrying ClockTime updates the clock TextView; any other message opens a dialog that
 * cannot be dismissed. In that dialog, Yes kills the process, and No zeroes the elapsed time and
 * starts the thread again. The ClockThread and its Thread are static, so every page shares one
 * timer, and start() records the current handler in DataCache.nextChl.
 */
package com.support.dhr;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.pelvodex.main.R;

public class ClockHandler extends Handler {
	private TextView tv;
	private Activity act;
	private static ClockThread clock;
	private static Thread clockThread;

	public ClockHandler(Activity act, TextView tv) {
		this.act = act;
		this.tv = tv;
		start();
	}

	public void start() {
		DataCache.nextChl = this;
		clock = (clock == null) ? new ClockThread() : clock;
		// A new thread starts only when a limit is set and there is no live thread with the flag
		// still raised, so recreating pages does not add a second timer.
		if (ClockThread.maxTime != 0
				&& (clockThread == null || !clockThread.isAlive() || !ClockThread.flag)) {
			clockThread = new Thread(clock);
			clockThread.start();
		}
	}

	public void stop() {
		ClockThread.flag = false;
	}

	/**
	 * The argument is multiplied by 60 before comparing, so 30 becomes 1800. Setting zero stops
	 * the timer, turning it on from zero clears the elapsed time and starts it, and a limit at or
	 * below the elapsed time restarts the count from zero.
	 */
	public void modefyTime(int maxTime) {
		maxTime *= 60;
		if (ClockThread.maxTime != 0 && maxTime == 0) {
			stop();
		} else if (ClockThread.maxTime == 0 && maxTime != 0) {
			ClockThread.maxTime = maxTime;
			ClockThread.time = 0;
			start();
		} else if (ClockThread.time >= maxTime) {
			stop();
			ClockThread.time = 0;
			start();
		}
		ClockThread.maxTime = maxTime;
	}

	@Override
	public void handleMessage(Message msg) {
		// 如果是更新时间的，就更新时间
		super.handleMessage(msg);
		if (msg.getData().getString("ClockTime") != null) {
			tv.setText(msg.getData().getString("ClockTime"));
		} else {// 时间到 出警告窗口
			new AlertDialog.Builder(this.act)
					.setTitle(R.string.warm_attention)
					.setIcon(R.drawable.ic_launcher)
					.setMessage(
							PageList.breakTime + act.getString(R.string.minites)
									+ act.getString(R.string.reading_time)+ act.getString(R.string.warm_attention2))
					.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							int pid = android.os.Process.myPid();
							android.os.Process.killProcess(pid);
						}

					}).setNegativeButton("No", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							ClockThread.time = 0;
							start();
							dialog.cancel(); // 取消弹出框
						}
					}).setCancelable(false).show();
		}
	}
}
