package dg;

/** Stand-in: Firebase Storage's Sleeper under its shrunk name. */
public final class g_2 {
}
