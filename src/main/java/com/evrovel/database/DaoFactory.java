/*
 * Builds DAO instances by reflection, handing each one the sqliteHelper of
 * DatabaseHelper.getInstance(context) so every DAO created here works through that helper.
 */
package com.evrovel.database;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.otech.yoda.db.BaseDao;

import java.lang.reflect.InvocationTargetException;

public final class DaoFactory {
	@SuppressWarnings("unchecked")
	public static <T extends BaseDao<?>> T createDao(Context context, Class<T> dao) {

		try {
		    // The DAO class must declare a public constructor taking exactly one SQLiteOpenHelper,
		    // as FavoriteStationDao and the other DAOs do; getConstructor only finds public ones.
		    return (T) dao.getConstructor(SQLiteOpenHelper.class)
		                  .newInstance(DatabaseHelper.getInstance(context)
		                          					 .sqliteHelper);
		} catch (InstantiationException e) {
		    // Every reflection failure, including an exception thrown inside the DAO constructor,
		    // is printed and rethrown as IllegalArgumentException naming the class.
		    e.printStackTrace();
		    throw new IllegalArgumentException(dao + " is not support");
		} catch (IllegalAccessException e) {
		    e.printStackTrace();
		    throw new IllegalArgumentException(dao + " is not support");
		} catch (NoSuchMethodException e) {
		    e.printStackTrace();
		    throw new IllegalArgumentException(dao + " is not support");
		} catch (IllegalArgumentException e) {
		    e.printStackTrace();
		    throw new IllegalArgumentException(dao + " is not support");
		} catch (InvocationTargetException e) {
		    e.printStackTrace();
		    throw new IllegalArgumentException(dao + " is not support");
		}
	}
}
