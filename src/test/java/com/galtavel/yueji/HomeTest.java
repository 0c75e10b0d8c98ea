package com.galtavel.yueji;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtavel.yueji.ui.activity.MainActivity;
import com.galtavel.yueji.ui.activity.ShangPinXqActivity;
import com.galtavel.yueji.ui.fragement.ShouYeFragment;
import com.galtavel.yueji.utils.PreferenceUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The home tab as MainActivity shows it first: the mask timer, the month calendar and the free-mask list.
 */
public class HomeTest extends AppTestBase {
    private MainActivity main;

    private View home() throws Exception {
        main = login("13800000001");
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShouYeFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no home tab");
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void timerStartsRecordsAMaskAndStopsAfterAsking() throws Exception {
        View home = home();
        int before = server.store().table("maskrecords").size();
        click(home.findViewById(R.id.iv_js));
        assertTrue(PreferenceUtils.getBoolean("MISJS", false));
        waitFor(() -> server.store().table("maskrecords").size() == before + 1);
        click(home.findViewById(R.id.iv_js));
        click(withText(main.getWindow().getDecorView(), "确定"));
        assertFalse(PreferenceUtils.getBoolean("MISJS", true));
        assertEquals("护肤小助手", text(home.findViewById(R.id.tv_mm)));
    }

    @Test
    public void monthStepsForwardAndBack() throws Exception {
        View home = home();
        String month = text(home.findViewById(R.id.tv_date));
        click(home.findViewById(R.id.iv_jia));
        assertNotEquals(month, text(home.findViewById(R.id.tv_date)));
        click(home.findViewById(R.id.iv_jian));
        assertEquals(month, text(home.findViewById(R.id.tv_date)));
    }

    @Test
    public void freeMaskListOpensTheProduct() throws Exception {
        View home = home();
        RecyclerView list = home.findViewById(R.id.recyclerView2);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 720, 2000);
        click(list.getChildAt(0).findViewById(R.id.tv_mflq));
        next(main, ShangPinXqActivity.class);
    }
}
