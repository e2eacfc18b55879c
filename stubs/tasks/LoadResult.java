package tasks;

/** Stand-in: the (unidentified) result that ExtractorWrapper's variant 3 receives: the id it resolves its task with. */
public class LoadResult {
    public String id;
}
