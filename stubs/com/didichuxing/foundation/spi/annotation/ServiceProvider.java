/*
 * Stand-in for the outside SPI library's annotation (not here): marks a class that the service
 * loader finds for the given interfaces. The registration itself is a META-INF/services entry.
 */
package com.didichuxing.foundation.spi.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ServiceProvider {
    Class<?>[] value() default {};
}
