/*
 * Home screen whose handlers each open one other screen with an explicit intent. Each showX method
 * takes a View and returns void, which is the signature a layout's onClick attribute needs. Each
 * one builds its intent from the base context. Any exception from startActivity is caught and
 * dropped, so a failed launch leaves the user on this screen with no message.
 */
package com.melreria.harit.melreria;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

    }

    // --------------------------FOR MY_PROFILE SCREEN -------------------------------------//

    public void showProfile(View v)
    {
        try{
            // The target class must be declared as an activity in the manifest. Otherwise
            // startActivity throws, and the empty catch below hides the error.
            Intent i = new Intent(getBaseContext(),MyProfile.class);
            startActivity(i);

        }catch (Exception e)
        {

        }
    }
    // --------------------------FOR FREQUENTLY ASKED QUESTION SCREEN --------------------//

  public void showFaq(View v)
  {
      try{
          Intent i = new Intent(getBaseContext(),Faq.class);
          startActivity(i);

      }catch (Exception e)
      {

      }
  }

    /**
     * Opens the product request screen, ProductRequest.
     */
    public void showProRequest(View v)
    {
        try{
            Intent i = new Intent(getBaseContext(),ProductRequest.class);
            startActivity(i);

        }catch (Exception e)
        {

        }
    }

    public void showViewGallery(View v)
    {
        try{
            Intent i = new Intent(getBaseContext(),ViewGallery.class);
            startActivity(i);

        }catch (Exception e)
        {

        }
    }

    public void showTraining(View v)
    {
        try{
            Intent i = new Intent(getBaseContext(),TrainingSchdeule.class);
            startActivity(i);

        }catch (Exception e)
        {

        }
    }

    public void showUpload(View v)
    {
        try{
            // Despite the method's name, this opens ProductsActivity, the product list screen.
            Intent i = new Intent(getBaseContext(),ProductsActivity.class);
            startActivity(i);

        }catch (Exception e)
        {

        }
    }

    /**
     * Returns true without inflating anything, so this screen adds no items to the options menu.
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
