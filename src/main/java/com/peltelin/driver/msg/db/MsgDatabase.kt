/*
 * Stores home messages in one SQLite table, home_msg, through SQLiteOpenHelper at schema version
 * 1. insert writes a message's uid, type, title and content as a new row, and the autoincrement id
 * gives the order that query sorts on. query reads the matching rows back into fresh HomeMsg
 * objects. MsgRouter opens a helper for each call and closes it afterwards.
 */
package com.peltelin.driver.msg.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The app's message table.
 */
class MsgDatabase(context: Context) : SQLiteOpenHelper(context, NAME, null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        // The id column is never read into a HomeMsg; it only orders rows, so a later insert sorts
        // before an earlier one.
        db.execSQL("CREATE TABLE home_msg (id INTEGER PRIMARY KEY AUTOINCREMENT, uid TEXT, type INTEGER, title TEXT, content TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    fun insert(msg: HomeMsg) {
        val values = ContentValues()
        // A null mUid is stored as SQL NULL, which makes the row match every uid in query.
        values.put("uid", msg.mUid)
        values.put("type", msg.type)
        values.put("title", msg.mTitle)
        values.put("content", msg.mContent)
        writableDatabase.insert("home_msg", null, values)
    }

    /** The driver's messages and those of no driver, newest first. */
    fun query(uid: String?): List<HomeMsg> {
        // A null uid selects only the rows with no driver; otherwise the bound ? matches that
        // driver plus those rows. For example, rows with uid a, null and b, queried with a, return
        // the null row and the a row, highest id first.
        val cursor = if (uid == null) {
            readableDatabase.rawQuery("SELECT uid, type, title, content FROM home_msg WHERE uid IS NULL ORDER BY id DESC", null)
        } else {
            readableDatabase.rawQuery("SELECT uid, type, title, content FROM home_msg WHERE uid = ? OR uid IS NULL ORDER BY id DESC", arrayOf(uid))
        }
        return cursor.use {
            // generateSequence stops at the first null, so the first false from moveToNext ends
            // it; toList runs the whole sequence inside use, before the cursor closes.
            generateSequence { if (it.moveToNext()) it else null }.map { row ->
                HomeMsg().apply {
                    mUid = row.getString(0)
                    type = row.getInt(1)
                    mTitle = row.getString(2)
                    mContent = row.getString(3)
                }
            }.toList()
        }
    }

    companion object {
        const val NAME = "home_msg.db"
    }
}
