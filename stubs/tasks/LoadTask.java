package tasks;

/** Stand-in: the (unidentified) task of ExtractorWrapper's variant 3: resolved, with the id of its result. */
public class LoadTask {
    public boolean resolved;
    public String id;
}
