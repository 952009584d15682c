package core.net.callback;

/**
 * An ApiCallback for a list being refreshed; d is called when the request is over.
 */
public abstract class RefreshCallback<T> extends ApiCallback<T> {
}
