package app.support

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Application
import android.graphics.Rect
import android.os.Binder
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.util.TypedValue
import android.view.ContextThemeWrapper
import com.android.apksig.ApkSigner
import common.CharSource
import java.io.File
import java.nio.ByteOrder
import java.security.GeneralSecurityException
import java.util.Properties
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import records.ServiceEntry
import entries.ServiceRecord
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
        CommonUtils.writeBoolean(p, 4, true)
        CommonUtils.writeLongObject(p, 5, null)
        CommonUtils.writeBooleanObject(p, 6, false)
        CommonUtils.writeString(p, 7, "text")
        CommonUtils.writeByteArray(p, 8, byteArrayOf(1, 2, 3))
        CommonUtils.writeIntArray(p, 9, intArrayOf(4, 5))
        CommonUtils.writeStringArray(p, 10, arrayOf("a", "b"))
        CommonUtils.writeStringList(p, 11, listOf("c"))
        CommonUtils.writeBundle(p, 12, Bundle().apply { putInt("k", 9) })
        CommonUtils.writeParcelable(p, 13, Rect(1, 2, 3, 4), 0)
        CommonUtils.writeParcelableArray(p, 14, arrayOf(Rect(0, 0, 1, 1), null), 0)
        CommonUtils.writeParcelableList(p, 15, listOf(Rect(0, 0, 2, 2)))
        CommonUtils.writeBinder(p, 16, Binder())
        CommonUtils.writeString(p, 17, null)
        val end = p.dataPosition()
        p.setDataPosition(0)

        fun <T> field(id: Int, read: () -> T): T {
            val header = p.readInt()
            assertEquals(id, header and 0xffff)
            val size = if (header ushr 16 == 0xffff) p.readInt() else header ushr 16
            val start = p.dataPosition()
            return read().also { assertEquals(start + size, p.dataPosition()) }
        }
        fun rect() = if (p.readInt() == 0) null else Rect.CREATOR.createFromParcel(p)
        assertEquals(7, field(1) { p.readInt() })
        assertEquals(8L, field(2) { p.readLong() })
        assertEquals(1.5f, field(3) { p.readFloat() }, 0f)
        assertEquals(1, field(4) { p.readInt() })
        assertEquals(0, field(6) { p.readInt() })
        assertEquals("text", field(7) { p.readString() })
        assertArrayEquals(byteArrayOf(1, 2, 3), field(8) { p.createByteArray() })
        assertArrayEquals(intArrayOf(4, 5), field(9) { p.createIntArray() })
        assertArrayEquals(arrayOf("a", "b"), field(10) { p.createStringArray() })
        assertEquals(listOf("c"), field(11) { p.createStringArrayList() })
        assertEquals(9, field(12) { p.readBundle(javaClass.classLoader)!!.getInt("k") })
        assertEquals(Rect(1, 2, 3, 4), field(13) { Rect.CREATOR.createFromParcel(p) })
        assertEquals(listOf(Rect(0, 0, 1, 1), null), field(14) { List(p.readInt()) { rect() } })
        assertEquals(listOf(Rect(0, 0, 2, 2)), field(15) { List(p.readInt()) { rect() } })
        field(16) { p.readStrongBinder() }
        assertEquals(end, p.dataPosition())
        p.recycle()
    }

    @Test
    fun checksThrowWithTheirMessages() {
        assertEquals(3, CommonUtils.checkNonNegative(3))
        assertThrows(IllegalArgumentException::class.java) { CommonUtils.checkNonNegative(-1) }
        assertEquals("count", assertThrows(IllegalArgumentException::class.java) { CommonUtils.checkNonNegativeWithMessage(-1, "count") }.message)
        CommonUtils.checkArgument(true)
        assertThrows(IllegalArgumentException::class.java) { CommonUtils.checkArgument(false) }
        assertEquals("null", assertThrows(IllegalArgumentException::class.java) { CommonUtils.checkArgumentWithMessage(false, null) }.message)
        assertEquals("x", CommonUtils.checkNotNull("x", "m"))
        assertEquals("m", assertThrows(NullPointerException::class.java) { CommonUtils.checkNotNull(null, "m") }.message)
        assertEquals("bad", assertThrows(IllegalStateException::class.java) { CommonUtils.checkState(false, "bad") }.message)
        assertEquals("bad 2", assertThrows(IllegalStateException::class.java) { CommonUtils.checkStateFormat(false, "bad %d", 2) }.message)
    }

    @Test
    fun glHelpersBuildAProgramAndADirectBuffer() {
        val program = CommonUtils.linkProgram("void main() {}", "void main() {}")
        assertTrue(program > 0)
        CommonUtils.checkGlError()
        val buffer = CommonUtils.createFloatBuffer(floatArrayOf(1f, 2f, 3f))
        assertTrue(buffer.isDirect)
        assertEquals(ByteOrder.nativeOrder(), buffer.order())
        assertEquals(0, buffer.position())
        assertEquals(3, buffer.remaining())
        assertEquals(2f, buffer.get(1), 0f)
    }

    @Test
    fun verifySignatureComparesTheSignerWithThePinnedDigests() {
        val config = Properties().apply { CommonUtilsTest::class.java.getResourceAsStream("/com/android/tools/test_config.properties")!!.use { load(it) } }
        val unsigned = File(config.getProperty("android_resource_apk"))
        val failure = assertThrows(GeneralSecurityException::class.java) { CommonUtils().verifySignature(unsigned) }
        assertEquals("Package is not signed", failure.message)

        val signed = File.createTempFile("signed", ".apk").apply { deleteOnExit() }
        val signer = ApkSigner.SignerConfig.Builder("test", SelfSignedKey.privateKey, listOf(SelfSignedKey.certificate)).build()
        ApkSigner.Builder(listOf(signer)).setInputApk(unsigned).setOutputApk(signed).build().sign()
        assertFalse(CommonUtils().verifySignature(signed))
    }

    @Test
    fun remainingMembersDoTheirJobs() {
        val entry = ServiceEntry().apply { key = "k"; uid = "u"; label = "l"; time = 5 }
        val records = CommonUtils.toServiceRecords(listOf(entry, ServiceEntry(), null))
        val record = records.single() as ServiceRecord
        assertEquals(listOf("u", "l", 5L, "k"), listOf(record.uid, record.label, record.time, record.key))
        assertTrue(CommonUtils.toServiceRecords(null).isEmpty())

        val text = StringBuilder()
        CommonUtils.appendElement(text, 1, { "<$it>" })
        CommonUtils.appendElement(text, 'c', null)
        CommonUtils.appendElement(text, null, null)
        assertEquals("<1>cnull", text.toString())

        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents)
        val attr = com.google.android.material.R.attr.colorPrimary
        val themed = TypedValue().also { context.theme.resolveAttribute(attr, it, true) }.data
        assertEquals(0x123456, CommonUtils.resolveColor(ColorSpec().apply { color = 0x123456 }, context, attr, 1))
        assertEquals(themed, CommonUtils.resolveColor(ColorSpec(), context, attr, 1))
        val plain = ContextThemeWrapper(RuntimeEnvironment.getApplication(), android.R.style.Theme)
        assertEquals(1, CommonUtils.resolveColor(null, plain, attr, 1))

        val children = mutableListOf<Any>(ValueAnimator.ofInt(0, 1).apply { startDelay = 100; duration = 300 }, ValueAnimator.ofInt(0, 1).apply { duration = 250 })
        val set = AnimatorSet()
        CommonUtils.playTogetherWithSpacer(set, children)
        assertEquals(400L, (children[0] as ValueAnimator).duration)
        assertEquals(3, set.childAnimations.size)

        val one = CommonUtils.appendOrWrap(null, "a")
        val two = CommonUtils.appendOrWrap(one, "b")
        assertEquals("a", one)
        assertEquals(listOf("a", "b"), two)
        assertSame(two, CommonUtils.appendOrWrap(two, "c"))
        assertEquals(listOf("a", "b", "c"), two)

        assertTrue(CommonUtils.isMainThread())
        var onOtherThread = true
        Thread { onOtherThread = CommonUtils.isMainThread() }.apply { start(); join() }
        assertFalse(onOtherThread)
        val cause = IllegalStateException()
        assertSame(cause, CommonUtils.createCancellationException("stop", cause).cause)

        assertEquals("EC", (CommonUtils.DEFAULT_INSTANCE.getKeyPairGenerator("EC", null) as java.security.KeyPairGenerator).algorithm)
        val pieces = mutableListOf<Any?>()
        CommonUtils.DEFAULT_INSTANCE.createIterator(CharSource(','), "a,,b").forEachRemaining { pieces += it }
        assertEquals(listOf("a", "", "b"), pieces)
        assertNotSame(CommonUtils.DEFAULT_INSTANCE.newFactory(), CommonUtils.DEFAULT_INSTANCE.newFactory())
        assertEquals(listOf("DefaultSerializer", "ExtendedSerializer"), CommonUtils.DEFAULT_INSTANCE.createSerializers().map { it.javaClass.simpleName })
        assertNotSame(CommonUtils.DEFAULT_INSTANCE.configValue, CommonUtils.DEFAULT_INSTANCE.configValue)
    }
}
