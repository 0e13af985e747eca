// Stand-in for the obfuscated library com.c.a (an xUtils-style ORM over SQLite): its DbUtils.
// One table per entity class (name from @Table, else the simple class name), one column per
// non-static, non-transient field (name from @Column, else the field name). The id is the field
// marked @Id or named id/_id; an int/long id is AUTOINCREMENT and is set on the bean after a save.
// Tables are created on first save; reads of a missing table return null.
package com.c.a;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.c.a.c.a.Column;
import com.c.a.c.a.Id;
import com.c.a.c.a.Table;
import com.c.a.c.a.Transient;
import com.c.a.c.c.g;
import com.c.a.c.c.k;
import com.c.a.d.b;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps plain Java beans onto SQLite through reflection. entity() builds a table name, the columns
 * of the storable fields and an id column once per class and caches them, and every save, update,
 * delete and find builds its SQL from that mapping with values bound as parameters. A save first
 * creates the table if needed. Update and delete first check sqlite_master and do nothing when the
 * table is missing, and the find methods return null in that case. Row reads fill a new bean made
 * through its no-argument constructor.
 */
public class c_2 {

	private final SQLiteDatabase database;

	private c_2(SQLiteDatabase database) {
		this.database = database;
	}

	/** create(context, dbName, dbVersion, upgradeListener) */
	public static c_2 a(Context context, String dbName, int dbVersion, e_2 listener) {
		SQLiteDatabase database = context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		c_2 db = new c_2(database);
		int oldVersion = database.getVersion();
		if (oldVersion != dbVersion) {
			if (oldVersion != 0 && listener != null) {
				listener.a(db, oldVersion, dbVersion);
			}
			database.setVersion(dbVersion);
		}
		return db;
	}

	/** getDatabase() */
	public SQLiteDatabase a() {
		return database;
	}

	/** execNonQuery(sql) */
	public void a(String sql) throws b {
		try {
			database.execSQL(sql);
		} catch (Throwable e) {
			throw new b(e);
		}
	}

	/** execQuery(sql) */
	public Cursor b(String sql) throws b {
		try {
			return database.rawQuery(sql, null);
		} catch (Throwable e) {
			throw new b(e);
		}
	}

	/** createTableIfNotExist(entityType) */
	public synchronized void b(Class<?> type) throws b {
		Entity e = entity(type);
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(e.table).append("\" (");
		for (int i = 0; i < e.columns.size(); i++) {
			Col c = e.columns.get(i);
			if (i > 0) {
				sql.append(", ");
			}
			sql.append('"').append(c.name).append("\" ").append(c.sqlType());
			if (c == e.id) {
				sql.append(" PRIMARY KEY");
				if (c.auto) {
					sql.append(" AUTOINCREMENT");
				}
			}
		}
		sql.append(")");
		a(sql.toString());
	}

	/** save(entity) */
	public synchronized void b(Object entity) throws b {
		b(entity.getClass());
		insert(entity);
	}

