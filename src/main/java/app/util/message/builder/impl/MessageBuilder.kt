/*
 * Top-level functions that all share one body. Each decodes one piece from bytes and seed and
 * appends it, then value, to the caller's builder. It then returns everything the builder now
 * holds, and the builder keeps that text for further calls.
 */
package app.util.message.builder.impl

import com.m.codec.NativeStringDecoder

// Joins hidden text pieces (decoded by NativeStringDecoder) with values in a builder.

fun appendName(bytes: ByteArray, seed: Int, builder: StringBuilder, value: Any?): String =
    builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString()

/**
 * A null value appends the text "null".
 */
fun appendNumber(bytes: ByteArray, seed: Int, builder: StringBuilder, value: Any?): String =
    builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString()

fun appendText(bytes: ByteArray, seed: Int, builder: StringBuilder, value: Any?): String =
    builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString()

/**
 * Despite the name, nothing closes the builder: it stays usable and keeps the text appended here.
 */
fun finishWithCode(bytes: ByteArray, seed: Int, builder: StringBuilder, value: Any?): String =
    builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString()

fun finishWithNumber(bytes: ByteArray, seed: Int, builder: StringBuilder, value: Any?): String =
    builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString()

fun finishWithText(bytes: ByteArray, seed: Int, builder: StringBuilder, value: Any?): String =
    builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString()
