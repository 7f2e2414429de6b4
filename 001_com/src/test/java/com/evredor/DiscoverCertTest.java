package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.activity.feed.detail.FeedTextDetailActivity;
import com.evredor.certificate.topic.ui.activity.PubCertVideoActivity;
import com.evredor.host.Host;
import com.evredor.mate.fragment.MateHomeFragment;

import org.junit.Test;

/** A certificate topic: the enrolment form and its confirmation. */
public class DiscoverCertTest extends Discover {

    @Test
    public void aCertificateTopicTakesAnEnrolmentOnceTheFormIsComplete() {
        String userId = storedUser();
        server.discover().addTopic("speak-cert", "Speaking certificate", "cert", "Show how you speak");
        server.discover().addBanner("speak-cert");
        server.discover().addAlbum("Street English", false, "At the market");
        FragmentActivity discovery = discovery(0);
        RecyclerView home = fragment(discovery, MateHomeFragment.class).getView().findViewById(R.id.recyclerView);
        assertTrue(Host.runUntil(() -> home.findViewHolderForAdapterPosition(0) != null, 5000));
        RecyclerView topics = home.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_list);
        Activity topic = open(topics.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_parent));
        titled(topic, "Speaking certificate");
        FragmentActivity form = (FragmentActivity) open(topic.findViewById(R.id.tv_join));

        tap(form.findViewById(R.id.tvNext));
        assertEquals(form.getString(R.string.information_uncomplete_tip), toastText());
        ((EditText) form.findViewById(R.id.etName)).setText("Li Lei");
        ((EditText) form.findViewById(R.id.etPhone)).setText("13900139000");
        tap(form.findViewById(R.id.tvGender));
        Host.runUntil(() -> false, 500);
        tap(row(Host.shownDialog().getWindow().getDecorView(), form.getString(R.string.female), null));
        tap(form.findViewById(R.id.tvAge));
        Host.runUntil(() -> false, 500);
        tap(find(form.getWindow().getDecorView().getRootView(), View.class, R.id.tv_complete));
        tap(form.findViewById(R.id.tvNext));
        Host.runUntil(() -> false, 500);
        tap(Host.shownDialog().findViewById(R.id.tvConfirm));
        assertTrue(Host.runUntil(Host::startRequested, 5000));
        assertEquals(PubCertVideoActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        String enrolled = server.discover().enrolment(userId, "speak-cert");
        assertTrue(enrolled, enrolled.contains("\"name\":\"Li Lei\"") && enrolled.contains("\"phonenumber\":\"13900139000\""));
    }
}
