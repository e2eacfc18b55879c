package errors;

/** Stand-in: Kotlin's NoWhenBranchMatchedException under an invented name. */
public class NoMatchingBranchException extends kotlin.NoWhenBranchMatchedException {
}
