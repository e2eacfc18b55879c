package requests;

/** Stand-in: the (unidentified) request that ExtractorWrapper's variant 1 holds; nothing of it is called. */
public class LoadRequest {
}
