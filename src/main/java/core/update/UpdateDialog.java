/*
 * Builds the dialog from the AppUpdate's layout and texts. The update button fetches the APK to a
 * file named after the app and tags that request with this dialog. Each progress report shows the
 * bar and sets its percent; on success the static downloaded flag is set, the bar goes to 100 and
 * the file goes to AppUtils.installApp. show must run first, because it creates the dialog and
 * finds the progress bar that setProgress uses.
 */
package core.update;

import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.AppUtils;
import com.oblaria.appupdate.entity.AppUpdate;
import com.oblaria.appupdate.entity.UpdateError;

import java.io.File;

import jwuu.fqchqm.weak.R;

/**
 * Offers a new version: its title and notes, an update button that downloads the APK with its
 * progress and hands it to the installer, and a cancel button. A forced update has no cancel and
 * can't be dismissed.
 */
public class UpdateDialog {
    /** Set once an APK has been downloaded. */
    public static boolean downloaded;

    private final FragmentActivity activity;
    private final AppUpdate update;
    private Dialog dialog;
    private ProgressBar progressBar;

    public UpdateDialog(FragmentActivity activity, AppUpdate update) {
        this.activity = activity;
        this.update = update;
    }

    public void show() {
        dialog = new Dialog(activity);
        // The layout from getUpdateResourceId must hold every id looked up below, or findViewById
        // returns null and the casts or calls throw.
        dialog.setContentView(update.getUpdateResourceId());
        ((TextView) dialog.findViewById(R.id.tv_update_title)).setText(update.getUpdateTitle());
        ((TextView) dialog.findViewById(R.id.tv_update_info)).setText(update.getUpdateInfo());
        progressBar = dialog.findViewById(R.id.pb_update);
        dialog.findViewById(R.id.btn_update).setOnClickListener(v -> startDownload());
        View cancel = dialog.findViewById(R.id.btn_update_cancel);
        cancel.setVisibility(update.isForceUpdate() ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(v -> dialog.dismiss());
        // For a forced update, the hidden cancel button and setCancelable(false) together keep
        // back presses and outside taps from closing it.
        dialog.setCancelable(!update.isForceUpdate());
        // Runs on any dismissal, including the cancel button, and passes this dialog to cancelTag,
        // the same object startDownload uses as its request's tag.
        dialog.setOnDismissListener(d -> onDismiss());
        dialog.show();
    }

    public void onDismiss() {
        h.q.a.a.cancelTag(this);
    }

    public void onError(String error) {
    }

    /** Downloads the APK, showing the progress, and hands it to the installer. */
    public void startDownload() {
        String url = update.getNewVersionUrl();
        if (url == null) {
            onDownloadFailed(UpdateError.NULL_DOWNLOAD_URL);
            return;
        }
        h.q.a.a.<File>b(url).u(this).e(new h.q.a.d.d_2(AppUtils.getAppName() + ".apk") {
            @Override
            public void b(h.q.a.j.d_2<File> response) {
                onError(response.d().getMessage());
            }

            @Override
            public void c(h.q.a.j.d_2<File> response) {
                downloaded = true;
                onDownloadSuccess();
                AppUtils.installApp(response.a());
            }

            @Override
            public void f(h.q.a.j.c progress) {
                // The g > 0 check avoids dividing by zero; with h 512 and g 2048 this sets 512 *
                // 100 / 2048 = 25.
                if (progress.g > 0) setProgress((int) (progress.h * 100 / progress.g));
            }
        });
    }

    public void onDownloadSuccess() {
        setProgress(100);
    }

    public void onDownloadFailed(UpdateError error) {
        onError(error.getMessage());
    }

    public void setProgress(int progress) {
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(progress);
    }
}
