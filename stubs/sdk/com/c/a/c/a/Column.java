// Stand-in for the obfuscated library com.c.a (an xUtils-style ORM): names the column of a field
// (default: the field's name).
package com.c.a.c.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
	String column();
}
