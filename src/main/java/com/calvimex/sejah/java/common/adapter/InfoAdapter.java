/*
 * Lists InfoEntry rows, each pairing an InfoSource with an InfoType. Each row shows the source's
 * string resource and hands the tapped entry to an optional InfoSelectListener. Entries are only
 * appended, through addEntry, which refreshes the list. getView keeps the label in a ViewHolder
 * stored as the row's tag. PayMethodAdapter extends this class and reuses its inflater, listener,
 * holder and InfoEntry.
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
import com.calvimex.sejah.java.view.certification.status.InfoSource;
import com.calvimex.sejah.java.view.certification.status.InfoType;

import java.util.ArrayList;

public class InfoAdapter extends BaseAdapter implements InfoList {
    private final Context context;
    private ArrayList<InfoEntry> entries = new ArrayList<>();
    private LayoutInflater inflater;

    protected InfoSelectListener listener;

    public InfoAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Package-private so that subclasses such as PayMethodAdapter inflate rows with the same
     * inflater.
     */
    LayoutInflater getInflater() {
        return inflater;
    }

    public void setListener(InfoSelectListener listener) {
        this.listener = listener;
    }

    public void addEntry(InfoSource source, InfoType type) {
        this.entries.add(new InfoEntry(source, type));
        // Appending alone does not redraw; notifyDataSetChanged makes the view read the new count.
        notifyDataSetChanged();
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
        // Positions serve as ids; entries carry no id of their own.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.e1, parent, false);
            holder = new ViewHolder();
            holder.label = view.findViewById(R.id.ju);
            // Storing the holder in the tag lets a reused row skip findViewById. The else branch
            // depends on every row built here carrying that tag.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.label.setText(entries.get(position).getTitle());

        // The entry is looked up by the captured position when the tap happens; the entry itself
        // is not captured.
        holder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional, and taps are ignored until setListener is called.
                if (listener != null) {
                    listener.onInfoSelected(entries.get(position));
                }
            }
        });

        return view;
    }

    public static class ViewHolder {
        public TextView label;

    }

    /**
     * Declared non-static so that getTitle can reach the adapter's context to resolve the source's
     * string resource.
     */
    public class InfoEntry implements InfoList.InfoItem {
        private InfoSource source;
        private InfoType type;

        public InfoEntry(InfoSource source, InfoType type) {
            this.source = source;
            this.type = type;
        }

        @Override
        public String getTitle() {
            // getShowString is used as a string resource id and is resolved against the current
            // resources.
            return context.getResources().getText(source.getShowString()).toString();
        }

        @Override
        public String getValue() {
            return source.getValue();
        }

        @Override
        public InfoType getType() {
            return type;
        }
    }

}
