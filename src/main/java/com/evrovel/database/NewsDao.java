/*
 * Maps NewsItem objects to and from rows of the gnews table for BaseDao: toContentValues writes
 * fourteen named columns, and fromCursor reads them back together with _id. Column positions are
 * resolved by name on the first fromCursor call and cached in static fields shared by all NewsDao
 * instances, so every cursor passed in must have the same column layout as the first one.
 */
package com.evrovel.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.evrovel.model.NewsItem;
import com.otech.yoda.db.BaseDao;

/**
 * News Dao
 */
public class NewsDao extends BaseDao {
	
	/**
	 * Flips to true on the first fromCursor call and is never reset, so the cached positions below
	 * serve every later cursor.
	 */
	private static boolean indicesResolved = false;

	/**
	 * Position of _id, which fromCursor reads as a long into the entity's timestamp rather than
	 * into an id field.
	 */
	private static int idIndex = -1;
	
	private static int newsIdIndex = -1;
	private static int titleIndex = -1;
	private static int sourceFromIndex = -1;
	private static int sourceUrlIndex = -1;
	private static int contentIndex = -1;
	private static int publishTimeIndex = -1;
	private static int addTimeIndex = -1;
	private static int viewCountIndex = -1;
	private static int bePraisedCountIndex = -1;
	private static int publishUserIdIndex = -1;
	private static int stateIndex = -1;
	private static int stateAIndex = -1;
	private static int stateBIndex = -1;
	private static int isFavoritedIndex = -1;

	@Override
	public final ContentValues toContentValues(final Object object) {
		final NewsItem entity = (NewsItem) object;
		final ContentValues values = new ContentValues();
		// _id is not among the values put here; only the fourteen data columns are.
		values.put("NewsID", entity.getNewsId());
		values.put("Title", entity.getTitle());
		values.put("SourceFrom", entity.getSourceFrom());
		values.put("SourceURL", entity.getSourceUrl());
		values.put("Content", entity.getContent());
		values.put("PublishTime", entity.getPublishTime());
		values.put("AddTime", entity.getAddTime());
		values.put("ViewCount", entity.getViewCount());
		values.put("BePraisedCount", entity.getBePraisedCount());
		values.put("PublishUserID", entity.getPublishUserId());
		values.put("State", entity.getState());
		values.put("StateA", entity.getStateA());
		values.put("StateB", entity.getStateB());
		values.put("IsFavorited", entity.getFavorited());
		return values;
	}

	@Override
	public final Object fromCursor(final Cursor cursor) {
		if (!indicesResolved) {
			indicesResolved = true;

			idIndex = cursor.getColumnIndexOrThrow("_id");
			newsIdIndex = cursor.getColumnIndexOrThrow("NewsID");
			titleIndex = cursor.getColumnIndexOrThrow("Title");
			sourceFromIndex = cursor.getColumnIndexOrThrow("SourceFrom");
			sourceUrlIndex = cursor.getColumnIndexOrThrow("SourceURL");
			contentIndex = cursor.getColumnIndexOrThrow("Content");
			publishTimeIndex = cursor.getColumnIndexOrThrow("PublishTime");
			addTimeIndex = cursor.getColumnIndexOrThrow("AddTime");
			viewCountIndex = cursor.getColumnIndexOrThrow("ViewCount");
			bePraisedCountIndex = cursor.getColumnIndexOrThrow("BePraisedCount");
			publishUserIdIndex = cursor.getColumnIndexOrThrow("PublishUserID");
			stateIndex = cursor.getColumnIndexOrThrow("State");
			stateAIndex = cursor.getColumnIndexOrThrow("StateA");
			stateBIndex = cursor.getColumnIndexOrThrow("StateB");
			isFavoritedIndex = cursor.getColumnIndexOrThrow("IsFavorited");
		}

		final NewsItem entity = new NewsItem();
		// NewsID, the two counts, PublishUserID, the three State columns and IsFavorited are read
		// with getInt; the other columns are read as strings.
		entity.setNewsId(cursor.getInt(newsIdIndex));
		entity.setTitle(cursor.getString(titleIndex));
		entity.setSourceFrom(cursor.getString(sourceFromIndex));
		entity.setSourceUrl(cursor.getString(sourceUrlIndex));
		entity.setContent(cursor.getString(contentIndex));
		entity.setPublishTime(cursor.getString(publishTimeIndex));
		entity.setAddTime(cursor.getString(addTimeIndex));
		entity.setViewCount(cursor.getInt(viewCountIndex));
		entity.setBePraisedCount(cursor.getInt(bePraisedCountIndex));
		entity.setPublishUserId(cursor.getInt(publishUserIdIndex));
		entity.setState(cursor.getInt(stateIndex));
		entity.setStateA(cursor.getInt(stateAIndex));
		entity.setStateB(cursor.getInt(stateBIndex));
		entity.setFavorited(cursor.getInt(isFavoritedIndex));
		// The row's _id becomes the timestamp; for example, a row whose _id is 42 gets timestamp
		// 42.
		entity.setTimestamp(cursor.getLong(idIndex));
		return entity;
	}

	/**
	 * Passes a null helper and table to BaseDao; being protected and parameterless, it is not the
	 * constructor DaoFactory looks up.
	 */
	protected NewsDao() {
		super(null, null);
	}

	/**
	 * Binds this DAO to the gnews table through the given helper.
	 */
	public NewsDao(SQLiteOpenHelper helper) {
		super(helper, "gnews");
	}
}
