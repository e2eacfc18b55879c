package holders;

/** Stand-in: the (unidentified) holder of the queue where ExtractorWrapper's variant 3 puts a resolved task. */
public class ActivityHolder {
    public Object queue = new androidx.fragment.app.TaskQueue();
}
