// Stand-in for the obfuscated library com.c.a (an xUtils-style ORM): marks the id field (default:
// a field named id or _id). An int or long id is assigned by SQLite on save.
package com.c.a.c.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Id {
	String column() default "";
}
