// Stands in for the Kuaishou SDK's build-time annotation @ForInvoker (closed, not served): it marks a
// method whose body the SDK's processor fills with the calls of the matching @InvokeBy methods.
package com.ksad.annotation.invoker;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface ForInvoker {
    String methodId();
}
