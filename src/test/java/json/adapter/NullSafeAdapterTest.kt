/*
 * Checks that NullSafeAdapter handles JSON null itself and passes every other value to the wrapped
 * adapter. The wrapped adapter uppercases strings both when reading and when writing, so a value
 * that reached it shows up in capitals.
 */
package json.adapter

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.StringReader
import java.io.StringWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class NullSafeAdapterTest {
    /**
     * The delegate's write and read only deal in non-null values, so any null has to be handled by
     * the wrapper.
     */
    private val upperCase = object : TypeAdapter<Any>() {
        override fun write(out: JsonWriter, value: Any) {
            out.value(value.toString().uppercase())
        }

        override fun read(reader: JsonReader): Any = reader.nextString().uppercase()
    }

    @Test
    fun mapsJsonNullToNullAndHandsTheRestToTheDelegate() {
        val adapter = NullSafeAdapter(upperCase)
        val reader = JsonReader(StringReader("[null, \"abc\"]")).apply { beginArray() }
        // Reading null consumes the null token, so the next read gets the string.
        assertNull(adapter.read(reader))
        assertEquals("ABC", adapter.read(reader))

        val text = StringWriter()
        val writer = JsonWriter(text).apply { beginArray() }
        adapter.write(writer, null)
        adapter.write(writer, "x")
        writer.endArray()
        // JsonWriter writes the array compactly, with no spaces.
        assertEquals("[null,\"X\"]", text.toString())
    }
}
