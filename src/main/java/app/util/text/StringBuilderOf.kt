package app.util.text

// Joins hidden text pieces (decoded by NativeStringDecoder) with values in a builder.

fun stringBuilderOf(value: Any?): StringBuilder =
    StringBuilder().append(value)
