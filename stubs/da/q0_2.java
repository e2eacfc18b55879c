package da;

/** Stand-in: a Play Core task that the asset-pack session manager runs under its lock; e() runs it. */
public interface q0_2 {
    Object e();
}
