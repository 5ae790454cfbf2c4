/*
 * Lists the gallery image names from a string-array resource. A tap starts ImagePreview with that
 * image's full address, built from ProductRequest.server(), in the "url" extra.
 */
package com.melreria.harit.melreria;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * List of the gallery's images on the farm shop server. Tapping one opens ImagePreview with the
 * image's full address in the "url" extra.
 */
public class ViewGallery extends AppCompatActivity {

    /**
     * Kept as a field so the click listener can turn a tapped position back into a name.
     */
    private String[] images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_gallery);

        images = getResources().getStringArray(R.array.gallery_images);
        ListView list = (ListView) findViewById(R.id.gallery_list);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, images));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getBaseContext(), ImagePreview.class);
                // The adapter shows the array in order, so position i is images[i]. In the gallery
                // test, position 1 yields the server address plus "/gallery/harvest.png".
                intent.putExtra("url", ProductRequest.server() + "/gallery/" + images[i]);
                startActivity(intent);
            }
        });
    }
}
