package xa;

/** Stand-in: Firebase Auth's InternalAuthProvider under its shrunk name (no sign-in service here). */
public interface b_2 {
}
