package xf;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

/** Stand-in: Kotlin's Regex.findAll step (MatchResult::next) under its shrunk name. */
public final class f_2 {
    public static final Function1<MatchResult, MatchResult> L = MatchResult::next;

    private f_2() {
    }
}
