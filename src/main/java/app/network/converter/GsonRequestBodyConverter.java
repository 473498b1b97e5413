/*
 * Serializes a value to JSON through a Gson type adapter and wraps the resulting bytes as a
 * Retrofit request body with a UTF-8 JSON media type. The writer chain runs adapter, then
 * JsonWriter, then a UTF-8 OutputStreamWriter, into an in-memory okio buffer.
 */
package app.network.converter;

import com.google.gson.stream.JsonWriter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import retrofit2.Converter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

public final class GsonRequestBodyConverter<T> implements Converter<Object, Object>
{
	public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
	public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");
	public final Gson gson;
	public final TypeAdapter<T> adapter;

	public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter)
	{
		this.gson = gson;
		this.adapter = adapter;
	}

	@Override public Object convert(Object value) throws IOException
	{
		Buffer buffer = new Buffer();
		OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF8_CHARSET);
		JsonWriter jsonWriter = gson.newJsonWriter(writer);
		// The cast is unchecked, so the value is not tested against T at this point.
		adapter.write(jsonWriter, (T)value);
		// Closing the writer flushes buffered characters into the buffer; reading the byte string
		// before this could miss output.
		jsonWriter.close();
		return RequestBody.create(JSON_MEDIA_TYPE, buffer.readByteString());
	}
}
