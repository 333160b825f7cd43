/*
 * Main engine activity. It publishes itself as a static instance and lets the passport SDK handle
 * start-up before anything else. It then starts the game's bridge services in a fixed order and
 * forwards each lifecycle event to the passport SDK after the framework's own handling. It also
 * builds two dialogs. The quit dialog's buttons either leave through WeakNetService or restart the
 * login through GameBaseCommunicateService.
 */
package org.cocos2dx.cpp;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixtanix.passport.sdk.IPassPort;
import com.tencent.tmgp.chyy.findsthonline.R;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher: creates the engine's view, then joins the bridge's services in order.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * Holds the most recently created activity and stays null until the first onCreate.
     */
    private static AppActivity instance;

    public static AppActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before initLogin and the service inits, so getInstance is already non-null
        // while they run.
        instance = this;
        IPassPort.DEFAULT.initLogin(this);
        // The passport SDK finishes this activity when another one was launched for the login.
        if (isFinishing()) {
            return;
        }
        // The services start in this order, with GameCoreCommunicateService last.
        // reInitCommunicateService and reinitBoundary can later repeat the core and boundary steps
        // on their own.
        DownLoadUtil.init(this);
        WeakNetService.init(this);
        NetworkUtil.init(this);
        NotifyService.init(this);
        PayService.init(this);
        GameBaseCommunicateService.init(this);
        BoundaryUtil.init(this);
        GameCoreCommunicateService.init(this);
    }

    public void reInitCommunicateService() {
        // Repeats only the core service's setup and leaves the other services as they are.
        GameCoreCommunicateService.reInit(this);
    }

    public void reinitBoundary() {
        // Makes the same call onCreate makes.
        BoundaryUtil.init(this);
    }

    /**
     * 1: quit, also shown when the login was cancelled (WeakNetService flags); 2: APK download.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        if (id == 1) {
            // Built as not cancelable, so only the two buttons close it. Each button calls
            // removeDialog(1), which also drops the cached dialog, so the next showDialog(1)
            // builds a fresh one.
            final Dialog dialog = new Dialog(this, R.style.dialog_game_style);
            dialog.setContentView(R.layout.dialog_quit_game);
            dialog.setCancelable(false);
            ((TextView) dialog.findViewById(R.id.quit_text)).setText(R.string.quit_text);
            dialog.findViewById(R.id.quit_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeDialog(1);
                    // The quit_cancel button is the one that leaves the game.
                    WeakNetService.doQuit();
                }
            });
            dialog.findViewById(R.id.quit_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeDialog(1);
                    // Staying after a cancelled login means logging in again.
                    if (WeakNetService.needCancelLogin) {
                        // The flag is cleared before logging in, so one dialog restarts the login
                        // at most once.
                        WeakNetService.needCancelLogin = false;
                        if (WeakNetService.switchAccount) {
                            // Worked case: with switchAccount and tokenInvalid both set, realLogin
                            // gets 5. With switchAccount only, it gets 3. Without switchAccount,
                            // the plain login runs.
                            GameBaseCommunicateService.realLogin(WeakNetService.tokenInvalid ? 5 : 3);
                        } else {
                            GameBaseCommunicateService.login();
                        }
                    }
                }
            });
            return dialog;
        }
        if (id == 2) {
            // Also not cancelable, so whoever shows dialog 2 must dismiss or remove it.
            ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage("正在下载...");
            dialog.setCancelable(false);
            return dialog;
        }
        // Any other id falls back to Activity's default, which returns null.
        return super.onCreateDialog(id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Here and in each lifecycle override below, the framework's method runs first and the
        // passport SDK is called second.
        IPassPort.DEFAULT.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        IPassPort.DEFAULT.onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        IPassPort.DEFAULT.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        IPassPort.DEFAULT.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        IPassPort.DEFAULT.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        IPassPort.DEFAULT.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        IPassPort.DEFAULT.onDestroy();
    }
}
