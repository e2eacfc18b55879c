package i8;

/** Stand-in: Kotlin's NoWhenBranchMatchedException under its shrunk name. */
public class em0 extends kotlin.NoWhenBranchMatchedException {
}
