package com.ixtanix.passport.sdk.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The spinning image of the loading dialog: once a listener is set it turns a step every STEP_MS
 * and calls the listener on each step, until removeCallBack.
 */
public class RoundSpinView extends ImageView {
	public interface OnHanlderCallBack {
		public void onCallBack();
	}

	static final int STEP_MS = 300;
	static final int STEP_DEGREES = 30;

	OnHanlderCallBack onHanlderCallBack = null;
	final Handler handler = new Handler(Looper.getMainLooper());
	final Runnable step = new Runnable() {
		@Override
		public void run() {
			setRotation((getRotation() + STEP_DEGREES) % 360);
			if (onHanlderCallBack != null) {
				onHanlderCallBack.onCallBack();
				handler.postDelayed(this, STEP_MS);
			}
		}
	};

	public RoundSpinView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnHanlderCallBack(OnHanlderCallBack onHanlderCallBack) {
		this.onHanlderCallBack = onHanlderCallBack;
		handler.removeCallbacks(step);
		handler.post(step);
	}

	public void removeCallBack() {
		onHanlderCallBack = null;
		handler.removeCallbacks(step);
	}
}
