/*
 * Static helpers shared across the app, plus a class with no state that implements several
 * provider interfaces. The writeX methods emit fields in a tagged Parcel layout: each field is an
 * int header holding the field id and then the payload. Variable-size payloads go through
 * beginHeader and finishHeader, which reserve a length slot and patch it once the payload is
 * written. Null values write nothing. Other groups cover argument and state checks, GL shader
 * setup, APK signer digest matching, animator timing, and coroutine start helpers that build a
 * context from a scope, pick a coroutine variant and start it.
 */
package app.support;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLU;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import kotlinx.coroutines.intrinsics.UndispatchedKt;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.material.color.MaterialColors;

import common.ApkSignatureVerifier;
import common.CharSource;
import common.CharSourceIterator;
import common.ConfigSource;
import common.DefaultSerializer;
import common.ExtendedSerializer;
import common.IteratorProvider;
import common.PackageNotSignedException;
import common.Serializer;
import common.SerializerProvider;

import kotlin.jvm.internal.Intrinsics;
import config.ServiceCreator;
import config.ServiceLocator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import coroutines.AbstractCoroutine;
import coroutines.BlockingCoroutine;
import kotlinx.coroutines.CompletedExceptionally;
import coroutines.CoroutineContextKt;
import coroutines.CoroutineStartKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;
import coroutines.DeferredCoroutine;
import kotlinx.coroutines.DispatchedCoroutine;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.EventLoop;
import kotlinx.coroutines.Incomplete;
import kotlinx.coroutines.Job;
import coroutines.LazyDeferredCoroutine;
import coroutines.LazyStandaloneCoroutine;
import coroutines.StandaloneCoroutine;
import coroutines.ThreadLocalEventLoop;
import kotlinx.coroutines.UndispatchedCoroutine;

import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.internal.ThreadContextKt;

import kotlinx.coroutines.intrinsics.CancellableKt;
import kotlinx.coroutines.JobKt;

import entries.ServiceRecord;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.JobSupportKt;

import kotlin.Unit;

import objects.ObjectFactory;

import records.ParcelWriter;
import records.ServiceEntry;

import kotlinx.coroutines.CoroutineDispatcher;

import security.KeyPairFactory;

import settings.ServiceMarker;

import text.StringLengths;

import theming.ColorSpec;

import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.locks.LockSupport;

/**
 * Holds no instance fields, so every instance behaves the same; the two shared instances and the
 * three constructors differ only by object identity.
 */
