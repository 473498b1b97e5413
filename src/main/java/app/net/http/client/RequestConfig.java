/*
 * Holds mutable request settings: three timeouts, each defaulting to 60, and an ordered header map
 * that ApiClient.buildHeaders reads. The timeout setters return this for chaining, while the
 * header methods return nothing; the fields are public and can also be set directly.
 */
package app.net.http.client;

import com.m.codec.StringDecoder;

import app.common.strings.codec.impl.StringCipher;
import app.common.text.builder.BuilderUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * HttpClient配置项
 */
public class RequestConfig {

    public int writeTimeout = 60;//写超时时间
    /**
     * LinkedHashMap keeps headers in insertion order; re-adding a key replaces its value but keeps
     * its original position.
     */
    public Map<String, String> headers = new LinkedHashMap<>();//请求头
    public int connectTimeout = 60;//建立连接超时时间
    public int readTimeout = 60;//读取超时时间

    //建立连接超时时间
    public RequestConfig setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    //读取超时时间
    public RequestConfig setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
        return this;
    }

    public Map<String, String> getHeaders() {
        return this.headers;
    }

    /**
     * 添加请求头
     *
     * @param key   请求头的key
     * @param value 请求头的值
     */
    public void addHeader(String key, String value) {
        // Only one value per name can be held, so a second call with the same key overwrites the
        // first value.
        this.headers.put(key, value);
    }

    /**
     * 设置请求头
     *
     * @param header 请求头
     */
    public void setHeaders(Map<String, String> header) {
        // A null map is ignored and the current headers are kept; otherwise the caller's map
        // itself is stored, so later changes to it show up here.
        if (header != null) {
            this.headers = header;
        }
    }

    public RequestConfig setWriteTimeout(int writeTimeout) {
        this.writeTimeout = writeTimeout;
        return this;
    }

    /**
     * 获取请求头
     *
     * @param key 请求头的key
     */
    public String getHeader(String key) {
        return this.headers.get(key);
    }

    @Override
    public String toString() {
        // Labels come from decoded strings; readTimeout and the closing brace are handed to
        // BuilderUtils.finishWith to complete the text.
        return BuilderUtils.finishWith(new StringBuilder()
                .append(StringCipher.decrypt(new byte[]{}, 98)).append(writeTimeout)
                .append(StringCipher.decrypt(new byte[]{}, 176)).append(headers)
                .append(StringDecoder.decode(new byte[]{}, 2))
                .append(connectTimeout)
                .append(StringCipher.decrypt(new byte[]{}, 48)), readTimeout, '}');
    }
}
