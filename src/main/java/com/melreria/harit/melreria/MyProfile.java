/*
 * Shows the stored profile in editable fields and saves edits back. onCreate reads eight string
 * keys from the private "profile" preferences file, which are the keys Register writes. A key that
 * was never written falls back to a fixed placeholder. The edit button writes every field back
 * under the same keys and commits before showing a toast.
 */
package com.melreria.harit.melreria;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class MyProfile extends AppCompatActivity {

    /**
     * Field to key: t1 fullnm, t2 rcmno, t3 email, t4 addr, t7 mobile, t8 user. The autocomplete
     * fields are t5 state and t6 district.
     */
    EditText t1,t2,t3,t4,t7,t8;
    AutoCompleteTextView t5,t6;
    private SharedPreferences prefs;
    private String prefName= "profile";
    private Button btnedit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);

        t1 = (EditText)findViewById(R.id.txtprofile_nm);
        t2 = (EditText)findViewById(R.id.txt_profile_rcmno);
        t3 = (EditText)findViewById(R.id.txt_profile_email);
        t4 = (EditText)findViewById(R.id.txt_profile_address);
        t5 = (AutoCompleteTextView)findViewById(R.id.txt_profile_state);
        t6= (AutoCompleteTextView)findViewById(R.id.txt_profile_district);
        t7 = (EditText)findViewById(R.id.txt_profile_mobile);
        t8 = (EditText)findViewById(R.id.txt_profile_usertype);

        prefs = getSharedPreferences(prefName,MODE_PRIVATE);
        // The placeholders "SP" and "123" appear only for keys never saved, for example when this
        // screen opens before Register has run.
        t1.setText(String.valueOf(prefs.getString("fullnm","SP")));
        t2.setText(String.valueOf(prefs.getString("rcmno","123")));
        t3.setText(String.valueOf(prefs.getString("email","SP")));
        t4.setText(String.valueOf(prefs.getString("addr", "SP")));
        t5.setText(String.valueOf(prefs.getString("state", "123")));
        t6.setText(String.valueOf(prefs.getString("district", "SP")));
        t7.setText(String.valueOf(prefs.getString("mobile", "SP")));
        t8.setText(String.valueOf(prefs.getString("user","123")));


        btnedit=(Button)findViewById(R.id.btn_profile_edit);

        btnedit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // This reopens the file by the same name, so it is the same preferences file
                // onCreate read. A field left empty is stored as an empty string, not removed.
                prefs = getSharedPreferences(prefName,MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                // Each field is saved as raw text. For example, a user type typed into t8 replaces
                // the radio label Register stored.
                editor.putString("user",t8.getText().toString());
                editor.putString("fullnm", t1.getText().toString());
                editor.putString("rcmno",t2.getText().toString());
                editor.putString("email", t3.getText().toString());
                editor.putString("addr", t4.getText().toString());
                editor.putString("state",t5.getText().toString());
                editor.putString("district", t6.getText().toString());
                editor.putString("mobile", t7.getText().toString());
                // commit writes synchronously before the toast. Its boolean result is not checked,
                // so the toast text does not depend on it.
                editor.commit();

                Toast.makeText(getBaseContext(),"Updated Successfully", Toast.LENGTH_SHORT).show();
            }});
    }

    /**
     * Returns true and adds no items to the options menu.
     */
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
}
