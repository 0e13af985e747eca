// Stand-in for the obfuscated library com.c.a (an xUtils-style ORM): its WhereBuilder.
// a(column, op, value) starts a condition, b(column, op, value) adds one with AND. Values are
// passed to SQLite as parameters.
package com.c.a.c.c;

import java.util.ArrayList;
import java.util.List;

public class k {
	private final StringBuilder sql = new StringBuilder();
	private final List<String> args = new ArrayList<String>();

	public static k a(String column, String op, Object value) {
		return new k().add(null, column, op, value);
	}

	public k b(String column, String op, Object value) {
		return add("AND", column, op, value);
	}

	private k add(String join, String column, String op, Object value) {
		if (join != null && sql.length() > 0) {
			sql.append(' ').append(join).append(' ');
		}
		sql.append('"').append(column).append('"');
		if (value == null) {
			sql.append("=".equals(op) ? " IS NULL" : " IS NOT NULL");
		} else {
			sql.append(' ').append(op).append(" ?");
			args.add(toArg(value));
		}
		return this;
	}

	static String toArg(Object value) {
		if (value instanceof Boolean) {
			return ((Boolean) value) ? "1" : "0";
		}
		if (value instanceof java.util.Date) {
			return String.valueOf(((java.util.Date) value).getTime());
		}
		return String.valueOf(value);
	}

	public String sql() {
		return sql.toString();
	}

	public List<String> args() {
		return args;
	}
}
