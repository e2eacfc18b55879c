package entries;

/** Stand-in: the record that CommonUtils.toServiceRecords makes of each entry. */
public final class ServiceRecord {
    public final String uid;
    public final String label;
    public final long time;
    public final String key;

    public ServiceRecord(String uid, String label, long time, String key) {
        this.uid = uid;
        this.label = label;
        this.time = time;
        this.key = key;
    }
}
