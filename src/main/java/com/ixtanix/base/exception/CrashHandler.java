package com.ixtanix.base.exception;

import android.content.Context;

import com.ixtanix.base.entry.IBase;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 未捕获异常处理：把堆栈作为ASDK_APP_CRASH事件交给BaseService保存上报，再交回原来的处理器。
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
	private static final CrashHandler instance = new CrashHandler();
	private Thread.UncaughtExceptionHandler defaultHandler;
	private Context context;

	public static CrashHandler getInstance() {
		return instance;
	}

	public void init(Context context) {
		this.context = context;
		if (Thread.getDefaultUncaughtExceptionHandler() != this) {
			defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		try {
			StringWriter trace = new StringWriter();
			ex.printStackTrace(new PrintWriter(trace));
			IBase.DEFAULT.triggerEvent(new CrashEvent("thread:" + thread.getName() + "|pkg:"
					+ context.getPackageName(), trace.toString()));
		} catch (Throwable e) {
			e.printStackTrace();
		}
		if (defaultHandler != null)
			defaultHandler.uncaughtException(thread, ex);
	}
}
