/*
 * Shows a screen with a share button; each tap logs share_clicked and then passes the app's share
 * text to ShareUtils.share with the fragment's context. The listener forwards to the static
 * onShareClicked with the fragment as this$0, so all click handling lives in that one method.
 */
package app.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.binding.FragmentMoreBinding;
import app.ui.animation.AnalyticsUtils;
import app.util.ShareUtils;

import com.privivia.braintrainingapp23.R;

import kotlin.jvm.internal.Intrinsics;

public final class ShareFragment extends Fragment {
    private FragmentMoreBinding binding;

    private static final void onShareClicked(ShareFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Logging runs before sharing, so the event is recorded even if the share call then fails.
        AnalyticsUtils.logEvent(this$0.getActivity(), "share_clicked");
        ShareUtils.share(this$0.getContext(), this$0.getString(R.string.share_text));
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Stored so onViewCreated can reach the share button.
        this.binding = FragmentMoreBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // onCreateView has already set the binding. A missing binding throws here.
        // Each tap logs and shares again. Repeated taps are not filtered.
        this.binding.share.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                ShareFragment.onShareClicked(ShareFragment.this, view2);
            }
        });
    }
}
