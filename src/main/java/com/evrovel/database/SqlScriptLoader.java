/*
 * Runs the iafc.sql asset against a given database, one line per statement, and is called from the
 * helper's creation step.
 */
package com.evrovel.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 加载数据库脚本<br/>
 *
 */
public final class SqlScriptLoader {
    public static void runIafcScript(Context context, SQLiteDatabase db) {
        InputStream inputStream = null;
        BufferedReader bufferedReader = null;
        long start = System.currentTimeMillis();

        try {
            inputStream = context.getAssets().open("iafc.sql");
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            String line = null;

            // Reading stops once ready reports no buffered input, and each line must hold one
            // whole statement for execSQL.
            while (bufferedReader.ready()) {
                line = bufferedReader.readLine();
                db.execSQL(line);
            }
        } catch (IOException e) {
            // An unreadable asset is only printed, so the database may be left without some or all
            // of the script's statements while the caller goes on.
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {

                }
            }
        }
    }
}
