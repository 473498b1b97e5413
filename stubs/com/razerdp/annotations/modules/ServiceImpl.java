// Stands in for @ServiceImpl of an outside module library (com.razerdp annotations, not served): the
// annotation alone, on the app's module implementations; the ad SDK's module table
// (app.registry.Ad.loadMode) names the classes that carry it.
package com.razerdp.annotations.modules;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ServiceImpl {
}
