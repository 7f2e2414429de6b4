package com.evredor;

import android.app.Activity;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import com.evredor.host.Host;
import com.evredor.standin.Account;
import org.junit.Test;

public class CourseProbeTest extends Jobs {
    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View f = find(((android.view.ViewGroup) v).getChildAt(i), text); if (f != null) return f; }
        return null;
    }
    static View row(View v) { while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent(); return v; }
    static void dump(View v, String ind) {
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println("DUMP" + ind + v.getClass().getSimpleName() + " " + id + t + " " + v.getWidth() + "x" + v.getHeight() + (v.getVisibility()!=0?" HIDDEN":""));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
    }
    @Test
    public void probe() throws Exception {
        String id = storedUser();
        Account a = server.user(id);
        a.courseCode = "ENG-Basic"; a.lanCode = "ENG"; a.courses.add("ENG-Basic"); a.partnerId = 1;
        FragmentActivity home = studyHome();
        home.findViewById(R.id.llImprove).performClick();
        Host.runUntil(() -> false, 1000);
        home.findViewById(R.id.ll_course).performClick();
        Host.runUntil(() -> false, 2000);
        System.out.println("SERVED " + server.served());
        System.out.println("ACCOUNT " + a.learnTarget + " " + a.courseLevel + " " + a.chapter);
        Host.screenshot(home.getWindow().getDecorView(), "course-tab");
        System.out.println("NEXT " + Host.nextStarted());
        home.findViewById(R.id.llChangeCourse).performClick();
        Activity sc = Host.start(Host.nextStarted());
        Host.runUntil(() -> find(sc.getWindow().getDecorView(), "Japanese") != null, 3000);

        row(find(sc.getWindow().getDecorView(), "Japanese")).performClick();
        Host.runUntil(() -> false, 1200);
        sc.findViewById(R.id.tv_next).performClick();
        Activity st = Host.start(Host.nextStarted());
        Host.runUntil(() -> false, 1500);
        dump(st.getWindow().getDecorView(), "");
        RecyclerView rv = st.findViewById(R.id.rvLanguage);
        rv.findViewHolderForAdapterPosition(3).itemView.performClick();
        Host.runUntil(() -> false, 1200);
        st.findViewById(R.id.tvNext).performClick();
        Activity sp = Host.start(Host.nextStarted());
        Host.runUntil(() -> false, 1500);
        dump(sp.getWindow().getDecorView(), "");
        sp.findViewById(R.id.tvNext).performClick();
        Host.runUntil(() -> false, 2000);
        System.out.println("NEXT2 " + Host.nextStarted() + " toast " + toastText());
        System.out.println("ACCOUNT " + a.courseCode+ " " +a.learnTarget + " " + a.courseLevel + " " + a.chapter + " " + a.partnerId);
        System.out.println("SERVED " + server.served());
        System.out.println("COURSENAME " + ((TextView) home.findViewById(R.id.tvCourseName)).getText()+ " level " + ((TextView) home.findViewById(R.id.tvLevelName)).getText());
    }
}
