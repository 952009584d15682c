package app.startup;

/**
 * Asks the start-up presenter to fetch the gateway list again, and with fetchUpdate to check for
 * a new version after.
 */
public class DomainGetEvent {
    public final boolean fetchUpdate;

    public DomainGetEvent(boolean fetchUpdate) {
        this.fetchUpdate = fetchUpdate;
    }
}
