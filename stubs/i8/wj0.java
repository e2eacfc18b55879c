package i8;

import java.util.List;

/** Stand-in: an (unidentified) ad SDK value (shrunk): a its futures, run one after another. */
public class wj0 {
    public List<lu1<?>> a;
}
