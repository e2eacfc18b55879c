package i8;

/** Stand-in: an (unidentified) ad SDK value (shrunk); nothing of it is called. */
public class xc2 {
}
