package upstream;

/**
 * Stand-in: ExoPlayer's DefaultLoadErrorHandlingPolicy under an invented name. The stand-in player
 * retries nothing: a failed load is reported at once.
 */
public class LoadErrorPolicy {
}
