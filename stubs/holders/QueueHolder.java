package holders;

/** Stand-in: the (unidentified) holder of the queue where ExtractorWrapper's variant 3 puts a resolved task. */
public class QueueHolder {
    public Object queue = new tasks.TaskQueue();
}
