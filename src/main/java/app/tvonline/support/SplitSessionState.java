package app.tvonline.support;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.room.RoomDatabase;

import com.valnoren.tvonline.R;

import da.j0_2;
import da.l0_2;
import da.m0_2;
import da.n0_2;
import da.o0_2;
import da.p0_2;
import da.q0_2;
import da.r0_2;
import da.x0_2;

import i8.a21;
import i8.a5_2;
import i8.b5_2;
import i8.cu1;
import i8.e5_2;
import i8.fu1;
import i8.gm2;
import i8.la2;
import i8.lu1;
import i8.mx0;
import i8.na2;
import i8.sz0;
import i8.u4_2;
import i8.v4_2;
import i8.wj0;
import i8.xc2;
import i8.xj0;
import i8.yj0;
import i8.yo0;
import i8.zx0;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Objects;

/**
 * Each constructor gives firstRef and secondRef different types, and each method casts them.
 * Methods only work on an instance built by the matching constructor. a() needs the b5_2
 * constructor. e() needs (r0_2, Bundle). h() and s() need (yj0, cu1). getStringByName() needs the
 * Context constructor. The list methods need the int constructor.
 */
public final class SplitSessionState implements u4_2, cu1, yo0, q0_2 {
    public final Object firstRef;
    public final Object secondRef;

    public SplitSessionState(int primaryCapacity, int secondaryCapacity) {
        List emptyList;
        // A capacity of 0 yields an immutable empty list. Adding to it throws
        // UnsupportedOperationException, so pass nonzero for a list that will be added to.
        emptyList = primaryCapacity == 0 ? Collections.emptyList() : new ArrayList(primaryCapacity);
        this.firstRef = emptyList;
        this.secondRef = secondaryCapacity == 0 ? Collections.emptyList() : new ArrayList(secondaryCapacity);
    }

    @Override
    public final void a(zx0 sectionData) {
        if (sectionData.o() == 0) {
            if ((sectionData.o() & 128) != 0) {
                sectionData.g(6);
                // Each entry is 4 bytes: 16 + 3 + 13 bits. For example, 12 remaining bytes give 3
                // entries.
                int programCount = (sectionData.c - sectionData.b) / 4;
                for (int index = 0; index < programCount; index++) {
                    mx0 scratch = (mx0) this.firstRef;
                    sectionData.a(scratch, 4);
                    int programNumber = scratch.c(16);
                    scratch.h(3);
                    // An entry with programNumber 0 skips its 13 bits instead of registering a
                    // pid.
                    if (programNumber != 0) {
                        int pid = ((mx0) this.firstRef).c(13);
                        b5_2 extractor = (b5_2) this.secondRef;
                        // Each pid is registered once. k counts only new registrations.
                        if (extractor.e.get(pid) == null) {
                            ((b5_2) this.secondRef).e.put(pid, new v4_2(new a5_2((b5_2) this.secondRef, pid)));
                            ((b5_2) this.secondRef).k++;
                        }
                    } else {
                        ((mx0) this.firstRef).h(13);
                    }
                }
                ((b5_2) this.secondRef).e.remove(0);
            }
        }
    }

