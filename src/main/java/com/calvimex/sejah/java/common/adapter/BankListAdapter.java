/*
 * Adapts a list of BankBean objects to rows that show each bank's name, and reports a tapped bank
 * through OnBankSelectedListener. The list is kept by reference and not copied. Rows handed back
 * by Android are reused instead of being inflated again.
 */
package com.calvimex.sejah.java.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.moneymoonline.R;
import com.calvimex.kotlin.data.BankBean;

import java.util.List;

public class BankListAdapter extends BaseAdapter {

    private final List<BankBean> items;
    private final Context context;
    private final OnBankSelectedListener listener;

    public BankListAdapter(List<BankBean> items, Context context, OnBankSelectedListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    /**
     * List.get throws IndexOutOfBoundsException for a position outside the list, so callers must
     * pass a valid position.
     */
    public BankBean getBank(int index) {
        return items.get(index);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return (items != null) ? items.size() : 0;
    }

    @Override
    public Object getItem(int index) {
        return getBank(index);
    }

    @Override
    public long getItemId(int index) {
        // Row ids come from the bank's own id, not from its position.
        return getBank(index).getId();
    }

    @Override
    public View getView(int index, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.e1, viewGroup, false);
        }
        final BankBean bank = getBank(index);
        TextView bankLabel = view.findViewById(R.id.ju);
        bankLabel.setText(bank.getBankName());

        // The listener is set again on every bind because a reused row may have shown a different
        // bank before; the bank captured here is the one reported.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBankSelected(bank);
            }
        });

        return view;
    }

    public interface OnBankSelectedListener {
        void onBankSelected(BankBean bank);
    }
}
