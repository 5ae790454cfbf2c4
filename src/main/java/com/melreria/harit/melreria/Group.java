package com.melreria.harit.melreria;

import java.util.ArrayList;

/**
 * One product row of ProductsActivity's list: its name, area or price text (name1), price text
 * (name2, left unset for some products) and its child rows.
 */
public class Group {

    private String name, name1, name2;
    private ArrayList<Child> items;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName1() {
        return name1;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    public String getName2() {
        return name2;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }

    public ArrayList<Child> getItems() {
        return items;
    }

    public void setItems(ArrayList<Child> items) {
        this.items = items;
    }
}
