/*
 * Backs a list of Upload items with its own List, inflating a homeitem row for each position and
 * loading the item's image URL into it with Picasso, while a progress bar shows until the load
 * ends.
 */
package com.tv.sada.punjab.apnapunjab.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.tv.sada.punjab.apnapunjab.R;
import com.tv.sada.punjab.apnapunjab.admin.Upload;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter extends ArrayAdapter
{
    /**
     * getCount and getItem read this list, not the superclass storage, so items must be added
     * through add(Upload) to appear.
     */
    List list = new ArrayList();
    Context context;


    public ContactAdapter(Context context, int resource)
    {
        super(context, resource);
        this.context = context;
    }

    /**
     * Adds to both the superclass and the local list, keeping the two in step.
     */
    public void add(Upload object)
    {
        super.add(object);
       list.add(object);
    }

    @Override
    public int getCount()
    {
        return this.list.size();
    }

    @Override
    public Object getItem(int position)
    {
        return this.list.get(position);
    }

    @Override
    public View getView(int position, View row, ViewGroup viewGroup)
    {
        View v = row;
        ContactHolder contactHolder = null;
        // Rows are inflated only when no recycled view is passed in; the holder stored in the tag
        // spares later findViewById calls.
        if (v == null)
        {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.homeitem, viewGroup, false);
            contactHolder = new ContactHolder();
            contactHolder.image = v.findViewById(R.id.image);
           contactHolder.progress_bar=v.findViewById(R.id.progress_bar);
            v.setTag(contactHolder);
        } else {
            contactHolder = (ContactHolder) v.getTag();
        }
        Upload contact = (Upload) this.getItem(position);

         // contactHolder is assigned on two paths, so the callback captures this final copy
         // instead.
         final ContactHolder finalContactHolder = contactHolder;
        // fit() scales the image to the ImageView's measured size; the progress bar is hidden
        // whether the load succeeds or fails.
        Picasso.with(getContext()).load(contact.getmImageUrl()).fit().into(contactHolder.image, new Callback() {
            @Override
            public void onSuccess() {
                finalContactHolder.progress_bar.setVisibility(View.GONE);
                if (finalContactHolder.progress_bar != null) {
                    finalContactHolder.progress_bar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError() {
                finalContactHolder.progress_bar.setVisibility(View.GONE);
            }
        });


        return v;
    }

    static class ContactHolder {

        ImageView image;
        ProgressBar progress_bar;

    }



}
