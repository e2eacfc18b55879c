package i8;

/** Stand-in: the ad SDK's copy of ExoPlayer's TrackIdGenerator (shrunk); nothing of it is called. */
public class e5_2 {
}
