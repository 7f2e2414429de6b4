package com.evredor;

import androidx.fragment.app.FragmentActivity;
import com.evredor.host.Host;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ShotsTmp extends Jobs {
    @Test
    public void shots() throws Exception {
        storedUser();
        FragmentActivity home = studyHome();
        int[] tabs = {R.id.ll_course, R.id.llImprove, R.id.ll_talk, R.id.imgTest, R.id.ll_setting};
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            Host.runUntil(() -> false, 1500);
            Host.screenshot(home.getWindow().getDecorView(), "tab" + i);
        }
    }
}
