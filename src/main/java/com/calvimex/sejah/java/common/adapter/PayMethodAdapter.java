/*
 * Shows repayment method names as rows, reusing InfoAdapter's row layout, holder and listener but
 * keeping its own list of raw strings. Each string is matched against PayMethodEnum. A match shows
 * the enum's display string; anything else shows the raw text with underscores turned into spaces.
 * A tap always reports an InfoEntry of type REPAYMETHOD, built either from the matched constant or
 * from a one-off InfoSource that wraps the raw string.
 */
package com.calvimex.sejah.java.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.moneymoonline.R;
import com.calvimex.sejah.java.view.certification.status.InfoSource;
import com.calvimex.sejah.java.view.certification.status.InfoType;
import com.calvimex.sejah.java.view.certification.status.PayMethodEnum;

import java.util.ArrayList;
import java.util.List;

public class PayMethodAdapter extends InfoAdapter {
    /**
     * This list is separate from the inherited entries, which getCount and getItem here ignore;
     * getItemId stays inherited and returns the position.
     */
    private List<String> items = new ArrayList<>();
    private InfoType type = InfoType.REPAYMETHOD;

    public PayMethodAdapter(Context context) {
        super(context);
    }

    public void addItem(String item) {
        this.items.add(item);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = getInflater().inflate(R.layout.e1, parent, false);
            // The inherited InfoAdapter.ViewHolder is used, so the tag matches what the cast in
            // the else branch expects.
            holder = new InfoAdapter.ViewHolder();
            holder.label = view.findViewById(R.id.ju);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final String item = (String) getItem(position);
        PayMethodEnum payMethodEnum = null;
        try {
            // valueOf needs an exact, case-sensitive constant name. A string such as
            // "BANK_TRANSFER" that names no constant throws and sends control to the catch.
            payMethodEnum = PayMethodEnum.valueOf(item);
            holder.label.setText(payMethodEnum.getShowString());
        } catch (Exception e) {
            // 不是已知的还款方式时，直接显示原始值
            e.printStackTrace();
            // In that example the row reads "BANK TRANSFER".
            holder.label.setText(item.replaceAll("_", " "));
        }
        // Copied into a final local so that the anonymous click listener can capture it.
        final PayMethodEnum finalPayMethodEnum = payMethodEnum;
        holder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (finalPayMethodEnum != null) {
                        listener.onInfoSelected(new InfoEntry(finalPayMethodEnum, type));
                    } else {
                        // getValue returns the string exactly as it was passed to addItem, so the
                        // listener still gets the unmatched value.
                        final InfoSource source = new InfoSource() {
                            @Override
                            public int getShowString() {
                                return 0;
                            }

                            @Override
                            public String getValue() {
                                return item;
                            }
                        };
                        listener.onInfoSelected(new InfoEntry(source, type));
                    }
                }
            }
        });

        return view;
    }
}