    @Override // da.q0_2
    public final Object e() {
        r0_2 sessionManager = (r0_2) this.firstRef;
        Bundle bundle = (Bundle) this.secondRef;
        int sessionId = bundle.getInt("session_id");
        Boolean result;
        // Session id 0 returns false without touching any session.
        if (sessionId == 0) {
            result = Boolean.FALSE;
        } else {
            HashMap sessions = sessionManager.e;
            Integer boxedSessionId = sessionId;
            boolean known = sessions.containsKey(boxedSessionId);
            boolean hasIntent = false;
            if (known) {
                o0_2 session = sessionManager.c(sessionId);
                int status = bundle.getInt(h3.a_2.f("status", session.c.a));
                // For a stale update the stored status is kept. Statuses 4, 5 and 6 each reissue
                // one call on b.e(). Any other status is only logged.
                if (x0_2.e(session.c.c, status)) {
                    r0_2.g.a(3, "Found stale update for session %s with status %d.", new Object[]{boxedSessionId, session.c.c});
                    n0_2 packState = session.c;
                    String packName = packState.a;
                    int packStatus = packState.c;
                    if (packStatus == 4) {
                        sessionManager.b.e().c0(sessionId, packName);
                    } else if (packStatus == 5) {
                        sessionManager.b.e().b(sessionId);
                    } else if (packStatus == 6) {
                        sessionManager.b.e().a0(Arrays.asList(new String[]{packName}));
                    }
                } else {
                    // The stored status is replaced before the x0_2.j check.
                    session.c.c = status;
                    if (x0_2.j(status)) {
                        sessionManager.a(new l0_2(sessionManager, sessionId));
                        j0_2 progressCache = sessionManager.c;
                        String packName = session.c.a;
                        // The pack's progress is reset to 0.0 under the progressCache lock.
                        synchronized (progressCache) {
                            progressCache.a.put(packName, 0.0);
                        }
                    } else {
                        List<p0_2> slices = session.c.e;
                        int size = slices.size();
                        for (int i = 0; i < size; i++) {
                            p0_2 slice = slices.get(i);
                            List chunkIntents = bundle.getParcelableArrayList(h3.a_2.h("chunk_intents", session.c.a,
                                    slice.a));
                            if (chunkIntents != null) {
                                // Intent positions map one-to-one onto slice.d. A non-null intent
                                // with data at index n needs slice.d to have an entry n.
                                for (int chunk = 0; chunk < chunkIntents.size(); chunk++) {
                                    if (chunkIntents.get(chunk) != null
                                            && ((Intent) chunkIntents.get(chunk)).getData() != null) {
                                        slice.d.get(chunk).a = true;
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // An unknown session is built entirely from bundle keys derived from the pack name
                // and slice id.
                String packName = r0_2.d(bundle);
                long packVersion = bundle.getLong(h3.a_2.f("pack_version", packName));
                int status = bundle.getInt(h3.a_2.f("status", packName));
                long totalBytes = bundle.getLong(h3.a_2.f("total_bytes_to_download", packName));
                List<String> sliceIds = bundle.getStringArrayList(h3.a_2.f("slice_ids", packName));
                ArrayList<p0_2> slices = new ArrayList<>();
                // A missing slice_ids list gives a pack with no slices.
                for (String sliceId : sliceIds == null ? Collections.<String>emptyList() : sliceIds) {
                    List<Intent> chunkIntents = bundle.getParcelableArrayList(h3.a_2.h("chunk_intents", packName, sliceId));
                    ArrayList<m0_2> chunks = new ArrayList<>();
                    if (chunkIntents == null) {
                        chunkIntents = Collections.emptyList();
                    }
                    // A chunk's flag is true exactly when its intent is non-null. The flag is
                    // reset after each chunk so it never carries over.
                    for (Intent intent : chunkIntents) {
                        if (intent != null) {
                            hasIntent = true;
                        }
                        chunks.add(new m0_2(hasIntent));
                        hasIntent = false;
                    }
                    String hash = bundle.getString(h3.a_2.h("uncompressed_hash_sha256", packName, sliceId));
                    long uncompressedSize = bundle.getLong(h3.a_2.h("uncompressed_size", packName, sliceId));
                    int patchFormat = bundle.getInt(h3.a_2.h("patch_format", packName, sliceId), 0);
                    p0_2 slice;
                    // A nonzero patch format wins and the compression format is stored as 0.
                    // Otherwise the patch format is 0 and the compression format defaults to 0.
                    if (patchFormat != 0) {
                        slice = new p0_2(sliceId, hash, uncompressedSize, chunks, 0, patchFormat);
                        hasIntent = false;
                    } else {
                        String compressionKey = h3.a_2.h("compression_format", packName, sliceId);
                        hasIntent = false;
                        int compressionFormat = bundle.getInt(compressionKey, 0);
                        slice = new p0_2(sliceId, hash, uncompressedSize, chunks, compressionFormat, 0);
                    }
                    slices.add(slice);
                }
                n0_2 packState = new n0_2(packName, packVersion, status, totalBytes, slices);
                o0_2 session = new o0_2(sessionId, bundle.getInt("app_version_code"), packState);
                sessionManager.e.put(sessionId, session);
            }
            // Any nonzero session id returns true, whether it was known or newly added.
            result = Boolean.TRUE;
        }
        return result;
    }

    public SplitSessionState(Context context) {
        Objects.requireNonNull(context, "null reference");
        this.firstRef = context.getResources();
        // The package name comes from a resource this app ships, so name lookups resolve in that
        // package.
        this.secondRef = ((Resources) this.firstRef).getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    @Override // i8.u4_2
    public final void b(a21 adjuster, gm2 output, e5_2 trackIds) {
    }

    public final String getStringByName(String str) {
        Resources resources = (Resources) this.firstRef;
        int identifier = resources.getIdentifier(str, "string", (String) this.secondRef);
        // Identifier 0 means no string with that name, so null is returned.
        if (identifier == 0) {
            return null;
        }
        return ((Resources) this.firstRef).getString(identifier);
    }

    @Override
    public final void d(Object obj) {
        xc2 value = (xc2) obj;
    }

    public SplitSessionState(Object obj, Object obj2) {
        this.firstRef = obj;
        this.secondRef = obj2;
    }

    public SplitSessionState(b5_2 extractor) {
        this.secondRef = extractor;
        this.firstRef = new mx0(new byte[4], 4);
    }

    @Override // i8.cu1
    public final void h(Object obj) {
        List list;
        wj0 value = (wj0) obj;
        yj0 owner = (yj0) this.secondRef;
        cu1 callback = (cu1) this.firstRef;
        // Items run one after another on owner.a. Before each step, any Throwable from the earlier
        // chain is recovered through sz0. A null or empty list goes straight to h7.o_2.
        if ((list = value.a) != null && !list.isEmpty()) {
            lu1 chain = fu1.m(null);
            for (lu1 item : (List<lu1>) list) {
                chain = fu1.p(fu1.k(chain, Throwable.class, new sz0(callback, 1), owner.a), new xj0(owner, callback, item, 0), owner.a);
            }
            fu1.t(chain, new j7.h_2(owner, callback), owner.a);
            return;
        }
        owner.a.execute(new h7.o_2(callback, 3));
    }

    public SplitSessionState(RoomDatabase source) {
        // Identity-based set: elements are matched by reference, not equals().
        this.firstRef = Collections.newSetFromMap(new IdentityHashMap());
        this.secondRef = source;
    }

    @Override // i8.cu1
    public final void s(Throwable error) {
        ((cu1) this.firstRef).s(error);
        yj0.a((yj0) this.secondRef);
    }

    public SplitSessionState(yj0 owner, cu1 callback) {
        this.secondRef = owner;
        this.firstRef = callback;
    }

    public final SplitSessionState addSecondary(na2 item) {
        ((List) this.secondRef).add(item);
        return this;
    }

    public final SplitSessionState addPrimary(na2 item) {
        ((List) this.firstRef).add(item);
        return this;
    }

    public final la2 buildResult() {
        // The two lists held by this instance are passed as they are.
        return new la2((List) this.firstRef, (List) this.secondRef);
    }
}
