package androidx.activity.result;

/** Stand-in: an (unidentified) activity-result class under a shrunk name; app.util.ImageRequestBase, which nothing uses, extends it. */
public class c_2 {
}
