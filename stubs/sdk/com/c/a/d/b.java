// Stand-in for the obfuscated library com.c.a (an xUtils-style ORM and image loader): its DbException.
package com.c.a.d;

public class b extends Exception {
	private static final long serialVersionUID = 1L;

	public b(String message) {
		super(message);
	}

	public b(Throwable cause) {
		super(cause);
	}
}
