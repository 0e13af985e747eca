// Stand-in for the obfuscated library com.c.a (an xUtils-style ORM and image loader): the
// database upgrade listener that c_2.a(context, name, version, listener) calls when the stored
// version differs from the requested one.
package com.c.a;

public interface e_2 {
	void a(c_2 db, int oldVersion, int newVersion);
}
