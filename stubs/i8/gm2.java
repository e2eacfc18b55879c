package i8;

/** Stand-in: the ad SDK's copy of ExoPlayer's ExtractorOutput (shrunk); nothing of it is called. */
public interface gm2 {
}
