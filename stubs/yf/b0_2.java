package yf;

/** Stand-in: kotlinx's CoroutineScope under its shrunk name. */
public interface b0_2 extends kotlinx.coroutines.CoroutineScope {
}
