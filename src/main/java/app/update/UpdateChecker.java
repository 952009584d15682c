/*
 * Checks the server for a newer app version and, when one is offered, shows an update dialog that
 * can download and install the package. Both check entry points first ask for storage permission
 * and then call requestUpdateInfo whatever the grant result. Listeners see each version reply and
 * the end of the flow, whether that is a failure, no update, or a dismissed dialog. Static fields
 * shared by all instances track forced checks and one-time check calls.
 */
package app.update;

import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.oblaria.appupdate.entity.AppUpdate;
import com.oblaria.appupdate.entity.UpdateError;
import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.request.SysVersionReq;
import com.oblaria.httpclient.model.response.SysVersionResp;

import core.common.toast.Toasts;
import core.net.HttpClient;
import core.net.callback.ApiCallback;
import core.net.data.UrlHelper;
import core.update.UpdateDialog;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PermissionUtils;

import h.q.a.a;
import h.q.a.j.c;

import java.io.File;
import java.util.List;
import java.util.Locale;

import jwuu.fqchqm.weak.R;

/**
 * 检查更新的工具类，当检查到App最新版本后，根据后台返回的信息展示更新提示对话框
 */
public class UpdateChecker {

    /**
     * Set by any forced check and never cleared in this class; checkUpdateOnce reads it.
     */
    public static boolean checkedOnce;
    /**
     * Counts every checkUpdateOnce call across all instances.
     */
    public static int checkCount;

    public interface VersionCallback {
        void onVersionResult(SysVersionResp resp);
    }

    public interface UpdateCallback {
        void onComplete();
    }

    public FragmentActivity activity;

    /**
     * Lets replies of update type 3 show the dialog; without it they end the flow with no dialog.
     */
    public boolean allowForce = false;
    /**
     * Reset before each dialog is shown and set on dismissal, so a download finishing after
     * dismissal does not install.
     */
    public boolean dialogDismissed = false;

    public VersionCallback versionListener = null;

    public UpdateCallback dismissListener = null;

    public UpdateChecker(FragmentActivity activity) {
        this.activity = activity;
    }

    public static String getVersionTag() {
        // The app version name with a fixed suffix appended after a space.
        return AppUtils.getAppVersionName() + " 07281722";
    }

    public void checkUpdateOnce() {
        checkCount++;
        // The count rises first, so only the very first call can be skipped, and only if a forced
        // check already ran; e.g. forced, once, once gives skip, then request.
        if (checkedOnce && checkCount == 1) return;
        PermissionUtils prompt = PermissionUtils.permission("STORAGE");
        prompt.rationale((target, update) -> update.again(true));
        prompt.callback((allGranted, granted, deniedForever, denied) -> onStoragePermission(allGranted, granted, deniedForever, denied));
        prompt.request();
    }

    public void checkUpdateForced() {
        checkedOnce = true;
        PermissionUtils prompt = PermissionUtils.permission("STORAGE");
        prompt.rationale((target, update) -> update.again(true));
        prompt.callback((allGranted, granted, deniedForever, denied) -> onStoragePermissionForce(allGranted, granted, deniedForever, denied));
        prompt.request();
    }

    private void onStoragePermission(boolean allGranted, List<String> grantedList, List<String> deniedForeverList, List<String> deniedList) {
        requestUpdateInfo();
    }

    public final void requestUpdateInfo() {
        BaseReq<SysVersionResp> req = new SysVersionReq(AppUtils.getAppVersionName());
        req.setTag(this);
        req.execute(new ApiCallback<SysVersionResp>() {
            @Override
            public void onFail(String error) {
                // A failed lookup still reports completion so the caller can continue.
                if (dismissListener != null)
                    dismissListener.onComplete();
            }

            @Override
            public void onSuccess(SysVersionResp resp) {
                if (versionListener != null) {
                    versionListener.onVersionResult(resp);
                }

                // Example: status 1 with type 2 shows a forced dialog; status 1 with type 3 shows
                // one only when allowForce is set; any other status completes at once.
                if (resp.getUpdateStatus() == 1 &&
                        (resp.getUpdateType() != 3 || allowForce)) {
                    showUpdateDialog(resp);
                } else {
                    if (dismissListener != null)
                        dismissListener.onComplete();
                }
            }
        });
    }

    private void onStoragePermissionForce(boolean allGranted, List<String> grantedList, List<String> deniedForeverList, List<String> deniedList) {
        requestUpdateInfo();
    }

    public final void showUpdateDialog(SysVersionResp resp) {
        // The download URL is resolved through UrlHelper, and only update type 2 makes the dialog
        // forced.
        final AppUpdate update = new AppUpdate.Builder(UrlHelper.resolve(resp.getDownloadUrl()))
                .updateResourceId(R.layout.tmd_dialog_update2)
                .forceUpdate(resp.getUpdateType() == 2)
                .updateTitle(String.format(Locale.getDefault(), "发现新版本v%s", resp.getVersionName()))
                .updateInfo(resp.getUpdateInfo())
                .manualUpdateUrl(resp.getManualUrl())
                .build();

        final UpdateDialog dialog = new UpdateDialog(activity, update) {
            @Override
            public void onDismiss() {
                super.onDismiss();
                if (dismissListener != null)
                    dismissListener.onComplete();
                // Marks dismissal so the download override c skips installing a late result.
                dialogDismissed = true;
                HttpClient.cancel(UpdateChecker.this);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                Toasts.showText(error);
            }

            @Override
            public void startDownload() {
                // 仅在 Android 11 上由本类自行下载安装包
                if(Build.VERSION.SDK_INT==Build.VERSION_CODES.R)
                    downloadApk(this, update);
                else
                    super.startDownload();
            }
        };
        // Cleared before showing so an earlier dialog's dismissal does not block this one's
        // install.
        dialogDismissed = false;
        dialog.show();
    }

    public final void downloadApk(final UpdateDialog dialog, final AppUpdate update) {
        final h.q.a.k.c.d_2 manager;

        try {
            final String url = update.getNewVersionUrl();

            // A null URL fails the dialog at once without starting any download.
            if (url == null) {
                dialog.onDownloadFailed(UpdateError.NULL_DOWNLOAD_URL);
            } else {
                manager = a.b(url);
                manager.u(this);
                // The saved file is named after the app with an .apk suffix.
                manager.e(new h.q.a.d.d_2(AppUtils.getAppName() + ".apk") {
                    @Override
                    public void b(h.q.a.j.d_2<File> response) {
                        super.b(response);
                        dialog.onError(response.d().getMessage());
                    }

                    @Override
                    public void c(h.q.a.j.d_2<File> response) {
                        // A result arriving after dismissal is ignored; otherwise the shared
                        // downloaded flag is set, the dialog is told, and the file goes to
                        // installation.
                        if (dialogDismissed) return;
                        UpdateDialog.downloaded = true;
                        dialog.onDownloadSuccess();
                        AppUtils.installApp(response.a());
                    }

                    @Override
                    public void f(c progress) {
                        super.f(progress);
                        try {
                            // Scaled as a float percentage and truncated by the cast, e.g. h 25
                            // and g 200 give 12.5, shown as 12.
                            float value = progress.h * 100.0F / progress.g;
                            dialog.setProgress((int) value);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes effect only for replies handled after this call, in the type 3 check of
     * requestUpdateInfo.
     */
    public void setForced(boolean allow) {
        allowForce = allow;
    }

    public void release() {
        HttpClient.cancel(this);
        // StartupPresenter.destroy reaches this through its held checker.
        activity = null;
    }

    public void setVersionListener(VersionCallback callback) {
        versionListener = callback;
    }
}
