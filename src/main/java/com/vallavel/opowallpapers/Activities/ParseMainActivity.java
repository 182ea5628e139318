package com.vallavel.opowallpapers.Activities;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.widget.GridView;
import android.widget.Toast;

import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.vallavel.opowallpapers.Adapters.GridViewAdapter;
import com.vallavel.opowallpapers.R;
import com.vallavel.opowallpapers.Utils.PhoneList;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a grid of image URLs fetched from the "Pictures" class, loaded once in the background when
 * the activity is created.
 */
public class ParseMainActivity extends ActionBarActivity {

    // Declare Variables
    GridView gridview;
    GridViewAdapter adapter;
    ProgressDialog mProgressDialog;
    List<ParseObject> ob;
    private List<PhoneList> phonearraylist = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Execute RemoteDataTask AsyncTask
        new RemoteDataTask().execute();
    }

    // RemoteDataTask AsyncTask
    private class RemoteDataTask extends AsyncTask<Void, Void, Void> {
        String error;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Create a progressdialog
            mProgressDialog = new ProgressDialog(ParseMainActivity.this);
            // Set progressdialog title
            mProgressDialog.setTitle("Parse.com GridView Tutorial");
            // Set progressdialog message
            mProgressDialog.setMessage("Loading...");
            mProgressDialog.setIndeterminate(false);
            // Show progressdialog
            mProgressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Create the array
            phonearraylist = new ArrayList<PhoneList>();
            try {
                // Locate the class table named "Pictures" in Parse.com
                ParseQuery<ParseObject> query = new ParseQuery<ParseObject>(
                        "Pictures");
                // find() blocks, which is why it runs inside doInBackground instead of on the main
                // thread.
                ob = query.find();
                for (ParseObject picture : ob) {
                    // Each row must hold a ParseFile under "Dream"; a missing value makes dream
                    // null and getUrl() throws, which this catch does not handle.
                    ParseFile dream = (ParseFile) picture.get("Dream");
                    PhoneList map = new PhoneList();
                    map.setPhone(dream.getUrl());
                    phonearraylist.add(map);
                }
            } catch (ParseException e) {
                // A failed query is logged and shown, and onPostExecute still shows whatever
                // rows were added before the failure.
                Log.e("Error", error = e.getMessage());
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Runs on the main thread, so touching the GridView here is allowed; the dialog is
         * dismissed only after the adapter is bound.
         */
        @Override
        protected void onPostExecute(Void result) {

            // Locate the gridview in activity_main.xml
            gridview = (GridView) findViewById(R.id.gridview);
            // Pass the results into GridViewAdapter
            adapter = new GridViewAdapter(ParseMainActivity.this,
                    phonearraylist);
            // Binds the Adapter to the GridView
            gridview.setAdapter(adapter);
            if (error != null) {
                Toast.makeText(ParseMainActivity.this, error, Toast.LENGTH_LONG).show();
            }

            // Close the progressdialog
            mProgressDialog.dismiss();
        }
    }
}
