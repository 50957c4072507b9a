/*
 * Marker annotation for types; SOURCE retention means the compiler discards it, so it cannot be
 * read at runtime.
 */
package com.kf.universal.base.manager;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.SOURCE)
public @interface SourceOnlyMarker {
}
