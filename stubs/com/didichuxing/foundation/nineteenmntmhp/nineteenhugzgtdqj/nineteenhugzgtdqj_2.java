/*
 * Stand-in for an outside SPI library annotation (not here), under the name its caller spells:
 * marks a class that the service loader finds for the given interface. The registration itself
 * is a META-INF/services entry.
 */
package com.didichuxing.foundation.nineteenmntmhp.nineteenhugzgtdqj;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface nineteenhugzgtdqj_2 {
    Class<?> nineteenhugzgtdqj();
}