public class CommonUtils

    implements
        KeyPairFactory, ConfigSource, IteratorProvider, SerializerProvider, ParcelWriter, ServiceMarker
{

    public static final CommonUtils DEFAULT_INSTANCE = new CommonUtils();

    /**
     * Compared with the SHA-256 digest of the first certificate collected in verifySignature; a
     * match is accepted on any build type.
     */
    public static final byte[] RELEASE_CERT_SHA256 = {
            0x3d, 0x7a, 0x12, 0x23, 0x1, -102, -93, -99,
            -98, -96, -29, 67, 106, -73, -64, -119, 107,
            -5, 79, -74, 121, -12, -34, 95, -25, -62,
            63, 50, 108, -113, -103, 74
    };

    /**
     * Accepted in verifySignature only when Build.TYPE is not "user".
     */
    public static final byte[] DEBUG_CERT_SHA256 = {
            16, 57, 56, -18, 69,
            55, -27, -98, -114,
            -25, -110, -10, 84, 80,
            79, -72, 52, 111,
            -58, -77, 70, -48,
            -69, -60, 65, 95, -61,
            57, -4, -4, -114, -63
    };

    public static final CommonUtils SECONDARY_INSTANCE = new CommonUtils();

    public CommonUtils() {
        super();
    }

    /**
     * The argument is ignored; the result is the same stateless object the no-argument constructor
     * gives.
     */
    public CommonUtils(int value) {
    }

    /**
     * The context is ignored and not kept.
     */
    public CommonUtils(Context context) {
    }

    /**
     * 0x40000 puts 4, the payload size in bytes, in the upper 16 bits above the field id; with
     * fieldId 3 the header is 0x40003, followed by the float.
     */
    public static void writeFloat(Parcel parcel, int fieldId, float value) {
        parcel.writeInt(fieldId | 0x40000);
        parcel.writeFloat(value);
    }

    public static void writeInt(Parcel parcel, int fieldId, int value) {
        parcel.writeInt(fieldId | 0x40000);
        parcel.writeInt(value);
    }

    public static void writeLong(Parcel parcel, int fieldId, long value) {
        // 0x80000 records an 8-byte payload for the long.
        parcel.writeInt(fieldId | 0x80000);
        parcel.writeLong(value);
    }

    /**
     * A null Long writes neither header nor value, so the field is simply absent from the parcel.
     */
    public static void writeLongObject(Parcel parcel, int fieldId, Long value) {
        if (value == null) {
            return;
        }
        parcel.writeInt(fieldId | 0x80000);
        parcel.writeLong(value);
    }

    /**
     * Booleans travel as a 4-byte int, 1 for true and 0 for false.
     */
    public static void writeBoolean(Parcel parcel, int fieldId, boolean value) {
        parcel.writeInt(fieldId | 0x40000);
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeBooleanObject(Parcel parcel, int fieldId, Boolean value) {
        if (value == null) {
            return;
        }
        parcel.writeInt(fieldId | 0x40000);
        parcel.writeInt(value.booleanValue() ? 1 : 0);
    }

    /**
     * Converts ServiceEntry items into ServiceRecord objects, dropping null entries and entries
     * whose key is null or empty. A null or empty input yields a new empty list, never null, and
     * the kept entries keep their order.
     */
    public static List toServiceRecords(List list) {
        if (list != null && !list.isEmpty()) {
            ArrayList records = new ArrayList<>();
            for (ServiceEntry entry : (List<ServiceEntry>) list) {
                ServiceRecord record = null;
                if (entry != null && !TextUtils.isEmpty(entry.key)) {
                    String uid = entry.uid;
                    String label = entry.label;
                    long time = entry.time;
                    String key = entry.key;
                    Preconditions.checkNotEmpty(key);
                    record = new ServiceRecord(uid, label, time, key);
                }
                if (record != null) {
                    records.add(record);
                }
            }
            return records;
        }
        return new ArrayList<>();
    }

    /**
     * The array size varies, so the payload is wrapped by beginHeader and finishHeader to record
     * its byte length.
     */
    public static void writeByteArray(Parcel parcel, int fieldId, byte[] values) {
        if (values == null) {
            return;
        }

        var startPos = beginHeader(parcel, fieldId);
        parcel.writeByteArray(values);
        finishHeader(parcel, startPos);
    }

    public static void writeBinder(Parcel parcel, int fieldId, IBinder binder) {
        if (binder == null) {
            return;
        }
        int beginObjectHeader = beginHeader(parcel, fieldId);
        parcel.writeStrongBinder(binder);
        finishHeader(parcel, beginObjectHeader);
    }

    public static void writeIntArray(Parcel parcel, int fieldId, int[] values) {
        if (values == null) {
            return;
        }

        var startPos = beginHeader(parcel, fieldId);
        parcel.writeIntArray(values);
        finishHeader(parcel, startPos);
    }

    /**
     * The Parcelable writes itself between the header pair, so whatever size it produces lands in
     * the length slot.
     */
    public static void writeParcelable(Parcel parcel, int fieldId, Parcelable parcelable, int flags) {
        if (parcelable == null) {
            return;
        }
        int beginObjectHeader = beginHeader(parcel, fieldId);
        parcelable.writeToParcel(parcel, flags);
        finishHeader(parcel, beginObjectHeader);
    }

    public static void writeString(Parcel parcel, int fieldId, String value) {
        if (value == null) {
            return;
        }

        var startPos = beginHeader(parcel, fieldId);
        parcel.writeString(value);
        finishHeader(parcel, startPos);
    }

    public static void writeStringArray(Parcel parcel, int fieldId, String[] values) {
        if (values == null) {
            return;
        }

        var startPos = beginHeader(parcel, fieldId);
        parcel.writeStringArray(values);
        finishHeader(parcel, startPos);
    }

    public static void writeStringList(Parcel parcel, int fieldId, List list) {
        if (list == null) {
            return;
        }

        var startPos = beginHeader(parcel, fieldId);
        parcel.writeStringList(list);
        finishHeader(parcel, startPos);
    }

    /**
     * Layout inside the field: the element count, then for each element either a 0 for null or a
     * size word followed by the element's bytes from writeParcelableWithLength.
     */
    public static void writeParcelableArray(Parcel parcel, int fieldId, Parcelable[] values, int flags) {
        if (values == null) {
            return;
        }
        int beginObjectHeader = beginHeader(parcel, fieldId);
        int length = values.length;
        parcel.writeInt(length);
        for (int i = 0; i < length; i++) {
            Parcelable parcelable = values[i];
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                writeParcelableWithLength(parcel, parcelable, flags);
            }
        }
        finishHeader(parcel, beginObjectHeader);
    }

    public static void writeBundle(Parcel parcel, int fieldId, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        var beginObjectHeader = beginHeader(parcel, fieldId);
        parcel.writeBundle(bundle);
        finishHeader(parcel, beginObjectHeader);
    }

    /**
     * Same layout as writeParcelableArray, but elements are written with flags 0 whatever the
     * caller wants; every non-null item must be a Parcelable or the cast fails.
     */
    public static void writeParcelableList(Parcel parcel, int fieldId, List list) {
        if (list == null) {
            return;
        }
        int beginObjectHeader = beginHeader(parcel, fieldId);
        int size = list.size();
        parcel.writeInt(size);
        for (int i = 0; i < size; i++) {
            Parcelable parcelable = (Parcelable) list.get(i);
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                writeParcelableWithLength(parcel, parcelable, 0);
            }
        }
        finishHeader(parcel, beginObjectHeader);
    }

    // Writes the field header with a placeholder length that finishHeader fills in later.
    public static int beginHeader(Parcel parcel, int fieldId) {
        // 0xFFFF in the upper 16 bits marks that the size is not in the header but in the next
        // int; the zero written after it is that slot.
        parcel.writeInt(fieldId | -65536);
        parcel.writeInt(0);
        // The returned position is just past the slot; callers hand it to finishHeader after
        // writing the payload.
        return parcel.dataPosition();
    }

    /**
     * Here startPos is the position just past the length slot. Example: header at 100, slot at
     * 104, startPos = 108, payload ends at 120, so 12 is written at 104 and the position returns
     * to 120.
     */
    public static void finishHeader(Parcel parcel, int startPos) {
        int endPos = parcel.dataPosition();
        parcel.setDataPosition(startPos - 4);
        parcel.writeInt(endPos - startPos);
        // Restoring endPos lets the next field append after the payload instead of overwriting it.
        parcel.setDataPosition(endPos);
    }

    /**
     * Variant for one element, without a field id: a size word then the payload. The 1 is only a
     * placeholder; e.g. slot at 200 and payload from 204 to 230 puts 26 at 200, and writing
     * resumes at 230.
     */
    public static void writeParcelableWithLength(Parcel parcel, Parcelable parcelable, int flags) {
        int lengthPos = parcel.dataPosition();
        parcel.writeInt(1);
        int startPos = parcel.dataPosition();
        parcelable.writeToParcel(parcel, flags);
        int endPos = parcel.dataPosition();
        parcel.setDataPosition(lengthPos);
        parcel.writeInt(endPos - startPos);
        parcel.setDataPosition(endPos);
    }

    public static final boolean isMainThread() {
        // Threads without a Looper get null from myLooper, so they report false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static final CancellationException createCancellationException(String message, Throwable cause) {
        CancellationException exception = new CancellationException(message);
        // CancellationException has no constructor taking a cause, so the cause is attached
        // afterwards.
        exception.initCause(cause);
        return exception;
    }

    /**
     * With a null transform, a CharSequence is appended directly, a Character as a single char,
     * and anything else as String.valueOf, so null becomes "null". With a transform, its result
     * must be a CharSequence or the cast fails.
     */
    public static final void appendElement(Appendable receiver, Object element, Function1 transform) throws IOException {
        if (transform != null) {
            receiver.append((CharSequence) transform.invoke(element));
        } else {
            CharSequence charSequence;
            if (element instanceof CharSequence) {
                charSequence = (CharSequence) element;
            } else if (element instanceof Character) {
                receiver.append((Character) element);
                return;
            } else {
                charSequence = String.valueOf(element);
            }
            receiver.append(charSequence);
        }
    }

    /**
     * Falls back to the theme attribute attr, and then to defaultColor, when spec is null or its
     * color is 0; a color of 0 in spec therefore counts as unset.
     */
    public static final int resolveColor(ColorSpec spec, Context context, int attr, int defaultColor) {
        int color;
        if (spec == null) {
            color = MaterialColors.getColor(context, attr, defaultColor);
        } else {
            color = spec.color;
            if (color == 0) {
                color = MaterialColors.getColor(context, attr, defaultColor);
            }
        }
        return color;
    }

    /**
     * Returns true only when the APK has exactly one signer chain and the SHA-256 of that chain's
     * first certificate matches the release digest, or the debug digest on a build that is not
     * "user". Any other signer returns false rather than throwing.
     */
    public boolean verifySignature(File apkFile) throws GeneralSecurityException {
        String path = apkFile.getAbsolutePath();
        X509Certificate[][] chains;
        try {
            chains = ApkSignatureVerifier.collectCertificates(path);
        } catch (PackageNotSignedException e) {
            // Collection failures are rethrown as GeneralSecurityException, so callers handle a
            // single checked type.
            throw new GeneralSecurityException("Package is not signed", e);
        } catch (IOException | RuntimeException e) {
            throw new GeneralSecurityException("Failed to verify signatures", e);
        }

        // There should be exactly 1 signature
        if (chains.length != 1) {
            throw new GeneralSecurityException("APK has more than one signature.");
        }

        Certificate c = chains[0][0];
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        // The digest is taken over the certificate's encoded form.
        byte[] digest = md.digest(c.getEncoded());

        if (Arrays.equals(RELEASE_CERT_SHA256, digest)) {
            return true;
        }
        // Both conditions must hold, so on "user" builds the debug digest never matches.
        if ((!"user".equals(Build.TYPE)) && Arrays.equals(DEBUG_CERT_SHA256, digest)) {
            return true;
        }

        return false;
    }

    /**
     * Returns the value so the check can wrap an expression; checkNonNegative(n) yields n whenever
     * n >= 0.
     */
    public static int checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }

        return value;
    }

    public static int checkNonNegativeWithMessage(int value, String message) {
        if (value < 0) {
            throw new IllegalArgumentException(message);
        }

        return value;
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * The message is turned into a string only when the check fails, and a null message becomes
     * "null".
     */
    public static void checkArgumentWithMessage(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /**
     * Returns the reference so a call can check and assign in one expression.
     */
    public static Object checkNotNull(Object reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }

        return reference;
    }

    public static void checkState(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkStateFormat(boolean condition, String format, Object... args) {
        if (!condition) {
            // String.format runs only on failure, so the passing path does no formatting.
            throw new IllegalStateException(String.format(format, args));
        }
    }

    // Adds a no-op animator spanning the longest child so the set lasts until every child has finished.
    public static void playTogetherWithSpacer(AnimatorSet set, List list) {
        // The list is changed in place: the spacer goes in at index 0 before the list is handed to
        // the set. Example: one animator of 300 with delay 100 and one of 250 with no delay give a
        // spacer of max(400, 250) = 400.
        int size = list.size();
        long totalDuration = 0L;
        for (int i = 0; i < size; i++) {
            Animator animator = (Animator) list.get(i);
            long startDelay = animator.getStartDelay();
            totalDuration = Math.max(totalDuration, animator.getDuration() + startDelay);
        }
        // ofInt(0, 0) changes no value; only its duration matters.
        Animator spacer = ValueAnimator.ofInt(0, 0);
        spacer.setDuration(totalDuration);
        list.add(0, spacer);
        set.playTogether(list);
    }

    // Accumulates elements: a single element stays as is, more are collected in an ArrayList.
    public static final Object appendOrWrap(Object accumulator, Object element) {
        // Examples: null and a give a; a and b give [a, b]; [a, b] and c give [a, b, c]. A first
        // element that is itself an ArrayList becomes the accumulator, and later elements are
        // added into it.
        if (accumulator == null) {
            accumulator = element;
        } else if (accumulator instanceof ArrayList) {
            ((ArrayList) accumulator).add(element);
        } else {
            ArrayList list = new ArrayList<>(4);
            list.add(accumulator);
            list.add(element);
            accumulator = list;
        }
        return accumulator;
    }

    public static void checkGlError() {
        int error;
        // glGetError reports one queued error per call, so the loop drains all of them; each is
        // logged and none is thrown.
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
            var errorString = String.valueOf(GLU.gluErrorString(error));
            Log.e("GlUtil", new StringBuilder(16 + errorString.length())
                    .append("glError ")
                    .append(errorString)
                    .toString());
        }
    }

    public static int linkProgram(String vertexShaderSource, String fragmentShaderSource) {
        // Needs a current GL context on the calling thread.
        int program = GLES20.glCreateProgram();
        checkGlError();

        // Each call compiles the shader, attaches it and flags it for deletion before the link.
        compileShader(GLES20.GL_VERTEX_SHADER, vertexShaderSource, program);
        compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentShaderSource, program);
        GLES20.glLinkProgram(program);

        int[] linkStatus = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
        // A failed link is only logged; the program id is still returned.
        if (linkStatus[0] != GLES20.GL_TRUE) {
            var programLog = GLES20.glGetProgramInfoLog(program);
            Log.e("GlUtil", new StringBuilder(38 + String.valueOf(programLog).length())
                    .append("Unable to link shader program: \n").append(programLog).toString());
        }

        checkGlError();
        return program;
    }

    public static void compileShader(int type, String source, int program) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);

        int[] result = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, result, 0);
        // A compile failure is logged together with the full source, and the shader is still
        // attached to the program.
        if (result[0] != GLES20.GL_TRUE) {
            var log = GLES20.glGetShaderInfoLog(shader);
            int capacity = StringLengths.addLength(source, StringLengths.addLength(log, 10));
            Log.e("GlUtil", new StringBuilder(capacity)
                    .append(log)
                    .append(", source: ")
                    .append(source)
                    .toString());
        }

        GLES20.glAttachShader(program, shader);
        // GL keeps a deleted shader alive while it is attached to a program, so no shader ids need
        // tracking here.
        GLES20.glDeleteShader(shader);
        checkGlError();
    }

    public static FloatBuffer createFloatBuffer(float[] coords) {
        // 4 bytes per float; native byte order matches how GL reads a direct buffer.
        var buffer = ByteBuffer.allocateDirect(4 * coords.length).order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .put(coords);
        ((Buffer) buffer).flip();
        return buffer;
    }

    /**
     * Bit 1 of flag discards the given context for an empty one. The block starts in mode 1
     * (default). The Deferred is returned before the block completes.
     */
    public static Deferred launchCoroutine(CoroutineScope coroutineScope, CoroutineContext coroutineContext, Function2 block, int flag) {
        if ((flag & 1) != 0) {
            coroutineContext = EmptyCoroutineContext.INSTANCE;
        }
        int coroutineStart = 1;
        CoroutineContext newContext = CoroutineContextKt.newCoroutineContext(coroutineScope, coroutineContext);

        // The lazy variant holds block until it is started or awaited; the other is created active
        // and block runs according to the start mode.
        DeferredCoroutine coroutine = CoroutineStartKt.isLazy(coroutineStart)
                ? new LazyDeferredCoroutine<>(newContext, block) : new DeferredCoroutine<>(newContext, true);
        coroutine.start(coroutineStart, coroutine, block);

        return coroutine;
    }

    /**
     * Like launchCoroutine but returns a Job with no result. Bit 1 of mask replaces context with
     * an empty one and bit 2 overrides start with 1; mask 3 does both, so only the scope's own
     * context and mode 1 apply.
     */
    public static Job startDeferred(CoroutineScope deferredScope, CoroutineContext context, int start, Function2 block, int mask) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = 1;
        }
        CoroutineContext newContext = CoroutineContextKt.newCoroutineContext(deferredScope, context);

        AbstractCoroutine<Unit> coroutine = CoroutineStartKt.isLazy(start)
                ? new LazyStandaloneCoroutine(newContext, block) : new StandaloneCoroutine(newContext, true);
        coroutine.start(start, coroutine, block);

        return coroutine;
    }

    /**
     * Runs block to completion on the calling thread, blocking it, and returns the result; a
     * failure inside block is thrown from here as its original Throwable.
     */
    public static Object runBlockingSafe(Function2 block) {
        try {
            EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
            Thread currentThread = Thread.currentThread();
            ContinuationInterceptor.Key key = ContinuationInterceptor.Key;
            Objects.requireNonNull(emptyContext);
            CompletedExceptionally failure = null;
            EventLoop currentEventLoop = ThreadLocalEventLoop.getEventLoop();
            CoroutineContext foldedContext = CoroutineContextKt.foldCopies(emptyContext, currentEventLoop, true);
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            // The default dispatcher is added only when the folded context is not already that
            // dispatcher and holds no interceptor.
            CoroutineContext blockingContext = foldedContext != defaultDispatcher && foldedContext.get(key) == null
                    ? foldedContext.plus(defaultDispatcher) : foldedContext;
            BlockingCoroutine coroutine = new BlockingCoroutine<>(blockingContext, currentThread, currentEventLoop);
            coroutine.start(1, coroutine, block);
            EventLoop eventLoop = coroutine.eventLoop;
            if (eventLoop != null) {
                // The use count is raised before the loop and lowered in the finally block, so the
                // two stay paired even when the loop throws.
                eventLoop.incrementUseCount(false);
            }
            try {
                // Runs queued events on this thread and parks until the coroutine completes.
                while (true) {
                    // An interrupt cancels the coroutine and surfaces as InterruptedException.
                    if (Thread.interrupted()) {
                        InterruptedException interrupted = new InterruptedException();
                        coroutine.cancelCoroutine(interrupted);
                        throw interrupted;
                    }
                    EventLoop loop = coroutine.eventLoop;
                    // processNextEvent returns how long to park before the next due event; with no
                    // event loop the thread parks with no practical time bound.
                    long parkNanos = loop == null ? Long.MAX_VALUE : loop.processNextEvent();
                    // State is checked after processing, so a coroutine that finished during this
                    // event exits without parking.
                    if (!(coroutine.getState() instanceof Incomplete)) {
                        break;
                    }
                    LockSupport.parkNanos(coroutine, parkNanos);
                }
            } finally {
                EventLoop loop = coroutine.eventLoop;
                if (loop != null) {
                    loop.decrementUseCount(false);
                }
            }
            // unboxState strips the completion wrapper; a CompletedExceptionally result carries
            // the failure, whose cause is thrown instead of returned.
            Object result = JobSupportKt.unboxState(coroutine.getState());
            if (result instanceof CompletedExceptionally) {
                failure = (CompletedExceptionally) result;
            }
            if (failure != null) {
                throw failure.cause;
            }
            return result;
        } catch (Throwable thrown) {
            // Passes every Throwable through unchanged, checked ones included.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Runs block in the continuation's context combined with context, taking one of three paths
     * according to how much changed. It returns either the value of block or the coroutine
     * suspension marker when block or the dispatch suspends.
     */
    public static final Object withContextSafe(CoroutineContext context, Function2 block, Continuation continuation) {
        CoroutineContext oldContext = continuation.getContext();
        CoroutineContext newContext;
        if (!CoroutineContextKt.hasCopyableElements(context)) {
            newContext = oldContext.plus(context);
        } else {
            newContext = CoroutineContextKt.foldCopies(oldContext, context, false);
        }

        // Fails at once if the job in the merged context is already cancelled.
        JobKt.ensureActive(newContext);

        // Identical context: block starts in place, with no dispatch and no change to thread
        // context.
        if (newContext == oldContext) {
            ScopeCoroutine scopeCoroutine = new ScopeCoroutine<>(newContext, continuation);
            return UndispatchedKt.startUndispatchedOrReturn(scopeCoroutine, scopeCoroutine, block);
        }
        ContinuationInterceptor.Key key = ContinuationInterceptor.Key;
        // Same dispatcher but other elements changed: block runs undispatched on this thread, with
        // the thread context elements applied for the start and restored afterwards even if block
        // throws.
        if (Intrinsics.areEqual(newContext.get(key), oldContext.get(key))) {
            UndispatchedCoroutine undispatchedCoroutine = new UndispatchedCoroutine<>(newContext, continuation);
            Object endContextValue = ThreadContextKt.updateThreadContext(newContext, null);
            try {
                return UndispatchedKt.startUndispatchedOrReturn(undispatchedCoroutine, undispatchedCoroutine, block);
            } finally {
                ThreadContextKt.restoreThreadContext(newContext, endContextValue);
            }
        }
        // Different dispatcher: block is dispatched, and getResult returns the value if it is
        // already complete, or the suspension marker otherwise.
        DispatchedCoroutine dispatchedCoroutine = new DispatchedCoroutine<>(newContext, continuation);
        CancellableKt.startCoroutineCancellable(block, dispatchedCoroutine, dispatchedCoroutine, null);
        return dispatchedCoroutine.getResult$kotlinx_coroutines_core();
    }

    @Override
    public Object getKeyPairGenerator(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // A null provider lets the JCA pick the highest-priority installed provider that supports
        // algorithm.
        if (provider == null) {
            return KeyPairGenerator.getInstance(algorithm);
        }
        return KeyPairGenerator.getInstance(algorithm, provider);
    }

    @Override
    public Iterator createIterator(CharSource charSource, CharSequence charSequence) {
        return new CharSourceIterator(charSource, charSequence);
    }

    @Override
    public Object newFactory() {
        return new ObjectFactory();
    }

    @Override
    public Serializer[] createSerializers() {
        // Builds a fresh array on each call, with DefaultSerializer first.
        return new Serializer[]{new DefaultSerializer(), new ExtendedSerializer()};
    }

    @Override
    public Object getConfigValue() {
        // Each call fetches the locator's supplier and calls create on it, so nothing is cached
        // here.
        return ((ServiceCreator) ServiceLocator.INSTANCE.supplier.get()).create();
    }

    /**
     * T is inferred as RuntimeException at call sites and erasure makes the cast unchecked, so any
     * Throwable is thrown as is. The return type lets callers write throw rethrowUnchecked(e) to
     * satisfy flow analysis.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
