/*
 * Shows a caller-built list of SimpleInfoEntry rows by title and passes the tapped entry to the
 * listener given at construction. Titles here are plain strings, not string resources as in
 * InfoAdapter. The list is supplied whole instead of being appended one entry at a time. Rows use
 * the same layout and label id as the other adapters, with the label kept in a ViewHolder tag.
 */
package com.calvimex.sejah.java.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.moneymoonline.R;
import com.calvimex.kotlin.fragment.InfoSelectListener;
import com.calvimex.sejah.java.view.certification.status.InfoType;

import java.util.ArrayList;

public class SimpleInfoAdapter extends BaseAdapter implements InfoList {
    private InfoSelectListener listener;
    private ArrayList<SimpleInfoEntry> entries;
    private LayoutInflater inflater;

    public SimpleInfoAdapter(Context context, ArrayList<SimpleInfoEntry> entries, InfoSelectListener listener) {
        this.inflater = LayoutInflater.from(context);
        // The caller's list is kept by reference, not copied.
        this.entries = entries;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public Object getItem(int position) {
        return entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;

        if (view == null) {
            view = inflater.inflate(R.layout.e1, parent, false);
            holder = new ViewHolder();
            holder.label = view.findViewById(R.id.ju);
            // The cached holder lets a reused row skip findViewById; the else branch depends on
            // every row built here carrying it.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.label.setText(entries.get(position).getTitle());

        // The entry is read when the tap happens, using the position captured at bind time.
        holder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null listener, taps do nothing.
                if (listener != null) {
                    listener.onInfoSelected(entries.get(position));
                }
            }
        });
        return view;
    }

    /**
     * No setters are declared here. getCode and getDescription expose code and value beyond what
     * the InfoItem interface requires.
     */
    public static class SimpleInfoEntry implements InfoList.InfoItem {
        private String title;
        private InfoType type;
        private int code;
        private String value;

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getValue() {
            return title;
        }

        @Override
        public InfoType getType() {
            return type;
        }

        public int getCode() {
            return code;
        }

        public String getDescription() {
            return value;
        }
    }

    public static class ViewHolder {
        public TextView label;
    }
}
