/*
 * Carries the outcome of one request: status code, text body, raw bytes, message and elapsed time,
 * with plain getters and setters and no checks.
 */
package app.net.http.client;

import com.m.codec.StringDecoder;

import app.common.strings.codec.impl.StringCipher;
import app.common.text.builder.BuilderUtils;

/**
 * 请求结果
 */
public class RequestResult {

    /**
     * Stays null unless setData is called.
     */
    public byte[] data;
    /**
     * The defaults describe a failed request, and ApiClient.getSync returns an instance with
     * exactly these values when an exception occurs.
     */
    public int statusCode = 500;
    public String message = "";
    public String body = "";//响应内容
    public long elapsedTime = 0;//耗时

    public void setBody(String body) {
        this.body = body;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public byte[] getData() {
        return this.data;
    }

    public long getElapsedTime() {
        return this.elapsedTime;
    }

    public String getMessage() {
        return this.message;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    public void setElapsedTime(long elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public String getBody() {
        return body;
    }

    @Override
    public String toString() {
        // The body is wrapped in single quotes here, while message, a quote character and the
        // closing brace are handed to BuilderUtils.finishQuoted.
        return BuilderUtils.finishQuoted(new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, 209)).append(body).append('\'')
                .append(StringDecoder.decode(new byte[]{}, 100)).append(statusCode)
                .append(StringCipher.decrypt(new byte[]{}, 174)).append(elapsedTime)
                .append(StringDecoder.decode(new byte[]{}, 191)), message, '\'',
                '}');
    }
}
