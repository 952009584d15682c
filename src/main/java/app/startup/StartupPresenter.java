/*
 * Drives the startup screen: start fetches gateway URLs, refreshes the user when logged in, then
 * either auto-registers or goes straight to the storage permission prompt. Whatever the prompt
 * outcome, config loading begins and a 1.5 second countdown sends the view to the main or login
 * screen and finishes it. A main-thread event can refetch the gateway and may also force an update
 * check through the held UpdateChecker.
 */
package app.startup;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.oblaria.httpclient.model.response.AutoRegisterLoginResp;
import com.oblaria.httpclient.model.response.DomainResp;

import app.AppConfig;
import app.update.UpdateChecker;

import core.common.log.Logs;
import core.common.mvp.Model;
import core.common.toast.Toasts;
import core.net.data.AppPrefs;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PermissionUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StartupPresenter extends BasePresenter {
    /**
     * Optional; when set, a gateway refetch with fetchUpdate true runs a forced update check, and
     * destroy releases it.
     */
    public UpdateChecker updateChecker;
    /**
     * Set true when config loading fails as well as when it succeeds, so it marks that the attempt
     * ended, not that it worked.
     */
    public boolean configFetched;

    public StartupPresenter(StartupView view) {
        super(view);
    }

    @Override
    public void destroy() {
        super.destroy();

        if (updateChecker != null) {
            updateChecker.release();
        }
    }

    public final void autoLoginIfNeeded() {
        // Auto-registration runs only when the app config enables it and no token is stored; e.g.
        // a stored token goes straight to the permission prompt.
        if (AppConfig.autoRegister && TextUtils.isEmpty(AppPrefs.getToken())) {
            getModel().autoRegisterLogin(new Model.Callback<AutoRegisterLoginResp> () {
                @Override
                public void onFail(String msg) {
                    super.onFail(msg);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    requestStoragePermission();
                }

                @Override
                public void onSuccess(AutoRegisterLoginResp autoRegisterLoginResp) {
                    super.onSuccess(autoRegisterLoginResp);
                }
            });
        } else {
            requestStoragePermission();
        }
    }

    public void start() {
        fetchGatewayUrls(false);
        if (getModel().isLoggedIn())
            refreshUser();
        autoLoginIfNeeded();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDomainGetEvent(DomainGetEvent event) {
        fetchGatewayUrls(event.fetchUpdate);
    }

    public final void startCountdown(long duration) {
        // The one-second ticks do nothing; only onFinish matters, and it runs after the full
        // duration whether or not config loading has returned.
        new CountDownTimer(duration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) { }

            @Override
            public void onFinish() {
                // The view may be gone when the timer fires, and then nothing navigates.
                if (getView() == null) return;
                // With auto-registration on, the main screen is chosen even when not logged in.
                if (getModel().isLoggedIn()  || AppConfig.autoRegister) {
                    getView().goMain();
                }
                else {
                    getView().goLogin();
                }
                getView().finish();
            }
        }.start();
    }

    public final void fetchConfig() {
        getModel().loadConfig(new Model.Callback<Void>() {

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                Toasts.show("获取配置信息失败,请检查网络是否连接，再重试！");
                configFetched = true;
            }

            @Override
            public void onSuccess(Void aVoid) {
                configFetched = true;
            }
        });
    }

    public final void fetchGatewayUrls(boolean isFetchUpdate) {
        ((h.q.a.k.c.d_2) h.q.a.a.b("\u201d\u201c")).e(new h.q.a.d.e_2() {
            @Override
            public void c(h.q.a.j.d_2<String> response) {
                try {
                    // Any exception while parsing or storing is caught below and printed, and the
                    // update check is then skipped.
                    DomainResp domainResp = GsonUtils.fromJson(response.a(), DomainResp.class);
                    AppPrefs.setGateway(domainResp.gateway);
                    Logs.e("reqGatewayUrlList  --------- >  " + domainResp.gateway);
                    if (isFetchUpdate && updateChecker != null) updateChecker.checkUpdateForced();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void b(h.q.a.j.d_2<String> response) {
            }
        });
    }

    public final void refreshUser() {
        getModel().refreshUser();
    }

    public final void loadConfigAndCountdown() {
        fetchConfig();
        startCountdown(1500);
    }

    public final void requestStoragePermission() {
        PermissionUtils prompt = PermissionUtils.permission("STORAGE");
        // When a rationale is needed, the request simply continues.
        prompt.rationale((target, update) -> update.again(true));
        prompt.callback((allGranted, granted, deniedForever, denied) -> onStoragePermission(allGranted, granted, deniedForever, denied));
        prompt.request();
    }

    /**
     * Grant results are not inspected: granted or denied, startup goes on to config loading and
     * the countdown.
     */
    private void onStoragePermission(boolean allGranted, List<String> grantedList, List<String> deniedForeverList, List<String> deniedList) {
        loadConfigAndCountdown();
    }
}
