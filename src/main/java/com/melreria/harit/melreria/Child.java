package com.melreria.harit.melreria;

/**
 * A child row of ProductsActivity's list. Its title is the product's web page address.
 */
public class Child {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
