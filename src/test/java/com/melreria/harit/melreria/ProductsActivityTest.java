/*
 * Checks ProductsActivity's expandable list through its adapter. There must be six group rows with
 * their name texts, and each row must have exactly one child showing the product page address. The
 * settings menu item must also be handled when selected.
 */
package com.melreria.harit.melreria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class ProductsActivityTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsSixProductsEachOpeningToItsAddressAndConsumesSettings() {
        ProductsActivity products = Robolectric.buildActivity(ProductsActivity.class).setup().get();
        ExpandableListView list = products.findViewById(R.id.exp_list);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        String site = "http://www.farmshop.example/home/";
        // Each row gives name, name1, name2 and the child title. Products without a second price
        // line expect an empty name2, because the adapter sets an unset name2 as no text.
        String[][] expected = {
                {"RCM HARIT SANJIVANI 750 GM", "for 1 acre", "MRP:1800 Rs. BV:900", site + "plant_tonic"},
                {"RCM HARIT SANJIVANI 375 GM", "for 1/2 acre", "MRP:1000 Rs. BV:487", site + "plant_tonic"},
                {"RCM RAPID 500 ML", "MRP:1800 Rs. BV:750", "", site + "rcm_rapid"},
                {"RCM RAPID 250 ML", "MRP:1000 Rs. BV:390", "", site + "rcm_rapid"},
                {"RCM SPRAYMAX-85 500 ML", "MRP:450 Rs. BV:270", "", site + "spraymax"},
                {"RCM SURE SUGAR 1700 GM", "for 1 acre", "MRP:4000 Rs. BV:2100", site + "sure_sugar"}};
        assertEquals(expected.length, adapter.getGroupCount());
        View row = null;
        for (int k = 0; k < expected.length; k++) {
            // The previous row is passed back as convertView, so every row after the first uses
            // the adapter's recycle path. Stale text from a longer row would then fail the checks.
            row = adapter.getGroupView(k, false, row, list);
            assertEquals(expected[k][0], text(row, R.id.group_name));
            assertEquals(expected[k][1], text(row, R.id.group_name1));
            assertEquals(expected[k][2], text(row, R.id.group_name2));
            assertEquals(1, adapter.getChildrenCount(k));
            // No recycled view is passed here, so the child_row layout is inflated fresh for each
            // product.
            assertEquals(expected[k][3], ((TextView) adapter.getChildView(k, 0, true, null, list)).getText().toString());
        }

        RoboMenu menu = new RoboMenu(products);
        products.onCreateOptionsMenu(menu);
        MenuItem settings = menu.findItem(R.id.action_settings);
        assertEquals("Settings", settings.getTitle().toString());
        // true means the activity consumed the selection rather than passing it on.
        assertTrue(products.onOptionsItemSelected(settings));
    }
}
