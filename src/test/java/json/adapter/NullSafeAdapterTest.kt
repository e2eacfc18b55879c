package json.adapter

import java.io.StringReader
import java.io.StringWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import stream.JsonReader
import stream.JsonWriter

class NullSafeAdapterTest {
    private val upperCase = object : TypeAdapter<Any>() {
        override fun write(out: JsonWriter, value: Any) {
            out.writer.value(value.toString().uppercase())
        }

        override fun read(reader: JsonReader): Any = reader.reader.nextString().uppercase()
    }

    @Test
    fun mapsJsonNullToNullAndHandsTheRestToTheDelegate() {
        val adapter = NullSafeAdapter(upperCase)
        val reader = JsonReader(StringReader("[null, \"abc\"]")).apply { reader.beginArray() }
        assertNull(adapter.read(reader))
        assertEquals("ABC", adapter.read(reader))

        val text = StringWriter()
        val writer = JsonWriter(text).apply { writer.beginArray() }
        adapter.write(writer, null)
        adapter.write(writer, "x")
        writer.writer.endArray()
        assertEquals("[null,\"X\"]", text.toString())
    }
}
