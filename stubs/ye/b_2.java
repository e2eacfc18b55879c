package ye;

/** Stand-in: Hilt's ActivityRetainedComponentBuilder under its shrunk name. */
public interface b_2 {
    xe.a_2 build();
}
