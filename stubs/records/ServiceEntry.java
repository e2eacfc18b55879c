package records;

/** Stand-in: the entry that CommonUtils.toServiceRecords converts. */
public class ServiceEntry {
    public String key;
    public String uid;
    public String label;
    public long time;
}
