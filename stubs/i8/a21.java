package i8;

/** Stand-in: the ad SDK's copy of ExoPlayer's TimestampAdjuster (shrunk); nothing of it is called. */
public class a21 {
}
