/*
 * Sends a product request to a server and reports each stage in toasts. onCreate fills the spinner
 * from the fixed products array and loads the name, rcmno, mobile and state from the "profile"
 * preferences. onItemSelected records the chosen product. The send button copies the two text
 * fields and starts loadData. loadData posts seven form fields, reads the reply as text, parses it
 * as JSON, and shows the success toast only when its "code" is 1. Activity fields carry the values
 * from the UI thread to the task, so they must be set before execute.
 */
package com.melreria.harit.melreria;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class ProductRequest extends AppCompatActivity implements  AdapterView.OnItemSelectedListener{
  EditText t1,t2;
  /**
   * These are written on the UI thread by onCreate, onItemSelected and the send click. loadData
   * reads them on its worker thread.
   */
  String puccenter,rcmdepo,state,productnm;
  String fullnm,rcmno,mobno;
  private SharedPreferences prefs;
  private String prefName= "profile";
  /**
   * Holds the "code" from the last reply that parsed. A value of 1 selects the success toast.
   */
  int code;
  Spinner s1;
  Button send;
  InputStream is=null;
  /**
   * The task shares these with the activity. result keeps the reply text, and line is the reader's
   * loop variable.
   */
  String result=null;
  String line=null;
  private String[] products = { "RCM HARIT SANJIVANI-750GM", "RCM HARIT SANJIVANI-375GM", "RCM SPRAYMAX-85-500ML","RCM RAPID-250ML", "RCM RAPID-500ML","RCM SURE SUGAR-1700GM"};

    /** The farm shop server's address: the farmshop.server setting, else the shop's own. */
    static String server() {
        return System.getProperty("farmshop.server", "https://www.farmshop.example");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_request);

        t1 = (EditText)findViewById(R.id.txtPucCenterNm);
        t2 = (EditText)findViewById(R.id.txtnearestrcmdepo);
        s1 = (Spinner) findViewById(R.id.spinnerProduct);
        // The spinner shows the products array in its declared order, and the chosen string is
        // sent exactly as written.
        ArrayAdapter<String> adapter_state = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, products);
        adapter_state
                .setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        s1.setAdapter(adapter_state);
        s1.setOnItemSelectedListener(this);

        prefs = getSharedPreferences(prefName,MODE_PRIVATE);
        fullnm = String.valueOf(prefs.getString("fullnm","SP"));
        rcmno = String.valueOf(prefs.getString("rcmno","123"));
        mobno = String.valueOf(prefs.getString("mobile","SP"));
        state = String.valueOf(prefs.getString("state","123"));
        send = (Button) findViewById(R.id.btnreqproSend);
        send.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                   // Reading the fields here, on the UI thread, gives the task their text as it
                   // was at click time.
                   puccenter = t1.getText().toString();
                    rcmdepo = t2.getText().toString();
                    // A fresh task is made on each click, because an AsyncTask instance can be
                    // executed only once.
                    loadData load = new loadData();
                    load.execute();

                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        s1.setSelection(i);
        // productnm stays null until this listener has run at least once.
        productnm = (String) s1.getSelectedItem();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        return super.onOptionsItemSelected(item);
    }
    class loadData extends AsyncTask<String,Integer,String>
    {
        /**
         * This field hides the activity's is, so the response stream handed from the POST step to
         * the read step is held here.
         */
        private InputStream is;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the UI thread, so the "Start" toast appears before any network
            // work.
            Toast.makeText(ProductRequest.this, "Start", Toast.LENGTH_LONG).show();
        }



        @Override
        protected String doInBackground(String... arg) {

            // The toasts below need a Looper on this thread, whether the POST works or not. A
            // pooled thread keeps the one an earlier task prepared. It is never looped, so the
            // task ends and the AsyncTasks queued behind it run.
            if (Looper.myLooper() == null) Looper.prepare();

            // The form names are sent as written, not as the Java names. For example, mobno goes
            // out as mobi_no and productnm as req_product.
            ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

            nameValuePairs.add(new BasicNameValuePair("fullname",fullnm));
            nameValuePairs.add(new BasicNameValuePair("rcmidno",rcmno));
            nameValuePairs.add(new BasicNameValuePair("mobi_no",mobno));
            nameValuePairs.add(new BasicNameValuePair("req_product",productnm));
            nameValuePairs.add(new BasicNameValuePair("puc_center",puccenter));
            nameValuePairs.add(new BasicNameValuePair("rcm_depo",rcmdepo));
            nameValuePairs.add(new BasicNameValuePair("state",state));

            //http post
            try{
                HttpClient httpclient = new DefaultHttpClient();
                // With the property unset, this posts to the default server address followed by
                // /app/data_send.php.
                HttpPost httppost = new HttpPost(server() + "/app/data_send.php");
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = httpclient.execute(httppost);
                HttpEntity entity = response.getEntity();
                is = entity.getContent();
                Log.e("pass 1", "connection success ");
            }
            catch(Exception e){
                Log.e("Fail 1", e.toString());
                // After a failed POST, is stays null and the read below throws, which is logged as
                // Fail 2. On a first run result is then still null, so parsing fails too, and only
                // this toast is shown.
                Toast.makeText(getApplicationContext(), "Invalid IP Address", Toast.LENGTH_LONG).show();
            }

            try{
                // ISO-8859-1 maps each byte to one char, so any body reads without a decoding
                // error. The 8 is the reader's buffer size in chars.
                BufferedReader reader = new BufferedReader(new InputStreamReader(is,"iso-8859-1"),8);
                StringBuilder sb = new StringBuilder();
                while ((line = reader.readLine()) != null)
                {
                    // Every line gets a trailing newline, so a body of {"code":1} becomes
                    // {"code":1} plus a newline, which JSONObject still parses.
                    sb.append(line + "\n");
                }
                result=sb.toString();
                Log.e("pass 2", "connection success ");
            }
            catch(Exception e){
                Log.e("Fail 2", e.toString());
            }
            finally{
                // The stream is closed whether or not the read succeeded, and a failure to close
                // is ignored.
                try{ if (is != null) is.close(); }catch(Exception e){}
            }

            try{

                JSONObject json_data = new JSONObject(result);
                // getInt also accepts a numeric string, so {"code":"1"} gives 1. A missing or
                // non-numeric code throws into the catch below, and no toast is shown.
                code=(json_data.getInt("code"));
                if(code==1)
                {

                    Toast.makeText(getBaseContext(), "Your Request Is Sent Successfully", Toast.LENGTH_LONG).show();
                }
                else
                {

                    Toast.makeText(getBaseContext(), "Sorry, Try Again", Toast.LENGTH_LONG).show();
                }

            }
            catch(Exception e){
                Log.e("Fail 3", e.toString());
            }

            // Only onPostExecute receives this value, and it does not use it.
            return fullnm;
        }

        // when all task done
        protected void onPostExecute(String result){
            super.onPostExecute(result);
            // The "End" toast follows every run, including runs where the POST or the parse
            // failed.
            Toast.makeText(ProductRequest.this, "End", Toast.LENGTH_LONG).show();

        }
    }
}
