/*
 * Tests UpdateChecker against a local ChatServer whose version record decides the outcome: an
 * optional dialog, a forced dialog, no dialog, or a failure. setUp clears the static checkedOnce
 * and checkCount so checkUpdateOnce runs again in every test. It then attaches listeners that
 * append the reported update status to outcomes, and -1 whenever the check ends through
 * dismissListener. So [1, -1] means an update was found and then dismissed, [0, -1] means no newer
 * version, and [-1] alone means the check failed. Downloads are followed to the installer intent
 * on two SDK_INT paths.
 */
package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import chatserver.ChatServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import jwuu.fqchqm.weak.R;
import support.Net;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {
    private ChatServer server;
    private UpdateChecker checker;
    /**
     * Records the reported statuses and dismissals in the order they happen; the assertions
     * compare the whole list.
     */
    private final List<Integer> outcomes = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = Net.start("token-1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UpdateChecker.checkedOnce = false;
        UpdateChecker.checkCount = 0;
        checker = new UpdateChecker(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        checker.dismissListener = () -> outcomes.add(-1);
        checker.setVersionListener(resp -> outcomes.add(resp.getUpdateStatus()));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Checks once and gives the dialog shown, or null when the check ended without one. */
    private Dialog check(int updateType) throws Exception {
        server.data.version.updateType = updateType;
        checker.checkUpdateOnce();
        // Stops waiting once either a dialog is shown or a dismissal is recorded, so the null
        // return means the check ended with no dialog.
        Net.await(() -> ShadowDialog.getLatestDialog() != null || outcomes.contains(-1));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void offersANewerOptionalVersion() throws Exception {
        Dialog dialog = check(1);
        // updateType 1 shows an optional dialog naming v1.1.0 with its notes and a visible cancel
        // button.
        assertEquals("发现新版本v1.1.0", ((TextView) dialog.findViewById(R.id.tv_update_title)).getText().toString());
        assertEquals("修复了一些问题", ((TextView) dialog.findViewById(R.id.tv_update_info)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_update_cancel).getVisibility());
        dialog.findViewById(R.id.btn_update_cancel).performClick();
        // Running the looper lets the dismissal reach the listener before outcomes is compared.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(List.of(1, -1), outcomes);
        assertTrue(checker.dialogDismissed);
    }

    @Test
    public void forcedVersionCannotBeDismissed() throws Exception {
        Dialog dialog = check(2);
        // updateType 2 hides the cancel button and makes the dialog non-cancelable.
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_update_cancel).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void typeThreeShowsOnlyWhenForcedChecksAllow() throws Exception {
        // updateType 3 reports status 1 but shows no dialog until setForced(true) is called.
        // outcomes is cleared so the second check starts empty.
        assertNull(check(3));
        assertEquals(List.of(1, -1), outcomes);
        checker.setForced(true);
        outcomes.clear();
        assertTrue(check(3).isShowing());
    }

    @Test
    public void sameVersionOrFailureEndsWithoutDialog() throws Exception {
        // A server version of "1.0.0" reports status 0 and no dialog. With the server stopped,
        // only the dismissal is recorded.
        server.data.version.versionName = "1.0.0";
        assertNull(check(1));
        assertEquals(List.of(0, -1), outcomes);
        server.stop();
        outcomes.clear();
        assertNull(check(1));
        assertEquals(List.of(-1), outcomes);
    }

    /**
     * Clicking update must download the APK and start an ACTION_VIEW intent with the APK MIME
     * type, leaving the progress bar at 100.
     */
    private void downloadsToInstaller(Dialog dialog) throws Exception {
        dialog.findViewById(R.id.btn_update).performClick();
        Net.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(100, ((ProgressBar) dialog.findViewById(R.id.pb_update)).getProgress());
    }

    @Test
    public void downloadsTheApkToTheInstallerOnEachSdkPath() throws Exception {
        // The first download runs at the runner's default SDK level. Then SDK_INT is forced to R
        // to take the other branch of the download path.
        downloadsToInstaller(check(1));
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.R);
        try {
            // A missing file makes the download fail with a toast. The toasts are reset first, so
            // the await at the update click can only see the failure toast.
            server.data.version.downloadUrl = "/app/missing.apk";
            checker.checkUpdateForced();
            Net.await(() -> ShadowDialog.getShownDialogs().size() == 2);
            ShadowToast.reset();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_update).performClick();
            Net.await(() -> ShadowToast.getTextOfLatestToast() != null);
            server.data.version.downloadUrl = "/app/chat-1.1.0.apk";
            // The URL is restored before cancelling, so the third dialog, from another forced
            // check, downloads the real file.
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_update_cancel).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            checker.checkUpdateForced();
            Net.await(() -> ShadowDialog.getShownDialogs().size() == 3);
            downloadsToInstaller(ShadowDialog.getLatestDialog());
        } finally {
            // SDK_INT is static, so it is put back even if an assertion fails, to keep later tests
            // from running on the wrong branch.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    @Test
    public void missingDownloadUrlShowsTheError() throws Exception {
        // With no download URL, the error toast is already there right after the click, without
        // waiting.
        server.data.version.downloadUrl = null;
        check(1).findViewById(R.id.btn_update).performClick();
        assertEquals("下载地址为空", ShadowToast.getTextOfLatestToast());
    }
}
