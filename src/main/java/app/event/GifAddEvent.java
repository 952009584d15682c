package app.event;

/**
 * A gif was added to the signed-in user's collection.
 */
public class GifAddEvent {
}
