/*
 * The start-up flow's view: open the main or login screen, or close.
 */
package app.startup;

public interface StartupView {
    void goMain();

    void goLogin();

    void finish();
}
