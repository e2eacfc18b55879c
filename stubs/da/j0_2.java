package da;

import java.util.HashMap;
import java.util.Map;

/** Stand-in: Play Core's asset-pack progress cache (shrunk): a the progress by pack name. */
public final class j0_2 {
    public final Map<String, Double> a = new HashMap<>();
}
