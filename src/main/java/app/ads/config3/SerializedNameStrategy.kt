package app.ads.config3

import app.analytics.report.KeyResolver
import com.google.gson.FieldNamingStrategy
import java.lang.reflect.Field

// Names a field by the key resolved from its AdSource annotation, else by the field's own name.
class SerializedNameStrategy : FieldNamingStrategy {
    override fun translateName(field: Field): String {
        val annotation = field.declaredAnnotations.firstOrNull {
            it is AdSource
        }
        if (annotation != null) {
            val resolveKey = KeyResolver.lookup((annotation as AdSource).value)
            if (resolveKey != null) {
                return resolveKey
            }
        }
        return field.name
    }
}
