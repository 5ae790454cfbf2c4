/*
 * Shows a list of Group objects as an expandable list: each Group is a group row and each entry of
 * its items list is a child row under it. Counts and lookups index straight into the groups list.
 * The two view methods inflate a row layout only when no recycled view is passed in, then set the
 * row's text from the Group or Child at that position.
 */
package com.melreria.harit.melreria;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows ProductsActivity's groups: a group row holds name, name1 and name2 (an unset name2 shows
 * nothing), a child row its title.
 */
public class ExpandListAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Kept by reference and never changed here, so any change the caller makes to the list is seen
     * by the next count or lookup.
     */
    private ArrayList<Group> groups;

    public ExpandListAdapter(Context context, ArrayList<Group> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Needs setItems to have been called on every group, because Group's items starts out
        // null.
        return groups.get(groupPosition).getItems().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getItems().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child id is its position, so it is unique only within one group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        Group group = (Group) getGroup(groupPosition);
        if (convertView == null) {
            // A recycled row is reused as is and only its texts are replaced, so the text views
            // must hold nothing but these three values. Passing false leaves adding the new row to
            // the list itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.group_row, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.group_name)).setText(group.getName());
        ((TextView) convertView.findViewById(R.id.group_name1)).setText(group.getName1());
        ((TextView) convertView.findViewById(R.id.group_name2)).setText(group.getName2());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Child child = (Child) getChild(groupPosition, childPosition);
        if (convertView == null) {
            // The child_row layout's root must itself be a TextView, because the text is set on
            // the inflated view directly.
            convertView = LayoutInflater.from(context).inflate(R.layout.child_row, parent, false);
        }
        ((TextView) convertView).setText(child.getTitle());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children can be selected, so taps on them reach the list's child-click handling.
        return true;
    }
}
