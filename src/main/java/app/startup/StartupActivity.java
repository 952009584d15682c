/*
 * The launcher screen. onCreate builds a StartupPresenter with this activity as its view, gives it
 * an UpdateChecker, and starts it. goMain and goLogin, the StartupView calls, open the main or the
 * login screen.
 */
package app.startup;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.login.LoginActivity;
import app.main.MainActivity;
import app.update.UpdateChecker;

import jwuu.fqchqm.weak.R;

/**
 * The launcher: runs the start-up flow, then opens the main or the login screen.
 */
public class StartupActivity extends FragmentActivity implements StartupView {
    public StartupPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tmd_startup_activity);
        presenter = new StartupPresenter(this);
        // Set before start so the flow has the checker from its first step.
        presenter.updateChecker = new UpdateChecker(this);
        presenter.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the presenter together with the activity.
        presenter.destroy();
    }

    @Override
    public void goMain() {
        // Only opens the next screen; closing this one is left to StartupView.finish.
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void goLogin() {
        startActivity(new Intent(this, LoginActivity.class));
    }
}
