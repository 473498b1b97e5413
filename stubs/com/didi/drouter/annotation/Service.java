// Stands in for DRouter's service annotation (com.didi.drouter:drouter-api, not served here). With
// DRouter, a build plugin collects the annotated classes into a service table; here the classes that
// carry it are created where the program names them (TabRegistry for the home tabs).
package com.didi.drouter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Service {
    /** The interfaces under which the class is offered. */
    Class<?>[] function();

    /** How the router keeps the instance that it creates. */
    int cache() default 0;
}
