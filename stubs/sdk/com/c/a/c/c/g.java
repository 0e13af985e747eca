// Stand-in for the obfuscated library com.c.a (an xUtils-style ORM): its Selector.
// g.a(Class) selects from the entity's table; b(column, op, value) or a(whereBuilder) sets the
// condition; a(column, desc) orders.
package com.c.a.c.c;

public class g {
	final Class<?> type;
	k where;
	String orderBy;

	private g(Class<?> type) {
		this.type = type;
	}

	public static g a(Class<?> type) {
		return new g(type);
	}

	public g b(String column, String op, Object value) {
		where = k.a(column, op, value);
		return this;
	}

	public g a(k whereBuilder) {
		where = whereBuilder;
		return this;
	}

	public g a(String column, boolean desc) {
		orderBy = (orderBy == null ? "" : orderBy + ", ") + '"' + column + '"' + (desc ? " DESC" : " ASC");
		return this;
	}

	public Class<?> getType() {
		return type;
	}

	public k getWhere() {
		return where;
	}

	public String getOrderBy() {
		return orderBy;
	}
}
