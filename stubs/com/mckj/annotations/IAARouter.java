// Stands in for the routing marker annotation of an outside library (com.mckj.annotations, not served
// here) that the tab services carry; it marks the class and does nothing else.
package com.mckj.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface IAARouter {
}
