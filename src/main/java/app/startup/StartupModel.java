/*
 * Start-up's server calls, with session state kept in AppPrefs. isLoggedIn reads the stored token,
 * autoRegisterLogin stores a new token and uid, and refreshUser overwrites the uid. loadConfig
 * replaces AppConfig.serverConfig. Every request is tagged with this model, so a cancel on the
 * model stops any of them; refreshUser has no callback and drops its failures.
 */
package app.startup;

import android.text.TextUtils;

import com.oblaria.httpclient.model.request.AutoRegisterLoginReq;
import com.oblaria.httpclient.model.request.SysConfigReq;
import com.oblaria.httpclient.model.request.UserCurrReq;
import com.oblaria.httpclient.model.response.AutoRegisterLoginResp;
import com.oblaria.httpclient.model.response.UserCurrResp;

import java.util.Map;

import app.AppConfig;
import core.common.mvp.Model;
import core.net.callback.ApiCallback;
import core.net.data.AppPrefs;

/**
 * Start-up's server calls. Each ends its callback with onComplete.
 */
public class StartupModel implements Model {

    public boolean isLoggedIn() {
        // Only checks that a token is stored, not that the server still accepts it; a null or
        // empty token counts as signed out.
        return !TextUtils.isEmpty(AppPrefs.getToken());
    }

    /** Reloads the signed-in user from the server. */
    public void refreshUser() {
        UserCurrReq req = new UserCurrReq();
        // The tag is this model, which BasePresenter.destroy passes to HttpClient.cancel.
        req.setTag(this);
        req.execute(new ApiCallback<UserCurrResp>() {
            // A failure is dropped: the stored uid stays as it was.
            @Override
            public void onFail(String msg) {
            }

            @Override
            public void onSuccess(UserCurrResp user) {
                AppPrefs.setUid(user.uid);
            }
        });
    }

    /** Has the server register a new user, and signs in as it. */
    public void autoRegisterLogin(final Model.Callback<AutoRegisterLoginResp> callback) {
        AutoRegisterLoginReq req = new AutoRegisterLoginReq();
        req.setTag(this);
        req.execute(new ApiCallback<AutoRegisterLoginResp>() {
            @Override
            public void onFail(String msg) {
                callback.onFail(msg);
                callback.onComplete();
            }

            @Override
            public void onSuccess(AutoRegisterLoginResp resp) {
                // Token and uid are stored before the callback runs, so isLoggedIn is already true
                // inside it.
                AppPrefs.setToken(resp.token);
                AppPrefs.setUid(resp.uid);
                callback.onSuccess(resp);
                callback.onComplete();
            }
        });
    }

    /** Loads the app's configuration from the server into AppConfig.serverConfig. */
    public void loadConfig(final Model.Callback<Void> callback) {
        SysConfigReq req = new SysConfigReq();
        req.setTag(this);
        req.execute(new ApiCallback<Map<String, Object>>() {
            @Override
            public void onFail(String msg) {
                callback.onFail(msg);
                callback.onComplete();
            }

            @Override
            public void onSuccess(Map<String, Object> config) {
                // Replaced whole, not merged; on failure the previous map stays.
                AppConfig.serverConfig = config;
                // Callers read the config from AppConfig, since the argument is null.
                callback.onSuccess(null);
                callback.onComplete();
            }
        });
    }
}
