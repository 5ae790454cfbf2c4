/*
 * Builds the profile from the form. A radio listener keeps usertype in step with the checked
 * button and turns the rcmno field off for "Farmer". The register button stores usertype from the
 * radio state, while every other value comes from a text field. It then commits, opens
 * MainActivity, and finishes so this form leaves the back stack.
 */
package com.melreria.harit.melreria;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Registration form. It saves the eight profile keys that MyProfile and ProductRequest read, then
 * opens MainActivity.
 */
public class Register extends AppCompatActivity {

    private EditText txtfullnm,txtrcm_no, txtemail,txtaddress,txtmobile;
     private EditText txtstate,txtdistrict;
    private RadioGroup radioUser;
    private String prefName= "profile";
    /**
     * Stored as is when no radio button is ever checked. onCheckedChanged replaces it with the
     * checked button's label.
     */
    private String usertype="Distributor";
    private SharedPreferences prefs;
    Button btnregister;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        txtfullnm = (EditText)findViewById(R.id.txtFullnm);
        txtrcm_no = (EditText)findViewById(R.id.txtRcmono);
        txtemail = (EditText)findViewById(R.id.txtEmail);
        txtaddress = (EditText)findViewById(R.id.txtAddr);
        txtstate = (EditText)findViewById(R.id.txtState);
        txtdistrict= (EditText)findViewById(R.id.txtDistrict);
        txtmobile = (EditText)findViewById(R.id.txtMobile);
        btnregister=(Button) findViewById(R.id.btnRegister);


        radioUser = (RadioGroup)findViewById(R.id.radioUserType);
        radioUser.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkId) {

                // Looking the button up by the new checked id gives its label text, which becomes
                // usertype exactly as shown on screen.
                RadioButton radiouType = (RadioButton) radioUser.findViewById(checkId);
                boolean isChecked = radiouType.isChecked();

                // Farmers have no RCM ID, so the field is disabled for them
                if(isChecked)
                {

                    usertype = radiouType.getText().toString();

                    // The match is exact and case-sensitive against the label, so any other label
                    // turns the field back on.
                    if(usertype.equals("Farmer"))
                    {
                        // Only the field's state and hint change. Text typed before it was
                        // disabled stays in the field and is still saved as rcmno.
                        txtrcm_no.setEnabled(false);
                        txtrcm_no.setHint("-");
                    }
                    else
                    {
                        txtrcm_no.setEnabled(true);
                        txtrcm_no.setHint("RCM ID No");
                    }

                }


            }

        });




        btnregister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                prefs = getSharedPreferences(prefName,MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                // usertype holds the radio label, so MyProfile's user-type field later shows that
                // label.
                editor.putString("user",usertype);
                editor.putString("fullnm", txtfullnm.getText().toString());
                editor.putString("rcmno",txtrcm_no.getText().toString());
                editor.putString("email", txtemail.getText().toString());
                editor.putString("addr", txtaddress.getText().toString());
                editor.putString("state", txtstate.getText().toString());
                editor.putString("district", txtdistrict.getText().toString());
                editor.putString("mobile", txtmobile.getText().toString());



                // commit completes before the next screen starts, so MainActivity and later
                // screens read the new values.
                editor.commit();
                Intent i = new Intent(getBaseContext(), MainActivity.class);
                startActivity(i);
                // Finishing removes this form, so Back from MainActivity does not return to it.
                finish();
            }
        });

    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true and adds no items to the options menu.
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
