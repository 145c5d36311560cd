/*
 * Startup screen that decides where to go next. A background task counts the stored
 * user-information rows. The UI-thread callback then opens MainActivity for a nonzero count, or
 * flags a new user and opens SignUpActivity. In both cases it finishes the splash.
 */
package com.draretec.pridatec;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.draretec.pridatec.Database.DatabaseClass;
import com.draretec.pridatec.SignUp.SignUpActivity;

import androidx.appcompat.app.AppCompatActivity;

import app.main.SignUpState;
import app.stock.InformationDaoImpl;

import androidx.room.RoomSQLiteQuery;

public class SplashScreen extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The activity itself is passed as the context, which onPostExecute later casts back to
        // Activity in order to finish it.
        SplashScreen.LoadLoggedInTask task = new SplashScreen.LoadLoggedInTask(SplashScreen.this);
        task.execute();
    }

    public static class LoadLoggedInTask extends AsyncTask<Void, Void, Integer> {
        @SuppressLint("StaticFieldLeak")
        public final Context context;

        @Override
        public Integer doInBackground(Void... params) {
            InformationDaoImpl InformationDao =
                    (InformationDaoImpl) DatabaseClass.getInstance(context.getApplicationContext()).getInformationDao();
            // Count the stored user information rows
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM InformationTable", 0);
            // The DAO's database is queried directly with a parameterless count query. The finally
            // block closes the cursor and releases the acquired query even if reading fails.
            Cursor cursor = InformationDao.database.query(query);
            try {
                // Gives the count from the first column, or null when there is no row or the value
                // is SQL NULL.
                return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
            } finally {
                cursor.close();
                query.release();
            }
        }

        public LoadLoggedInTask(Context context) {
            this.context = context;
        }

        @Override
        public void onPostExecute(Integer result) {
            boolean loggedIn = result != 0;

            Log.i("logged In", loggedIn + " " + result);
            Intent intent;
            if (loggedIn) {
                intent = new Intent(context, MainActivity.class);
            } else {
                SignUpState.newUser = true;
                intent = new Intent(context, SignUpActivity.class);
            }

            // The next activity is started with a new-task flag, and the splash then finishes so
            // Back cannot return to it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            ((Activity) context).finish();

            super.onPostExecute(result);
        }
    }


}
