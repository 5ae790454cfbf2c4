/*
 * Shows one image downloaded from the address passed in the starting intent's "url" extra.
 * onCreate finds the ImageView, opens a progress dialog that cannot be cancelled, and starts
 * DownloadImage with that address. The background step opens and decodes the stream and then
 * closes the dialog. onPostExecute puts the result on the view.
 */
package com.melreria.harit.melreria;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ImageView;

import java.io.InputStream;

public class ImagePreview extends Activity {

    Bitmap bitmap;
    ImageView img;
    ProgressDialog pDialog;
    ProgressDialog loading=null;

    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        Bundle extras= getIntent().getExtras();
        String image_url= extras.getString("url");

        img=(ImageView)findViewById(R.id.full_image_view);
        loading=ProgressDialog.show(this,"Please wait...","Fetching Image...",false,false);
        new DownloadImage().execute(image_url);
    }

    private class DownloadImage extends AsyncTask<String,Void,Bitmap>{

        /**
         * Only URL[0] is read. Any exception from opening or decoding is printed, and bitmap then
         * stays null. decodeStream also returns null for data it cannot decode.
         */
        protected Bitmap doInBackground(String... URL){
            String imageURL=URL[0];
         Bitmap bitmap=null;
            try{
                InputStream input= new java.net.URL(imageURL).openStream();
                bitmap=BitmapFactory.decodeStream(input);
                input.close();
            }catch(Exception e){e.printStackTrace();}
            loading.dismiss();
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
           // This runs on the UI thread. A null bitmap clears the view, so it shows nothing.
           img.setImageBitmap(bitmap);
        }
    }



    }
