/*
 * Robolectric tests for the list adapters. Each test puts an adapter in a ListView on a live
 * activity, reads the row texts and taps rows to check what reaches the listener. Rows are tapped
 * with performClick on the row view, so the adapters must attach click handling to each row.
 */
package com.calvimex.sejah.java.common.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.calvimex.kotlin.data.BankBean;
import com.calvimex.kotlin.fragment.InfoSelectListener;
import com.calvimex.sejah.java.view.certification.status.InfoType;
import com.calvimex.sejah.java.view.certification.status.PayMethodEnum;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own activity and an
     * empty selected list.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    /**
     * Tapped items are appended in tap order, so index 0 holds the first tap.
     */
    private final List<InfoList.InfoItem> selected = new ArrayList<>();
    private final InfoSelectListener listener = new InfoSelectListener() {
        @Override
        public void onInfoSelected(InfoList.InfoItem item) {
            selected.add(item);
        }
    };

    private ListView show(ListAdapter adapter) {
        ListView list = new ListView(activity);
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Idling the main looper runs the layout pass; without it the list has no child rows to
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static String text(ListView list, int row) {
        // Works only for rows that are laid out, and assumes each row view is a TextView.
        return ((TextView) list.getChildAt(row)).getText().toString();
    }

    @Test
    public void bankListShowsNamesAndHandsOnTheTappedBank() {
        List<BankBean> banks = new Gson().fromJson("[{\"id\":7,\"bankName\":\"BCA\"},{\"id\":9,\"bankName\":\"BNI\"}]",
                new TypeToken<List<BankBean>>() { }.getType());
        final List<BankBean> tapped = new ArrayList<>();
        ListView list = show(new BankListAdapter(banks, activity, new BankListAdapter.OnBankSelectedListener() {
            @Override
            public void onBankSelected(BankBean bank) {
                tapped.add(bank);
            }
        }));
        assertEquals("BCA", text(list, 0));
        assertEquals("BNI", text(list, 1));
        // Item id 9 is the bank id of the second entry, so the adapter reports bank ids rather
        // than positions as item ids.
        assertEquals(9, list.getItemIdAtPosition(1));
        list.getChildAt(1).performClick();
        // assertSame checks that the adapter hands over the very object from the list, not a copy.
        assertSame(banks.get(1), tapped.get(0));
    }

    @Test
    public void infoListTitlesRowsBySourceString() {
        InfoAdapter adapter = new InfoAdapter(activity);
        adapter.setListener(listener);
        adapter.addEntry(PayMethodEnum.ATM, InfoType.REPAYMETHOD);
        adapter.addEntry(PayMethodEnum.BANK_TRANSFER, InfoType.REPAYMETHOD);
        ListView list = show(adapter);
        // Rows keep insertion order: ATM was added first, and its title comes from the enum's
        // string resource.
        assertEquals("ATM", text(list, 0));
        assertEquals("Bank transfer", text(list, 1));
        list.getChildAt(1).performClick();
        InfoList.InfoItem item = selected.get(0);
        assertEquals("Bank transfer", item.getTitle());
        // The value is the enum's raw name, while the title is the resolved label.
        assertEquals("BANK_TRANSFER", item.getValue());
        assertSame(InfoType.REPAYMETHOD, item.getType());
    }

    @Test
    public void payMethodsShowKnownLabelsAndUnknownNamesWithSpaces() {
        PayMethodAdapter adapter = new PayMethodAdapter(activity);
        adapter.setListener(listener);
        adapter.addItem("BANK_TRANSFER");
        adapter.addItem("CONVENIENCE_STORE");
        ListView list = show(adapter);
        assertEquals("Bank transfer", text(list, 0));
        // CONVENIENCE_STORE has no PayMethodEnum constant, so its label is the raw name with its
        // underscores turned into spaces.
        assertEquals("CONVENIENCE STORE", text(list, 1));
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        assertEquals("Bank transfer", selected.get(0).getTitle());
        assertEquals("BANK_TRANSFER", selected.get(0).getValue());
        // The unknown method keeps its raw name as its value and still gets type REPAYMETHOD.
        assertEquals("CONVENIENCE_STORE", selected.get(1).getValue());
        assertSame(InfoType.REPAYMETHOD, selected.get(1).getType());
    }

    @Test
    public void simpleInfoListShowsTitlesAndHandsOnTheTappedEntry() {
        ArrayList<SimpleInfoAdapter.SimpleInfoEntry> entries = new Gson().fromJson(
                "[{\"title\":\"Phone\",\"type\":\"REPAYMETHOD\",\"code\":1,\"value\":\"0812\"},"
                        + "{\"title\":\"Email\",\"type\":\"REPAYMETHOD\",\"code\":2,\"value\":\"a@b.c\"}]",
                new TypeToken<ArrayList<SimpleInfoAdapter.SimpleInfoEntry>>() { }.getType());
        ListView list = show(new SimpleInfoAdapter(activity, entries, listener));
        assertEquals("Phone", text(list, 0));
        assertEquals("Email", text(list, 1));
        list.getChildAt(1).performClick();
        // The entry object itself reaches the listener, so SimpleInfoEntry is an
        // InfoList.InfoItem.
        assertSame(entries.get(1), selected.get(0));
        // getDescription gives the entry's JSON value field.
        assertEquals("a@b.c", ((SimpleInfoAdapter.SimpleInfoEntry) selected.get(0)).getDescription());
    }
}
