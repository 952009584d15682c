package app.startup;

import core.app.AppContext;
import core.net.HttpClient;

/**
 * Holds the view and the model, and keeps the presenter on the app's event bus until destroy.
 */
public class BasePresenter {
    private StartupView view;
    private final StartupModel model = new StartupModel();

    public BasePresenter(StartupView view) {
        this.view = view;
        AppContext.getInstance().getEventBus().register(this);
    }

    /** The view, or null once destroyed. */
    public StartupView getView() {
        return view;
    }

    public StartupModel getModel() {
        return model;
    }

    public void destroy() {
        AppContext.getInstance().getEventBus().unregister(this);
        HttpClient.cancel(model);
        view = null;
    }
}