	/** saveAll(entities) */
	public synchronized void a(List<?> entities) throws b {
		if (entities == null || entities.isEmpty()) {
			return;
		}
		b(entities.get(0).getClass());
		database.beginTransaction();
		try {
			for (Object o : entities) {
				insert(o);
			}
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	/** delete(entity): the row with the entity's id (its one caller is a delete dialog) */
	public synchronized void c(Object entity) throws b {
		Entity e = entity(entity.getClass());
		if (e.id == null) {
			throw new b("no id in " + entity.getClass().getName());
		}
		a(entity.getClass(), k.a(e.id.name, "=", e.id.get(entity)));
	}

	/** update(entity, whereBuilder, columns...): the given columns (all when none) of the rows that match */
	public synchronized void a(Object entity, k where, String... columns) throws b {
		Entity e = entity(entity.getClass());
		if (!tableExists(e)) {
			return;
		}
		StringBuilder sql = new StringBuilder("UPDATE ").append(quote(e.table)).append(" SET ");
		List<Object> args = new ArrayList<Object>();
		for (Col c : e.columns) {
			if (c == e.id) {
				continue;
			}
			if (columns != null && columns.length > 0 && !contains(columns, c.name)) {
				continue;
			}
			sql.append(args.isEmpty() ? "" : ", ").append(quote(c.name)).append("=?");
			args.add(c.value(entity));
		}
		if (args.isEmpty()) {
			return;
		}
		if (where != null) {
			sql.append(" WHERE ").append(where.sql());
			args.addAll(where.args());
		}
		try {
			database.execSQL(sql.toString(), args.toArray());
		} catch (Throwable t) {
			throw new b(t);
		}
	}

	/** delete(entityType, whereBuilder) */
	public synchronized void a(Class<?> type, k where) throws b {
		Entity e = entity(type);
		if (!tableExists(e)) {
			return;
		}
		try {
			database.delete(quote(e.table), where == null ? null : where.sql(), args(where));
		} catch (Throwable t) {
			throw new b(t);
		}
	}

	/** deleteAll(entityType) */
	public synchronized void a(Class<?> type) throws b {
		a(type, (k) null);
	}

	/** findAll(selector): null when the table does not exist yet */
	@SuppressWarnings("unchecked")
	public synchronized <T> List<T> b(g selector) throws b {
		return (List<T>) query(selector, null);
	}

	/** findFirst(selector): null when there is no row */
	@SuppressWarnings("unchecked")
	public synchronized <T> T a(g selector) throws b {
		List<?> list = query(selector, "1");
		return list == null || list.isEmpty() ? null : (T) list.get(0);
	}

	private List<Object> query(g selector, String limit) throws b {
		Entity e = entity(selector.getType());
		if (!tableExists(e)) {
			return null;
		}
		k where = selector.getWhere();
		Cursor cursor = null;
		List<Object> result = new ArrayList<Object>();
		try {
			cursor = database.query(quote(e.table), null, where == null ? null : where.sql(), args(where),
					null, null, selector.getOrderBy(), limit);
			while (cursor.moveToNext()) {
				Object o = e.constructor.newInstance();
				for (Col c : e.columns) {
					int idx = cursor.getColumnIndex(c.name);
					if (idx >= 0) {
						c.read(cursor, idx, o);
					}
				}
				result.add(o);
			}
		} catch (Throwable t) {
			throw new b(t);
		} finally {
			com.c.a.f.a_2.a(cursor);
		}
		return result;
	}

	private void insert(Object entity) throws b {
		Entity e = entity(entity.getClass());
		StringBuilder names = new StringBuilder();
		StringBuilder marks = new StringBuilder();
		List<Object> args = new ArrayList<Object>();
		for (Col c : e.columns) {
			if (c == e.id && c.auto && (c.get(entity) == null || ((Number) c.get(entity)).longValue() == 0)) {
				continue;
			}
			names.append(args.isEmpty() ? "" : ",").append(quote(c.name));
			marks.append(args.isEmpty() ? "?" : ",?");
			args.add(c.value(entity));
		}
		long rowId;
		SQLiteStatement st = null;
		try {
			st = database.compileStatement("INSERT INTO " + quote(e.table) + " (" + names + ") VALUES (" + marks + ")");
			for (int i = 0; i < args.size(); i++) {
				Object v = args.get(i);
				if (v == null) {
					st.bindNull(i + 1);
				} else if (v instanceof Long) {
					st.bindLong(i + 1, (Long) v);
				} else if (v instanceof Double) {
					st.bindDouble(i + 1, (Double) v);
				} else if (v instanceof byte[]) {
					st.bindBlob(i + 1, (byte[]) v);
				} else {
					st.bindString(i + 1, v.toString());
				}
			}
			rowId = st.executeInsert();
		} catch (Throwable t) {
			throw new b(t);
		} finally {
			if (st != null) {
				st.close();
			}
		}
		if (e.id != null && e.id.auto) {
			e.id.set(entity, rowId);
		}
	}

	private boolean tableExists(Entity e) throws b {
		Cursor cursor = null;
		try {
			cursor = database.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name=?",
					new String[] { e.table });
			return cursor.moveToNext() && cursor.getInt(0) > 0;
		} catch (Throwable t) {
			throw new b(t);
		} finally {
			com.c.a.f.a_2.a(cursor);
		}
	}

	private static String quote(String name) {
		return '"' + name + '"';
	}

	private static String[] args(k where) {
		return where == null ? null : where.args().toArray(new String[0]);
	}

	private static boolean contains(String[] names, String name) {
		for (String n : names) {
			if (name.equals(n)) {
				return true;
			}
		}
		return false;
	}

	// ---- the mapping of entity classes ----

	private static final Map<Class<?>, Entity> ENTITIES = new HashMap<Class<?>, Entity>();

	private static synchronized Entity entity(Class<?> type) throws b {
		Entity e = ENTITIES.get(type);
		if (e == null) {
			e = new Entity(type);
			ENTITIES.put(type, e);
		}
		return e;
	}

	private static final class Entity {
		final String table;
		final List<Col> columns = new ArrayList<Col>();
		Col id;
		final Constructor<?> constructor;

		Entity(Class<?> type) throws b {
			Table t = type.getAnnotation(Table.class);
			table = t != null ? t.name() : type.getSimpleName();
			try {
				constructor = type.getDeclaredConstructor();
				constructor.setAccessible(true);
			} catch (NoSuchMethodException ex) {
				throw new b(ex);
			}
			List<Class<?>> chain = new ArrayList<Class<?>>();
			for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
				chain.add(0, c);
			}
			Col byName = null;
			for (Class<?> c : chain) {
				for (Field f : c.getDeclaredFields()) {
					int m = f.getModifiers();
					if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
							|| f.isAnnotationPresent(Transient.class) || Col.kind(f.getType()) == null) {
						continue;
					}
					f.setAccessible(true);
					Column col = f.getAnnotation(Column.class);
					Id idAnn = f.getAnnotation(Id.class);
					String name = col != null ? col.column()
							: idAnn != null && idAnn.column().length() > 0 ? idAnn.column() : f.getName();
					Col cl = new Col(f, name);
					columns.add(cl);
					if (idAnn != null) {
						id = cl;
					} else if (byName == null && ("id".equals(f.getName()) || "_id".equals(f.getName()))) {
						byName = cl;
					}
				}
			}
			if (id == null) {
				id = byName;
			}
			if (id != null) {
				Class<?> it = id.field.getType();
				id.auto = it == int.class || it == long.class || it == Integer.class || it == Long.class;
			}
		}
	}

	private static final class Col {
		final Field field;
		final String name;
		final char kind;
		boolean auto;

		Col(Field field, String name) {
			this.field = field;
			this.name = name;
			this.kind = kind(field.getType());
		}

		/** i integer, r real, s text, c char, b blob, d date, z boolean */
		static Character kind(Class<?> t) {
			if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
					|| t == Short.class || t == byte.class || t == Byte.class) {
				return 'i';
			}
			if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
				return 'r';
			}
			if (t == boolean.class || t == Boolean.class) {
				return 'z';
			}
			if (t == String.class) {
				return 's';
			}
			if (t == char.class || t == Character.class) {
				return 'c';
			}
			if (t == byte[].class) {
				return 'b';
			}
			if (Date.class.isAssignableFrom(t)) {
				return 'd';
			}
			return null;
		}

		String sqlType() {
			switch (kind) {
			case 'i': case 'z': case 'd':
				return "INTEGER";
			case 'r':
				return "REAL";
			case 'b':
				return "BLOB";
			default:
				return "TEXT";
			}
		}

		Object get(Object o) {
			try {
				return field.get(o);
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}

		/** the value as SQLite stores it: Long, Double, String, byte[] or null */
		Object value(Object o) {
			Object x = get(o);
			if (x == null) {
				return null;
			}
			switch (kind) {
			case 'i':
				return ((Number) x).longValue();
			case 'r':
				return ((Number) x).doubleValue();
			case 'z':
				return ((Boolean) x) ? 1L : 0L;
			case 'd':
				return ((Date) x).getTime();
			case 'b':
				return x;
			default:
				return String.valueOf(x);
			}
		}

		void set(Object o, long value) {
			Class<?> t = field.getType();
			try {
				if (t == int.class || t == Integer.class) {
					field.set(o, (int) value);
				} else {
					field.set(o, value);
				}
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}

		void read(Cursor c, int idx, Object o) throws IllegalAccessException {
			Class<?> t = field.getType();
			if (c.isNull(idx)) {
				if (!t.isPrimitive()) {
					field.set(o, null);
				}
				return;
			}
			if (t == int.class || t == Integer.class) {
				field.set(o, c.getInt(idx));
			} else if (t == long.class || t == Long.class) {
				field.set(o, c.getLong(idx));
			} else if (t == short.class || t == Short.class) {
				field.set(o, c.getShort(idx));
			} else if (t == byte.class || t == Byte.class) {
				field.set(o, (byte) c.getInt(idx));
			} else if (t == float.class || t == Float.class) {
				field.set(o, c.getFloat(idx));
			} else if (t == double.class || t == Double.class) {
				field.set(o, c.getDouble(idx));
			} else if (t == boolean.class || t == Boolean.class) {
				field.set(o, c.getInt(idx) != 0);
			} else if (t == String.class) {
				field.set(o, c.getString(idx));
			} else if (t == char.class || t == Character.class) {
				String s = c.getString(idx);
				if (s.length() > 0) {
					field.set(o, s.charAt(0));
				}
			} else if (t == byte[].class) {
				field.set(o, c.getBlob(idx));
			} else {
				field.set(o, new Date(c.getLong(idx)));
			}
		}
	}
}
