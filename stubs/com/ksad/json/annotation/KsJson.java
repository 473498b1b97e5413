// Stands in for the Kuaishou SDK's build-time annotation @KsJson (closed, not served): it marks the
// models whose JSON adapters the SDK's processor generates; here a marker only.
package com.ksad.json.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface KsJson {
}
