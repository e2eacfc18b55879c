/*
 * Checks the small static helpers in CommonUtils one group at a time. The groups are field-framed
 * Parcel writers read back by hand, precondition checks and their messages, GL program and buffer
 * helpers, and APK signature checking against a self-signed package. The last group covers
 * assorted converters, animator and list helpers, thread checks and a key pair generator lookup.
 * Robolectric supplies the Parcel, theme and main-thread behaviour these helpers need.
 */
package app.support

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Application
import android.graphics.Rect
import android.os.Parcel
import android.view.ContextThemeWrapper
import com.android.apksig.ApkSigner
import entries.ServiceRecord
import java.io.File
import java.nio.ByteOrder
import java.security.GeneralSecurityException
import java.security.KeyPairGenerator
import java.util.Properties
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import records.ServiceEntry
import testing.SelfSignedKey
import theming.ColorSpec

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonUtilsTest {
    @Test
    fun parcelWritersFrameEachFieldAsAReaderReadsIt() {
        val p = Parcel.obtain()
        CommonUtils.writeInt(p, 1, 7)
        CommonUtils.writeLong(p, 2, 8L)
        CommonUtils.writeFloat(p, 3, 1.5f)
        // A null boxed Long writes nothing, which is why the reads below skip from field 3 to
        // field 6.
        CommonUtils.writeLongObject(p, 5, null)
        // A false Boolean is framed as an int 0.
        CommonUtils.writeBooleanObject(p, 6, false)
        CommonUtils.writeString(p, 7, "text")
        CommonUtils.writeByteArray(p, 8, byteArrayOf(1, 2, 3))
        // The array keeps its null slot, which the reader below sees as a 0 marker.
        CommonUtils.writeParcelableArray(p, 9, arrayOf(Rect(0, 0, 1, 1), null), 0)
        CommonUtils.writeParcelableList(p, 10, listOf(Rect(0, 0, 2, 2)))
        val end = p.dataPosition()
        p.setDataPosition(0)

        // Each field starts with a header int whose low 16 bits are the field id and whose high 16
        // bits are the payload size. The check after reading ensures the reader consumed exactly
        // that size.
        fun <T> field(id: Int, read: () -> T): T {
            val header = p.readInt()
            assertEquals(id, header and 0xffff)
            // A high half of 0xffff means the size did not fit and follows in the next int.
            // Otherwise the size is the high half itself: for field 1 the header is 0x00040001, so
            // the size is 4, the one int of payload.
            val size = if (header ushr 16 == 0xffff) p.readInt() else header ushr 16
            val start = p.dataPosition()
            return read().also { assertEquals(start + size, p.dataPosition()) }
        }
        // An array or list starts with its count. Each element then has an int marker, which is 0
        // for null and otherwise is followed by the Rect's own fields.
        fun rects() = List(p.readInt()) { if (p.readInt() == 0) null else Rect.CREATOR.createFromParcel(p) }
        assertEquals(7, field(1) { p.readInt() })
        assertEquals(8L, field(2) { p.readLong() })
        assertEquals(1.5f, field(3) { p.readFloat() }, 0f)
        assertEquals(0, field(6) { p.readInt() })
        assertEquals("text", field(7) { p.readString() })
        assertArrayEquals(byteArrayOf(1, 2, 3), field(8) { p.createByteArray() })
        assertEquals(listOf(Rect(0, 0, 1, 1), null), field(9) { rects() })
        assertEquals(listOf(Rect(0, 0, 2, 2)), field(10) { rects() })
        // Every written byte has been consumed, so no field was left unread.
        assertEquals(end, p.dataPosition())
        p.recycle()
    }

    @Test
    fun checksThrowWithTheirMessages() {
        // checkNonNegative hands back its argument when the check passes.
        assertEquals(3, CommonUtils.checkNonNegative(3))
        assertEquals("count", assertThrows(IllegalArgumentException::class.java) { CommonUtils.checkNonNegativeWithMessage(-1, "count") }.message)
        assertThrows(IllegalArgumentException::class.java) { CommonUtils.checkArgument(false) }
        // A null message becomes the text "null".
        assertEquals("null", assertThrows(IllegalArgumentException::class.java) { CommonUtils.checkArgumentWithMessage(false, null) }.message)
        assertEquals("m", assertThrows(NullPointerException::class.java) { CommonUtils.checkNotNull(null, "m") }.message)
        assertEquals("bad", assertThrows(IllegalStateException::class.java) { CommonUtils.checkState(false, "bad") }.message)
        // The message is formatted with the arguments, so "bad %d" with 2 reads "bad 2".
        assertEquals("bad 2", assertThrows(IllegalStateException::class.java) { CommonUtils.checkStateFormat(false, "bad %d", 2) }.message)
    }

    @Test
    fun glHelpersBuildAProgramAndADirectBuffer() {
        // Two empty shaders still link to a positive program handle.
        assertTrue(CommonUtils.linkProgram("void main() {}", "void main() {}") > 0)
        val buffer = CommonUtils.createFloatBuffer(floatArrayOf(1f, 2f, 3f))
        assertTrue(buffer.isDirect)
        assertEquals(ByteOrder.nativeOrder(), buffer.order())
        // The buffer comes back rewound, at position 0 with all 3 floats remaining.
        assertEquals(listOf(0, 3), listOf(buffer.position(), buffer.remaining()))
        assertEquals(2f, buffer.get(1), 0f)
    }

    @Test
    fun verifySignatureComparesTheSignerWithThePinnedDigests() {
        // The path of the unsigned APK comes from the test configuration resource.
        val config = Properties().apply { CommonUtilsTest::class.java.getResourceAsStream("/com/android/tools/test_config.properties")!!.use { load(it) } }
        val unsigned = File(config.getProperty("android_resource_apk"))
        // An APK with no signer is rejected with an exception rather than a false result.
        assertEquals("Package is not signed", assertThrows(GeneralSecurityException::class.java) { CommonUtils().verifySignature(unsigned) }.message)

        val signed = File.createTempFile("signed", ".apk").apply { deleteOnExit() }
        val signer = ApkSigner.SignerConfig.Builder("test", SelfSignedKey.privateKey, listOf(SelfSignedKey.certificate)).build()
        ApkSigner.Builder(listOf(signer)).setInputApk(unsigned).setOutputApk(signed).build().sign()
        // A freshly self-signed APK is signed, but its signer matches no pinned digest, so the
        // result is false.
        assertFalse(CommonUtils().verifySignature(signed))
    }

    @Test
    fun remainingMembersDoTheirJobs() {
        val entry = ServiceEntry().apply { key = "k"; uid = "u"; label = "l"; time = 5 }
        // Only the filled entry becomes a record; the blank entry and the null give none.
        val record = CommonUtils.toServiceRecords(listOf(entry, ServiceEntry(), null)).single() as ServiceRecord
        // Each field carries across, with time read back as a Long.
        assertEquals(listOf("u", "l", 5L, "k"), listOf(record.uid, record.label, record.time, record.key))

        val text = StringBuilder()
        CommonUtils.appendElement(text, 1, { "<$it>" })
        CommonUtils.appendElement(text, 'c', null)
        // Without a transform the element is appended as it is: the character as c and null as the
        // text "null".
        CommonUtils.appendElement(text, null, null)
        assertEquals("<1>cnull", text.toString())

        val app = RuntimeEnvironment.getApplication()
        val context = ContextThemeWrapper(app, com.google.android.material.R.style.Theme_MaterialComponents)
        val attr = com.google.android.material.R.attr.colorPrimary
        // A spec with a color set returns that color whatever the theme.
        assertEquals(0x123456, CommonUtils.resolveColor(ColorSpec().apply { color = 0x123456 }, context, attr, 1))
        // A spec without a color resolves the attribute from the Material theme, so the default 1
        // is not used.
        assertNotEquals(1, CommonUtils.resolveColor(ColorSpec(), context, attr, 1))
        // With no spec and a theme where the attribute does not resolve, the default comes back.
        assertEquals(1, CommonUtils.resolveColor(null, ContextThemeWrapper(app, android.R.style.Theme), attr, 1))

        val children = mutableListOf<Any>(ValueAnimator().apply { startDelay = 100; duration = 300 }, ValueAnimator().apply { duration = 250 })
        val set = AnimatorSet()
        CommonUtils.playTogetherWithSpacer(set, children)
        // The first animator's duration becomes its delay plus its duration, 100 + 300 = 400, and
        // the set then holds the two animators plus one extra child.
        assertEquals(400L, (children[0] as ValueAnimator).duration)
        assertEquals(3, set.childAnimations.size)

        // The first call wraps "a" in a new list; later calls add to that same list and return it.
        val two = CommonUtils.appendOrWrap(CommonUtils.appendOrWrap(null, "a"), "b")
        assertSame(two, CommonUtils.appendOrWrap(two, "c"))
        assertEquals(listOf("a", "b", "c"), two)

        assertTrue(CommonUtils.isMainThread())
        var onOtherThread = true
        // The helper reports false on a thread other than the main one.
        Thread { onOtherThread = CommonUtils.isMainThread() }.apply { start(); join() }
        assertFalse(onOtherThread)
        val cause = Error()
        assertSame(cause, CommonUtils.createCancellationException("stop", cause).cause)
        // A null provider still returns a generator for the named algorithm.
        assertEquals("EC", (CommonUtils.DEFAULT_INSTANCE.getKeyPairGenerator("EC", null) as KeyPairGenerator).algorithm)
    }
}
