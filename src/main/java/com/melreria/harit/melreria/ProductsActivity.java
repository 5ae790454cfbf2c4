/*
 * Shows a fixed catalogue of six products in an expandable list. SetStandardGroups builds one
 * Group per product with a name and one or two detail lines. Each group holds one Child whose
 * title is that product's page address. The gru and title arrays are read by the same index, so
 * entry k of each describes one product. onCreate passes the finished list to ExpandListAdapter
 * and sets that adapter on the view.
 */
package com.melreria.harit.melreria;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ExpandableListView;

import java.util.ArrayList;

public class ProductsActivity extends AppCompatActivity {

    private ExpandListAdapter ExpAdapter;
    private ArrayList<Group> ExpListItems;
    private ExpandableListView ExpandList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_products);

        ExpandList = (ExpandableListView) findViewById(R.id.exp_list);
        ExpListItems = SetStandardGroups();
        // The adapter receives the same list object SetStandardGroups returned, in the order built
        // there.
        ExpAdapter = new ExpandListAdapter(ProductsActivity.this, ExpListItems);
        ExpandList.setAdapter(ExpAdapter);


    }


    public ArrayList<Group> SetStandardGroups() {

        String gru[] = { "RCM HARIT SANJIVANI 750 GM","RCM HARIT SANJIVANI 375 GM","RCM RAPID 500 ML","RCM RAPID 250 ML","RCM SPRAYMAX-85 500 ML","RCM SURE SUGAR 1700 GM"};
        String title[] = { "http://www.farmshop.example/home/plant_tonic","http://www.farmshop.example/home/plant_tonic","http://www.farmshop.example/home/rcm_rapid",
                "http://www.farmshop.example/home/rcm_rapid","http://www.farmshop.example/home/spraymax","http://www.farmshop.example/home/sure_sugar" };
       int image[]={R.drawable.rhs, R.drawable.rhs, R.drawable.rr, R.drawable.rr, R.drawable.rsm,R.drawable.rss};
        final ArrayList<Group> list = new ArrayList();
        final Group gru1 = new Group();
        final Group gru2 = new Group();
        final Group gru3 = new Group();
        final Group gru4 = new Group();
        final Group gru5 = new Group();
        final Group gru6 = new Group();
        gru1.setName(gru[0]);
        // setName1 and setName2 hold the detail lines. Groups 3, 4 and 5 call only setName1, so
        // their setName2 keeps Group's default.
        gru1.setName1("for 1 acre");
        gru1.setName2("MRP:1800 Rs. BV:900");

        gru2.setName(gru[1]);
        gru2.setName1("for 1/2 acre");
        gru2.setName2("MRP:1000 Rs. BV:487");

        gru3.setName(gru[2]);
        // For this group the price line goes into setName1, because there is no size line.
        gru3.setName1("MRP:1800 Rs. BV:750");


        gru4.setName(gru[3]);
        gru4.setName1("MRP:1000 Rs. BV:390");

        gru5.setName(gru[4]);
        gru5.setName1("MRP:450 Rs. BV:270");

        gru6.setName(gru[5]);
        gru6.setName1("for 1 acre");
        gru6.setName2("MRP:4000 Rs. BV:2100");


        // Each group gets its own list with one child, so the six groups never share a list.
        final ArrayList<Child> ch_list1 = new ArrayList();
        final ArrayList<Child> ch_list2 = new ArrayList();
        final ArrayList<Child> ch_list3 = new ArrayList();
        final ArrayList<Child> ch_list4 = new ArrayList();
        final ArrayList<Child> ch_list5 = new ArrayList();
        final ArrayList<Child> ch_list6 = new ArrayList();

        final Child ch1 = new Child();
        final Child ch2 = new Child();
        final Child ch3 = new Child();
        final Child ch4 = new Child();
        final Child ch5 = new Child();
        final Child ch6 = new Child();

        // Children 1 and 2 get the same address, and so do children 3 and 4, because title repeats
        // those entries.
        ch1.setTitle(title[0]);
        ch_list1.add(ch1);

        ch2.setTitle(title[1]);
        ch_list2.add(ch2);

        ch3.setTitle(title[2]);
        ch_list3.add(ch3);

        ch4.setTitle(title[3]);
        ch_list4.add(ch4);

        ch5.setTitle(title[4]);
        ch_list5.add(ch5);

        ch6.setTitle(title[5]);
        ch_list6.add(ch6);


        gru1.setItems(ch_list1);
        gru2.setItems(ch_list2);
        gru3.setItems(ch_list3);
        gru4.setItems(ch_list4);
        gru5.setItems(ch_list5);
        gru6.setItems(ch_list6);
        // The list order matches gru's order: 750 GM, 375 GM, the two RAPID sizes, SPRAYMAX, then
        // SURE SUGAR.
        list.add(gru1);
        list.add(gru2);
        list.add(gru3);
        list.add(gru4);
        list.add(gru5);
        list.add(gru6);

        return list;
    }
        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.menu_products, menu);
            return true;
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            // Handle action bar item clicks here. The action bar will
            // automatically handle clicks on the Home/Up button, so long
            // as you specify a parent activity in AndroidManifest.xml.
            int id = item.getItemId();

            //noinspection SimplifiableIfStatement
            if (id == R.id.action_settings) {
                // The settings item is consumed with no action. Every other item goes to the
                // superclass.
                return true;
            }

            return super.onOptionsItemSelected(item);
        }
    }
